/*
 * Shows a bottom sheet that scans for Bluetooth LE devices for up to 20 seconds and lists matching
 * ones by signal strength. A tap on a listed device is passed to the caller's connect callback.
 * initDialog must run before show or dismiss, since it creates the dialog, the adapter and the
 * countdown that the other methods use. show opens the dialog and starts a scan, and the retry
 * button starts another. The scan callbacks switch the view between a searching state with a
 * countdown and a list state. When the first scan stops, it is restarted once, and dismissing
 * stops both the scan and the timer.
 */
package com.cylerex.device.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylerex.device.R;
import com.cylerex.device.ui.adapter.BlueToothAdapter;
import com.cylerex.device.until.ClientManager;
import com.cylerex.device.until.StringUtils;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 搜索蓝牙
 */
public class SelectBlueToothDialog {
    private ImageView        ivSelectIng;
    private ImageView        ivSelectIng1;

    private ImageView        ivDismiss;
    private Window           window;
    private RecyclerView     recyclerView;
    private BlueToothAdapter adapter;
    private CountDownTimer   countDownTimer;

    /**
     * Starts false and is set to true the first time a scan stops, and it is never reset. Only the
     * first stop restarts the scan, and later stops show the empty state.
     */
    private boolean isNew;
    private View view;
    private Dialog dialog;
    private TextView tvTime;
    private TextView tvCommit;

    public void initDialog(Context context, PayInterface payInterface) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_bluetooth, null);
        ivSelectIng = view.findViewById(R.id.iv_select_ing);
        ivSelectIng1 = view.findViewById(R.id.iv_select_ing_1);

        ivDismiss = view.findViewById(R.id.iv_dismiss);
        tvTime = view.findViewById(R.id.tv_time);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCommit = view.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundBlueTooth();
            }
        });
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares the live arrayList, which is created when the object is built, so it
        // is not null here. Clearing or adding to the list changes what the adapter shows.
        adapter = new BlueToothAdapter(arrayList);
        recyclerView.setAdapter(adapter);
        adapter.setSetOnClickListenter(new BlueToothAdapter.SetOnClickListenter() {
            @Override
            public void onClick(int position) {
                // The position indexes the list after it has been sorted by signal, so it matches
                // the row order on screen.
                payInterface.connect(arrayList.get(position));
            }
        });
        dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(view);
        // Sends every close, including the back button, through dismiss(), so the scan and the
        // timer stop however the dialog goes away.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

        // The 20 s total with 1 s ticks matches the scan length. Each tick shows whole seconds, so
        // 19 500 ms remaining shows as 19.
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("正在搜索中（" + millisUntilFinished / 1000 + " s）...");
            }

            @Override
            public void onFinish() {
                tvTime.setText("暂未搜索到信号...");
                ivSelectIng1.setVisibility(View.GONE);
            }
        };
    }

    public void show() {
        // Window attributes are set after show(), making the dialog full width at the bottom with
        // no decor padding.
        dialog.show();
        foundBlueTooth();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private List<SearchResult> arrayList = new ArrayList<>();

    public void dismiss() {
        try {
            if (null != dialog) {
                dialog.dismiss();
            }
            ClientManager.getClient().stopSearch();
            // The catch swallows any exception, so a call before initDialog, when the timer is
            // still null, or a failing stopSearch does not propagate.
            countDownTimer.cancel();
        } catch (Exception e) {
        }
    }

    private void foundBlueTooth() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(20000)
                .build();
        ClientManager.getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                // Each new scan empties the shared list and returns to the searching state:
                // animation shown, list and retry hidden, countdown restarted.
                arrayList.clear();
                ivSelectIng.setVisibility(View.VISIBLE);
                ivSelectIng1.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                countDownTimer.start();
                Glide.with(view.getContext()).load(R.drawable.img_select_blue_tooth)
                        .into(ivSelectIng);
                Glide.with(view.getContext()).load(R.drawable.img_select_blue_tooth)
                        .into(ivSelectIng1);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Drops a device with no name.
                if (StringUtils.isEmpty(device.getName())) {
                    return;
                }
                // Drops a device that is already in the list, as judged by SearchResult's equals.
                if(arrayList.contains(device)){
                    return;
                }
                // indexOf must be 0, so only addresses that begin with this prefix are kept. An
                // address that holds the prefix anywhere else is rejected.
                String macAddress = device.getAddress();if(macAddress.indexOf("FE:36:33") != 0){
                 return;
                }
                // When the first device is accepted, the view switches to the list and the
                // countdown stops. Later devices repeat the same steps harmlessly.
                ivSelectIng.setVisibility(View.GONE);
                ivSelectIng1.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                countDownTimer.cancel();
                arrayList.add(device);
                Collections.sort(arrayList, new Comparator<SearchResult>() {
                    @Override
                    public int compare(SearchResult o1, SearchResult o2) {
                        // Sorts by rssi from highest to lowest. With o1 = -40 and o2 = -70 the
                        // result is -30, so the stronger -40 device comes first.
                        return o2.rssi - o1.rssi;
                    }
                });
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSearchStopped() {
                // After the one automatic restart, a scan that ends with no results shows the idle
                // image, hides the list and offers retry with the time text.
                if (isNew) {
                    if (arrayList.size() == 0) {
                        ivSelectIng.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        tvCommit.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The first stop starts a second scan at once. The countdown is cancelled
                    // after that call, and onSearchStarted starts it again.
                    foundBlueTooth();
                    countDownTimer.cancel();
                }
                isNew = true;
                ivSelectIng1.setVisibility(View.GONE);
            }

            // Cancellation is ignored, so the view keeps whatever state it was in.
            @Override
            public void onSearchCanceled() {

            }
        });
    }

    public interface PayInterface {
        /**
         * 连接蓝牙
         */
        void connect(SearchResult searchResult);
    }
}
