/*
 * Offers a firmware upgrade for the connected BLE device, downloads the firmware file and streams
 * it to the device chunk by chunk while one progress bar tracks both phases. Tapping the commit
 * button starts an OkGo file download whose callbacks drive the bar, and a completed download
 * hands the file to upBlueToothVersion. That method writes one chunk, then loops through a
 * zero-length CountDownTimer: its onFinish writes the next chunk, and that write's callback
 * advances index and restarts the timer. index, countDownTimer and binding are shared across these
 * callbacks. dismiss stops the loop through cancelTime, and the download-success and write
 * callbacks check isShowing first so a closed dialog sends nothing more.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cylerex.device.R;
import com.cylerex.device.databinding.DialogDownBluetoothBinding;
import com.cylerex.device.model.BluetoothDeviceBean;
import com.cylerex.device.until.ByteUtils;
import com.cylerex.device.until.ClientManager;
import com.cylerex.device.until.FileUntil;
import com.cylerex.device.until.StringUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Arrays;

/**
 * @describe 更新到最新版本
 */
public class DownBlueToothDialog extends BaseDialog<DownBlueToothDialog> {
    /**
     * Listener told when the user acknowledges a finished upgrade.
     */
    private SetOnClickListenerInterface setOnClickListenerInterface;
    private Context context;

    /**
     * Firmware download address, passed straight to OkGo.get.
     */
    private String url;
    /**
     * Supplies the device address, the upgrade service and the two characteristics written during
     * the upgrade.
     */
    private BluetoothDeviceBean bean;
    /**
     * Number of the next chunk to send. It is reset to 0 before each upgrade, and cancelTime
     * pushes it to a large value so the chunk loop's index < objects.length test fails.
     */
    private int index = 0;
    /**
     * Zero-length timer that paces the chunk loop. It stays null until the first chunk write
     * succeeds, which is why cancelTime checks for null.
     */
    private CountDownTimer countDownTimer;
    private DialogDownBluetoothBinding binding;


    public DownBlueToothDialog(Context context, String url, BluetoothDeviceBean bean,
                               SetOnClickListenerInterface setOnClickListenerInterface) {
        super(context);
        this.context = context;
        this.url = url;
        this.bean = bean;
        this.setOnClickListenerInterface = setOnClickListenerInterface;
    }

    @Override
    public View onCreateView() {//  设置对话框的宽度
        widthScale(0.85f);
        setCanceledOnTouchOutside(false);// 点击外围时不关闭对话框
        binding = DialogDownBluetoothBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        // Starts in the prompt state, with llCc shown and llFull hidden. onStart swaps them when
        // the download begins, and the upgrade's success branch swaps them back.
        binding.tvContent.setText("当前连接的烟具固件版本过低，请升级版本后使用，体验更佳！");
        binding.llCc.setVisibility(View.VISIBLE);
        binding.llFull.setVisibility(View.GONE);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the firmware into a File whose location the no-argument FileCallback
                // chooses; the callbacks below move the dialog from prompt to progress and then
                // into the upgrade.
                OkGo.<File>get(url)
                        .headers("header1", "headerValue1")//
                        .params("param1", "paramValue1", new boolean[0])//
                        .execute(new FileCallback() {
                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                binding.llCc.setVisibility(View.GONE);
                                binding.llFull.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                if (!isShowing()) {//弹框已关闭，不再升级
                                    return;
                                }
                                // Restarts chunk numbering at 0 before the device upgrade begins.
                                index = 0;
                                upBlueToothVersion(response.body());
                            }


                            @Override
                            public void onError(Response<File> response) {
                                Log.i("下载完成", "onError: 下载出错");
                                // A failed download still goes on to the upgrade when the response
                                // carries a File and mkdirs() on it returns true. Otherwise the
                                // user is told, and the dialog closes, which also cancels any
                                // timer.
                                if (response.body() != null && response.body().mkdirs()) {
                                    index = 0;
                                    upBlueToothVersion(response.body());
                                } else {
                                    Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                // fraction runs from 0 to 1, so 0.456 becomes 45 after the int
                                // cast; the label then shows the bar's stored value, for example
                                // "45%".
                                int p = (int) (100 * progress.fraction);
                                binding.tvContent.setText("固件下载中，请保持烟具与宴刻探索版APP正常连接，请勿使用烟具...");
                                binding.progesss1.setProgress(p);
                                binding.progesssValue1.setText(new StringBuffer().append(binding.progesss1.getProgress()).append("%"));
                                setPos();
                                if (progress != null) {
                                    if (progress.exception != null && progress.exception.getMessage() != null && !StringUtils.isEmpty(progress.exception.getMessage())) {
                                        Log.e("w=====", progress.exception.getMessage() + "");
                                    }
                                }
                                Log.i("下载进度", "onSuccess: " + progress.currentSize + "  --- " + progress.totalSize);
                                Log.i("下载进度", "onSuccess: " + p + "%");
                            }
                        });
            }
        });
    }

    /**
     * Places the percentage label so it follows the bar's filled edge without running off either
     * end of a track taken as llFull's width minus 50 pixels.
     */
    public void setPos() {
        int position = binding.llFull.getWidth() - 50;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.progesssValue1.getLayoutParams();
        int progress = binding.progesss1.getProgress();
        int textViewWidth = binding.progesssValue1.getWidth();
        // Computed in int arithmetic before widening, so the division truncates. For example, with
        // width 650 (position 600) and progress 50, this is 50*600/100 = 300.
        double textLeftPos = ((progress * position) / 100);
        //如果textLeftPos加上textView的宽度过画布了
        if ((textLeftPos + 0.3 * textViewWidth) > position) {
            params.leftMargin = (int) (position - textViewWidth * 1.1);
        } else //当textPos位置距离画布左边小于textView的宽度说明，textView将完全显示不出来
            if (textLeftPos < textViewWidth * 0.7) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = (int) (textLeftPos - 0.7 * textViewWidth);
            }

        binding.progesssValue1.setLayoutParams(params);
    }

    /**
     * Reads the downloaded file into memory, cuts it into chunks and sends them to the device one
     * at a time, each only after the previous write reports code 0. A thrown exception or a
     * non-zero write code shows an error toast and dismisses the dialog.
     */
    private void upBlueToothVersion(File file) {
        try {
            binding.tvContent.setText("固件升级中，请保持烟具与宴刻探索版APP正常连接，请勿使用烟具...");
            byte[] fileData = FileUntil.file2byte(file);
            // splitByteArr is called with 16, and its Object[] result is used as an array of
            // byte[] chunks. objects.length is the chunk count that bounds the loop and scales the
            // progress bar.
            final Object[] objects = ByteUtils.splitByteArr(fileData, 16);
            index = 0;
            // The first chunk goes, without an index prefix, to the UpReadUUID characteristic.
            // Only its success starts the numbered loop below, which begins again at index 0.
            ClientManager.getClient().writeNoRsp(bean.getAddress(), bean.getUpService(),
                    bean.getUpReadUUID(), (byte[]) objects[0], new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (!isShowing()) {//弹框已关闭，停止升级
                                return;
                            }
                            if (code == 0) {
                                // With zero duration, start() goes straight to onFinish, so each
                                // start() sends the next chunk without waiting. Restarting the
                                // timer only from the write callback keeps this loop to one write
                                // at a time.
                                countDownTimer = new CountDownTimer(0, 0) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // Once index reaches the chunk count, every chunk has been
                                        // accepted and the success branch runs instead.
                                        if (index < objects.length) {
                                            // Each numbered chunk is ByteUtils.toLH(index)
                                            // followed by the chunk bytes, written to the
                                            // UpWriteUUID characteristic.
                                            ClientManager.getClient().writeNoRsp(bean.getAddress(),
                                                    bean.getUpService(), bean.getUpWriteUUID(),
                                                    ByteUtils.mergeBytes(ByteUtils.toLH(index), (byte[]) objects[index]),
                                                    new BleWriteResponse() {
                                                        @Override
                                                        public void onResponse(int code) {
                                                            if (!isShowing()) {//弹框已关闭，停止升级
                                                                return;
                                                            }
                                                            if (code == 0) {
                                                                Log.i("升级中", "当前: " + index + "   数据：" + Arrays.toString(ByteUtils.mergeBytes(ByteUtils.toLH(index), (byte[]) objects[index])));
                                                                // index advances only on code 0, so a chunk counts
                                                                // only once the device accepts it. For example,
                                                                // after chunk 36 of 100 succeeds, index is 37 and
                                                                // the bar shows 37%; with 3 chunks, 1/3 gives 33.
                                                                index++;
                                                                binding.progesss1.setProgress((int) (((double) index / objects.length) * 100));
                                                                binding.progesssValue1.setText(new StringBuffer().append(binding.progesss1.getProgress()).append("%"));
                                                                setPos();
                                                                // Restarting the timer sends the next chunk or, when
                                                                // none remain, shows the success state.
                                                                countDownTimer.start();
                                                            } else {//更新失败
                                                                cancelTime();
                                                                Log.i("更新出错了", "upBlueToothVersion: 传递文件给机器失败");
                                                                Toast.makeText(context, "更新出错", Toast.LENGTH_SHORT).show();
                                                                dismiss();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // All chunks are sent: the timer is cancelled and the
                                            // dialog returns to its text-and-button layout,
                                            // showing only the cancel button, relabelled as an
                                            // acknowledgement.
                                            cancelTime();
                                            binding.llCc.setVisibility(View.VISIBLE);
                                            binding.llFull.setVisibility(View.GONE);
                                            binding.tvCommit.setVisibility(View.GONE);
                                            binding.vLine.setVisibility(View.GONE);
                                            binding.tvContent.setText("恭喜您！当前连接的烟具已升级最新固件版本。");
                                            binding.tvCancel.setVisibility(View.VISIBLE);
                                            binding.tvCancel.setText("我知道了");
                                            binding.tvCancel.setTextColor(context.getResources().getColor(R.color.dialog_blue));
                                            // The listener hears of the upgrade only when the user
                                            // taps this button, not when the last chunk is
                                            // written.
                                            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    setOnClickListenerInterface.upVersionSuccess();
                                                    dismiss();
                                                }
                                            });
                                        }
                                    }
                                };
                                countDownTimer.start();
                            } else {//更新失败
                                // The first chunk failed, so countDownTimer may still be null;
                                // cancelTime tolerates that.
                                cancelTime();
                                Log.i("更新出错了", "upBlueToothVersion: 传递文件给机器失败");
                                Toast.makeText(context, "更新出错", Toast.LENGTH_SHORT).show();
                                dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            Log.i("更新出错了", "upBlueToothVersion: " + e.getMessage());
            Toast.makeText(context, "更新出错", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Stops the chunk loop by pushing index well beyond the chunk count and cancelling the timer.
     * With no timer yet, nothing changes.
     */
    private void cancelTime() {
        if (countDownTimer != null) {
            index = 99999999;
            countDownTimer.cancel();
        }
    }

    /**
     * Every close path, including the cancel button and the error branches, comes through here, so
     * closing the dialog also cancels the chunk timer.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        cancelTime();
    }


    /**
     * Callback fired once the user acknowledges a completed firmware upgrade.
     */
    public interface SetOnClickListenerInterface {
        void upVersionSuccess();
    }
}
