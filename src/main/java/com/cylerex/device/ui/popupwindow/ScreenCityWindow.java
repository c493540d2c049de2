/*
 * Shows a location picker popup that chooses in three levels (province, then city, then district),
 * alongside a grid of hot cities and the city found by location. The constructor inflates the
 * layout, dims the host window and starts two requests, one for hot cities and one for provinces,
 * whose responses are parsed on the UI thread into RecyclerViews. Tapping a province requests its
 * cities, tapping a city requests its districts, and tapping a district reports all three names to
 * the registered SetOnclickListener. The province and city names are kept in fields between these
 * asynchronous steps. Closing the popup restores the window brightness and notifies the same
 * listener.
 */
package com.cylerex.device.ui.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cylerex.device.R;
import com.cylerex.device.model.AMapLocationBean;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.CityBean;
import com.cylerex.device.model.HotCityBean;
import com.cylerex.device.model.ScreenCityBean;
import com.cylerex.device.ui.adapter.HotCityAdapter;
import com.cylerex.device.ui.adapter.ScreenAdapter;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup that drives the province → city → district chain and forwards the final choice through
 * SetOnclickListener, which must be set before any item is tapped.
 */
public class ScreenCityWindow extends PopupWindow {
    private SetOnclickListener setOnclickListener;
    private ScreenAdapter adapterA;
    private ScreenAdapter adapterB;
    private ScreenAdapter adapterC;
    /**
     * The three lists are the backing data of adapterA, adapterB and adapterC, so clearing one and
     * notifying its adapter empties the matching column on screen.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    private List<ScreenCityBean> cityBeans = new ArrayList<>();
    private int cityIndex = -1;
    private int disIndex = -1;
    private ViewHolder viewHolder;
    /**
     * Name of the tapped province, written in the province click handler and read only when a
     * district is reported.
     */
    private String province;
    private String city;
    private String district;
    private FragmentActivity activity;
    /**
     * City reported when the current-location label is tapped; it starts as the constructor
     * argument and is replaced each time initMap gets a non-empty city.
     */
    private String currentCity;

    public ScreenCityWindow(FragmentActivity context, String city) {
        super(context);
        // Full width with wrapped height; focusable plus outside-touchable, with a non-null
        // background drawable, lets a touch outside the content close the popup.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_style_a, null, false);
        setContentView(view);
        viewHolder = new ViewHolder(view);
        activity = context;
        // Dims the whole activity window to half opacity while the popup is open; dismiss sets it
        // back to 1.0.
        setAttributes(0.5f);
        viewHolder.mLlTab.setVisibility(View.VISIBLE);
        this.currentCity = city;

        // An empty or missing city shows the relocate prompt instead of a city name, and the label
        // still reports currentCity when tapped.
        if (StringUtils.isEmpty(city))
            viewHolder.mTvCurrentCity.setText("定位失败，请重新定位");
        else
            viewHolder.mTvCurrentCity.setText("当前定位（" + city + ")");
        viewHolder.mTvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports position 0, an empty province and the literal 全部 as area, using
                // currentCity as it is at tap time, so a later relocation changes what is sent.
                setOnclickListener.onClick(0, "", currentCity, "全部");
            }
        });
        // Both requests start at once and may finish in either order; each fills only its own
        // RecyclerView.
        postGetHotCity(context);
        postGetProvince(context);
        viewHolder.mVDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.mTvCityAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh one-shot location request; on success it rewrites the label and
                // currentCity.
                initMap();
            }
        });
        viewHolder.mTvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewHolder.mTvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Builds a new AMap client for each call, asks for one high-accuracy fix with address data,
     * and on a result that has a city stores it in AMapLocationBean.aMapLocation, currentCity and
     * the label.
     */
    private void initMap() {
        try {
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            AMapLocationClient mLocationClient = new AMapLocationClient(activity);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per request, so the listener runs once and no periodic updates follow.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Logger.d("定位", aMapLocation.toString());
                    Logger.d("定位2 ", aMapLocation.getLocationDetail());
                    // A result without a city (for example a failed fix) leaves the label and
                    // currentCity unchanged.
                    if (!StringUtils.isEmpty(aMapLocation.getCity())) {
                        AMapLocationBean.aMapLocation = aMapLocation;
                        currentCity = aMapLocation.getCity();
                        viewHolder.mTvCurrentCity.setText("当前定位（" + aMapLocation.getCity() + ")");
                    }
                    // The client releases itself inside its own callback, so repeated relocation
                    // taps do not leave clients running.
                    mLocationClient.onDestroy();
                }
            });
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {

        }
    }

    /**
     * 设置宿主窗口透明度（用于弹窗时变暗背景）
     */
    private void setAttributes(float alpha) {
        // Changes the activity window's own attributes, so the dimming covers everything behind
        // the popup, not only the popup.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Loads hot cities as one comma-separated string: for "A,B,C" the split yields three names
     * shown in a five-column grid with 20 spacing.
     */
    private void postGetHotCity(FragmentActivity context) {
        PostUtil.postGetHotCity(context, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void convertResponse(String json) {
                // All view updates are posted to the UI thread with runOnUiThread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("TAG", "获取热门城市: " + json);
                        HotCityBean bean = PostUtil.jsonToBean(json, HotCityBean.class);
                        // Only rst == 1 is treated as success; any other value leaves the grid
                        // empty and shows no message.
                        if (bean.getRst() == 1) {
                            List<String> list = new ArrayList<>();
                            String[] split = bean.getData().split(",");
                            for (String s : split) {
                                list.add(s);
                            }
                            viewHolder.mRecyclerHot.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
                            viewHolder.mRecyclerHot.setLayoutManager(new GridLayoutManager(context, 5));
                            HotCityAdapter hotCityAdapter = new HotCityAdapter(list);
                            viewHolder.mRecyclerHot.setAdapter(hotCityAdapter);
                            hotCityAdapter.setSetOnClickListenter(new HotCityAdapter.SetOnClickListenter() {
                                @Override
                                public void onClick(int index) {
                                    // A hot city is reported by its grid index with an empty
                                    // province and the literal 全部 as area, bypassing the
                                    // three-level chain.
                                    setOnclickListener.onClick(index, "", list.get(index), "全部");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取省
     */
    private void postGetProvince(FragmentActivity context) {
        // Fills the province column once; list1 is appended to, not cleared, so each province row
        // index matches bean.getData() at the same index.
        PostUtil.postGetProvince(context, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void convertResponse(String json) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("TAG", "获取省: " + json);
                        CityBean bean = PostUtil.jsonToBean(json, CityBean.class);
                        if (bean.getRst() == 1) {
                            for (int a = 0; a < bean.getData().size(); a++) {
                                list1.add(bean.getData().get(a).getName());
                            }
                            viewHolder.mRecyclerviewA.setLayoutManager(new LinearLayoutManager(context));
                            adapterA = new ScreenAdapter(list1);
                            viewHolder.mRecyclerviewA.setAdapter(adapterA);
                            // The click handler keeps a reference to this response's bean so it
                            // can look up the id of the tapped province.
                            adapterA.setSetOnClickListenter(new ScreenAdapter.SetOnClickListenter() {
                                @Override
                                public void onClick(int index) {
                                    try {
                                        // Updates the header tabs: the first shows the chosen
                                        // province in black, the second becomes the highlighted
                                        // active step with its marker visible, and the third
                                        // appears in black without a marker.
                                        viewHolder.mTvItem1.setText(bean.getData().get(index).getName());
                                        viewHolder.mTvItem1.setTextColor(Color.BLACK);
                                        viewHolder.mVItem1.setVisibility(View.GONE);
                                        viewHolder.mTvItem2.setVisibility(View.VISIBLE);
                                        viewHolder.mTvItem2.setTextColor(context.getColor(R.color.oranaa));
                                        viewHolder.mVItem2.setVisibility(View.VISIBLE);
                                        viewHolder.mTvItem3.setVisibility(View.VISIBLE);
                                        viewHolder.mTvItem3.setTextColor(Color.BLACK);
                                        viewHolder.mVItem3.setVisibility(View.GONE);
                                        // Empties the district column left from the previous
                                        // province, so a district of one province can't be
                                        // reported under another; the city column is replaced when
                                        // the new response arrives.
                                        if (list3.size() > 0 && adapterC != null) {
                                            list3.clear();
                                            adapterC.notifyDataSetChanged();
                                        }
                                        province = list1.get(index);
                                        // Clears the selection and requests a redraw, then stores
                                        // the new index; the rows are rebound on a later layout
                                        // pass, after the new index is set.
                                        adapterA.setSelectedPosition(-1);
                                        adapterA.notifyDataSetChanged();
                                        adapterA.setSelectedPosition(index);
                                        // The numeric id becomes the request parameter by string
                                        // concatenation, e.g. 11 becomes "11".
                                        postGetCity(context, bean.getData().get(index).getId() + "");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    /**
     * 获取市
     */
    private void postGetCity(FragmentActivity context, String provinceId) {
        // Loads the cities of one province into the middle column, replacing whatever an earlier
        // province produced.
        PostUtil.postGetCity(context, provinceId, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void convertResponse(String json) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before parsing so a second province tap replaces the old cities
                        // instead of appending to them; adapterB is recreated each time.
                        list2.clear();
                        Log.i("TAG", "获取市: " + json);
                        CityBean bean = PostUtil.jsonToBean(json, CityBean.class);
                        if (bean.getRst() == 1) {
                            for (int a = 0; a < bean.getData().size(); a++) {
                                list2.add(bean.getData().get(a).getName());
                            }
                            viewHolder.mRecyclerviewB.setLayoutManager(new LinearLayoutManager(context));
                            adapterB = new ScreenAdapter(list2);
                            viewHolder.mRecyclerviewB.setAdapter(adapterB);
                            adapterB.setSetOnClickListenter(new ScreenAdapter.SetOnClickListenter() {
                                @Override
                                public void onClick(int index) {
                                    viewHolder.mTvItem2.setText(bean.getData().get(index).getName());
                                    viewHolder.mTvItem2.setTextColor(Color.BLACK);
                                    viewHolder.mVItem2.setVisibility(View.GONE);
                                    // Stored for the final report; the district step doesn't look
                                    // it up again.
                                    city = bean.getData().get(index).getName();
                                    viewHolder.mTvItem3.setVisibility(View.VISIBLE);
                                    viewHolder.mTvItem3.setTextColor(context.getColor(R.color.oranaa));
                                    viewHolder.mVItem3.setVisibility(View.VISIBLE);
                                    adapterB.setSelectedPosition(-1);
                                    adapterB.notifyDataSetChanged();
                                    adapterB.setSelectedPosition(index);
                                    // Requests the districts of the tapped city by its id; the
                                    // district column is filled when that response arrives.
                                    postGetArea(context, bean.getData().get(index).getId() + "");
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    /**
     * Loads districts with the literal 全部 prepended, so list3 index 0 is that entry and index i ≥
     * 1 maps to data item i − 1; two districts give a list of three.
     */
    private void postGetArea(FragmentActivity context, String id) {
        PostUtil.postGetArea(context, id, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void convertResponse(String json) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before parsing replaces the districts of the previously tapped
                        // city.
                        list3.clear();
                        Log.i("TAG", "获取市: " + json);
                        CityBean bean = PostUtil.jsonToBean(json, CityBean.class);
                        if (bean.getRst() == 1) {
                            list3.add("全部");
                            for (int a = 0; a < bean.getData().size(); a++) {
                                list3.add(bean.getData().get(a).getName());
                            }
                            viewHolder.mRecyclerviewC.setLayoutManager(new LinearLayoutManager(context));
                            adapterC = new ScreenAdapter(list3);
                            viewHolder.mRecyclerviewC.setAdapter(adapterC);
                            adapterC.setSetOnClickListenter(new ScreenAdapter.SetOnClickListenter() {
                                @Override
                                public void onClick(int index) {
                                    // Read from list3 rather than the bean because of the
                                    // one-place offset added by the 全部 entry.
                                    district = list3.get(index);
                                    adapterC.setSelectedPosition(-1);
                                    adapterC.notifyDataSetChanged();
                                    adapterC.setSelectedPosition(index);
                                    // Ends the chain: reports the district's index in list3 (0 for
                                    // 全部) with the stored province and city names.
                                    setOnclickListener.onClick(index, province, city, district);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setAttributes(1.0f);
        if (setOnclickListener != null) {
            setOnclickListener.dismiss();
        }
    }

    public void setSetOnclickListener(SetOnclickListener setOnclickListener) {
        this.setOnclickListener = setOnclickListener;
    }

    /**
     * Callback for the picker's result; position is 0 for the current-location label, the grid
     * index for a hot city and the list3 index for a district.
     */
    public interface SetOnclickListener {
        void dismiss();

        void onClick(int position, String province, String city, String area);
    }

    /**
     * Looks up each view of dialog_three_style_a once, in the constructor, so the handlers can
     * reuse the references.
     */
    class ViewHolder {
        public TextView mTvCurrentCity;
        public TextView mTvCityAgain;
        public RecyclerView mRecyclerHot;
        public TextView mTvItem1;
        public View mVItem1;
        public TextView mTvItem2;
        public View mVItem2;
        public TextView mTvItem3;
        public View mVItem3;
        public LinearLayout mLlTab;
        public RecyclerView mRecyclerviewA;
        public RecyclerView mRecyclerviewB;
        public RecyclerView mRecyclerviewC;
        public View mVDismiss;
        View view;

        ViewHolder(View view) {
            this.view = view;
            mTvCurrentCity = view.findViewById(R.id.tv_current_city);
            mTvCityAgain = view.findViewById(R.id.tv_city_again);
            mRecyclerHot = view.findViewById(R.id.recycler_hot);
            mTvItem1 = view.findViewById(R.id.tv_item1);
            mVItem1 = view.findViewById(R.id.v_item1);
            mTvItem2 = view.findViewById(R.id.tv_item2);
            mVItem2 = view.findViewById(R.id.v_item2);
            mTvItem3 = view.findViewById(R.id.tv_item3);
            mVItem3 = view.findViewById(R.id.v_item3);
            mLlTab = view.findViewById(R.id.ll_tab);
            mRecyclerviewA = view.findViewById(R.id.recyclerview_a);
            mRecyclerviewB = view.findViewById(R.id.recyclerview_b);
            mRecyclerviewC = view.findViewById(R.id.recyclerview_c);
            mVDismiss = view.findViewById(R.id.v_dismiss);
        }
    }
}
