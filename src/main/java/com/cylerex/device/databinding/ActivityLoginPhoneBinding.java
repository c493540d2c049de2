/*
 * Binds the ten required views of R.layout.activity_login_phone, together with its LinearLayout
 * root, to public final fields, among them two of the library type EditTextField. Callers get an
 * instance from inflate, which builds the tree and passes it on, or directly from bind on an
 * existing tree. bind looks up every id in turn and throws on the first one absent, so a returned
 * binding never holds a null view and each field keeps the same view for the binding's life.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.optimus.edittextfield.EditTextField;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cb2;

  @NonNull
  public final EditTextField etCode;

  @NonNull
  public final EditTextField etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llCountries;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountriesId;

  @NonNull
  public final TextView tvCountriesName;

  @NonNull
  public final TextView tvPersonal;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Six of its parameters are TextView, so bind must pass them in the declared order; a swapped
   * pair would still compile but point two fields at each other's views.
   */
  private ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView cb2,
      @NonNull EditTextField etCode, @NonNull EditTextField etPhone, @NonNull ImageView ivAgree,
      @NonNull LinearLayout llCountries, @NonNull TextView tvCode, @NonNull TextView tvCommit,
      @NonNull TextView tvCountriesId, @NonNull TextView tvCountriesName,
      @NonNull TextView tvPersonal) {
    this.rootView = rootView;
    this.cb2 = cb2;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.llCountries = llCountries;
    this.tvCode = tvCode;
    this.tvCommit = tvCommit;
    this.tvCountriesId = tvCountriesId;
    this.tvCountriesName = tvCountriesName;
    this.tvPersonal = tvPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come from the layout file alone and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout parameters, since attachToRoot is false;
    // attaching happens through addView below, which is why attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are searched in name order and the first null stops the search, so when several views
    // are absent only the earliest is reported; with et_code and tv_code both missing, the message
    // names et_code.
    missingId: {
      id = R.id.cb_2;
      TextView cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The lookup method is generic and the assigned type decides the cast, so a view with this
      // id that is not an EditTextField fails here with ClassCastException rather than yielding
      // null.
      EditTextField etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextField etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll_countries;
      LinearLayout llCountries = ViewBindings.findChildViewById(rootView, id);
      if (llCountries == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_countries_id;
      TextView tvCountriesId = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesId == null) {
        break missingId;
      }

      id = R.id.tv_countries_name;
      TextView tvCountriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesName == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      return new ActivityLoginPhoneBinding((LinearLayout) rootView, cb2, etCode, etPhone, ivAgree,
          llCountries, tvCode, tvCommit, tvCountriesId, tvCountriesName, tvPersonal);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
