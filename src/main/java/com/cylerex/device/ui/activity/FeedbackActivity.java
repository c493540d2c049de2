/*
 * Collects a feedback text of up to 500 characters, an agree or disagree choice and up to 9
 * pictures, then submits them to the server. Pictures sit in a 3-column grid and can be reordered
 * by long-press drag, while the add tile (view type 1) stays fixed. On commit, the selected
 * pictures upload one at a time through MyOSSUtils, each success starting the next. Their URLs are
 * joined with commas and sent by postProblem along with the text, type and timestamp. The upload
 * chain shares selectList, imgOk, imgUrl, imgSize and imgSumSize, and commit resets all of them
 * before the first upload.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.model.BarListBean;
import com.cylerex.device.model.ProblemBean;
import com.cylerex.device.ui.adapter.ReleasePostAdapter;
import com.cylerex.device.ui.dialog.LoadProDialog;
import com.cylerex.device.until.CropStyle;
import com.cylerex.device.until.DragListener;
import com.cylerex.device.until.FullyGridLayoutManager;
import com.cylerex.device.until.GlideEngine;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.MyOSSUtils;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private RecyclerView mRecyclerView;
    private ReleasePostAdapter mAdapter;
    private TextView mTvOther, mTvContentNum, mTvCommit;
    private ImageView mIvAgree1, mIvAgree2;
    private EditText mEtContent;
    private boolean isAgree;//是否同意，同意时type为1，否则为2
    /**
     * Collects uploaded picture URLs, each followed by a comma, and is reset to an empty string by
     * commit.
     */
    private String imgUrl = "";

    /**
     * Makes the two marks behave as a pair, so exactly one shows the checked image; isAgree is
     * what postProblem reads for the type field.
     */
    private void setCheckImg(boolean agree) {
        isAgree = agree;
        mIvAgree1.setImageResource(isAgree ? R.mipmap.tongyigouxuan : R.mipmap.weigouxuan);
        mIvAgree2.setImageResource(isAgree ? R.mipmap.weigouxuan : R.mipmap.tongyigouxuan);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            // Pan mode keeps the focused input visible by shifting the window instead of resizing
            // the layout.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        setTitleText(getResources().getString(R.string.app_name162));
        // Order matters: initView must find the views first, because setRecyclerview in initData
        // and the filters in initListener use them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setText(getResources().getString(R.string.app_name220));
        mTvOther.setOnClickListener(this);
        mEtContent = findViewById(R.id.et_content);
        mTvContentNum = findViewById(R.id.tv_content_num);
        mIvAgree1 = findViewById(R.id.iv_agree1);
        // Starts in the agreed state, but only the first mark gets its image here; the second
        // keeps the image from the layout until setCheckImg runs.
        isAgree = true;
        mIvAgree1.setImageResource(R.mipmap.tongyigouxuan);
        mIvAgree1.setOnClickListener(this);
        mIvAgree2 = findViewById(R.id.iv_agree2);
        mIvAgree2.setOnClickListener(this);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
    }

    private void initData() {
        setRecyclerview();
        // The dialog must exist before commit can start uploadImg, which shows it and updates its
        // progress.
        loadProDialog = new LoadProDialog(this);
        loadProDialog.setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        // The filter runs before an edit is applied, so getText() still holds the old text and the
        // counter shows the old length capped at 500. Once the old text has 500 or more
        // characters, returning "" discards the incoming source; otherwise null accepts the edit
        // unchanged. Deletions still work at the limit, because their source is empty.
        mEtContent.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                mTvContentNum.setText(getResources().getString(R.string.app_name176) + (mEtContent.getText().length() > 500 ? 500 : mEtContent.getText().length()) + "/500" + getResources().getString(R.string.app_name177));

                if (mEtContent.getText().length() >= 500) {
                    return "";
                }


                return null;
            }
        }});

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after the edit, so this counter uses the text's current length and
                // overwrites the value the filter set.
                mTvContentNum.setText(mEtContent.getText().length() + "/500 " + getResources().getString(R.string.app_name177));

            }
        });

    }


    /**
     * Holds the chosen media. It is refilled by onActivityResult and replaced by removePosition,
     * and commit and uploadImg read it for the image count and file paths.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Also decides drag rules: when the grid holds exactly this many items, the last one cannot be
     * dragged.
     */
    private int maxSelectNum = 9;
    /**
     * needScaleBig and needScaleSmall make onChildDraw scale a dragged item up once at the start
     * and act again only after the helper queries the animation duration.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;


    private void setRecyclerview() {

        // Three columns, scrolling vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedbackActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ReleasePostAdapter(FeedbackActivity.this, new ReleasePostAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // All four permissions are requested together. If they are already granted the
                // picker opens at once; otherwise the request carries READ_FILE, and
                // onPermissionsGranted resumes with choosePhotos.
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(FeedbackActivity.this, perms)) {
                    choosePhotos();
                } else {
                    EasyPermissions.requestPermissions(FeedbackActivity.this, "请授予读取文件权限", READ_FILE, perms);
                }


            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemLongClickListener(new ReleasePostAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                //列表已选满时，最后一项不执行拖拽
                needScaleBig = true;
                needScaleSmall = true;
                // With fewer than maxSelectNum items, any long-pressed holder starts a drag. With
                // exactly 9 items, position 8 is skipped; for example, pressing position 3 drags
                // but pressing position 8 does nothing.
                int size = mAdapter.getData().size();
                if (size != maxSelectNum) {
                    mItemTouchHelper.startDrag(holder);
                    return;
                }
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }

            @Override
            public void removePosition(List<LocalMedia> localMedia) {
                // Adopts the adapter's list after a removal, so commit and uploadImg count and
                // index the list the user now sees.
                selectList = localMedia;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {


                // Reads the adapter's data rather than the field, so position indexes the list
                // actually displayed.
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Picks a preview by media type. Video plays from the Android Q path when it
                    // has one, or from the plain path otherwise. Audio uses the Q path for content
                    // URIs. Anything else opens the image preview at the tapped position.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(FeedbackActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(CropStyle.getPictureStyle(FeedbackActivity.this))
                                    .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(FeedbackActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        default:

                            // 预览图片
                            PictureSelector.create(FeedbackActivity.this).themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(CropStyle.getPictureStyle(FeedbackActivity.this)).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }

        });

        //初始化拖拽控制器，item类型1为添加图片项，不参与拖拽
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            /**
             * 设置可拖拽的方向，不允许滑动
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // View type 1 is the add tile. Every other item is dimmed to 0.7 alpha when its
                // flags are queried, and clearView restores it to 1.0.
                int type = viewHolder.getItemViewType();

                if (type != 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        viewHolder.itemView.setAlpha(0.7f);
                    }
                }

                // A swipe flag of 0 disables swiping, and all four drag directions allow moves
                // across grid rows and columns.
                final int swipeFlag = 0;
                final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlag, swipeFlag);
            }

            /**
             * 当Item被拖拽的时候被回调
             * @param viewHolder      拖拽的ViewHolder
             * @param target          目标位置的ViewHolder
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                try {

                    // Moves the item with adjacent swaps rather than a remove and insert. For
                    // example, moving from 1 to 4 swaps (1,2), (2,3) and (3,4), so the item lands
                    // at index 4 and items 2 to 4 shift back by one. Dropping onto the add tile
                    // changes nothing, and true is returned even then.
                    int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                    int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            //分别把中间所有的item的位置重新交换
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // The add tile returns early without calling super, so the helper draws no custom
                // movement for it.
                if (viewHolder.getItemViewType() == 1) {

                    return;
                }

                // Everything below, including the super call that moves the item with the finger,
                // runs only when mDragListener is set.
                if (mDragListener == null) return;
                // The first draw of a drag grows the item by 0.1, from 1.0 to 1.1, and clears both
                // flags so this happens once per drag.
                if (needScaleBig) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);//1.0f→1.1f
                    }
                    needScaleBig = false;
                    needScaleSmall = false;
                }


                // Reports the end of dragging to the listener once the item view is hidden.
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    mDragListener.dragState(false);
                }
                // needScaleSmall becomes true again only in getAnimationDuration, which the helper
                // queries when it animates a released item back.
                if (needScaleSmall) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        viewHolder.itemView.animate().scaleXBy(1f).scaleYBy(1f).setDuration(100);
                    }

                }
                mDragListener.deleteState(false);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);


            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder means the selection was cleared, and the add tile is excluded from
                // drag reporting.
                if (viewHolder == null) {
                    return;
                }
                int type = viewHolder.getItemViewType();
                if (type == 1) {
                    return;
                }

                // Tells the listener a drag has started only for the drag action, not for idle or
                // swipe states.
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    if (mDragListener != null) {
                        mDragListener.dragState(true);
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                needScaleSmall = true;

                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // Runs when the drag ends. It restores alpha, then refreshes the whole grid so
                // every cell rebinds to the reordered data, and finally clears the listener
                // states.
                int type = viewHolder.getItemViewType();
                if (type != 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        viewHolder.itemView.setAlpha(1.0f);
                    }
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);


    }

    /**
     * Clears both listener flags after a drag and does nothing when no listener is set.
     */
    private void resetState() {
        if (mDragListener == null) return;
        mDragListener.deleteState(false);
        mDragListener.dragState(false);
    }

    private ItemTouchHelper mItemTouchHelper;
    private DragListener mDragListener;


    /**
     * Resets the limit to 9 in both the field and the adapter. It passes the current adapter data
     * as the preselection, and the result returns under CHOOSE_REQUEST to onActivityResult.
     */
    private void choosePhotos() {
        maxSelectNum = 9;
        mAdapter.setSelectMax(9);
        PictureSelector.create(FeedbackActivity.this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isCompress(true)
                .setPictureStyle(CropStyle.getPictureStyle(FeedbackActivity.this))
                .imageSpanCount(4)// 每行显示个数
                .selectionData(mAdapter.getData())// 当前已选中的图片
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private LoadProDialog loadProDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the current selection untouched.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:


                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Clears and refills the same list object, so the picker's result replaces the
                    // previous selection rather than adding to it.
                    selectList.clear();
                    selectList.addAll(list);
                    mAdapter.setList(selectList);

                    mAdapter.notifyDataSetChanged();
                    break;

            }
        }

    }


    /**
     * Request code that ties the permission request in setRecyclerview to onPermissionsGranted.
     */
    private final int READ_FILE = 101;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

        if (requestCode == READ_FILE) {
            choosePhotos();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Any denial shows a toast and leaves the picker closed.
        Toast.makeText(this, "没有相关权限!", Toast.LENGTH_SHORT).show();
        //当拒绝了授权后，判断哪些权限没有授予
        EasyPermissions.somePermissionPermanentlyDenied(this, list);
    }


    private long imgSize;//已上传的总进度
    private long imgSumSize;//总大小
    private int imgOk;//上传完成的图片数

    /**
     * Uploads one picture, then chains to the next. Each success appends the URL plus a comma and
     * increments imgOk. When imgOk reaches selectList.size(), the dialog closes and postProblem
     * runs; otherwise uploadImg starts again for index imgOk, so pictures upload in list order.
     * The new thread only posts to the UI thread, so upImage is called from the main thread.
     */
    private void uploadImg(final String mFileName, final String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                FeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        loadProDialog.show();
                        // imgSize is zero only before any progress has been recorded, which
                        // normally means the first picture, so the bar starts at 0 just once per
                        // commit.
                        if (imgSize == 0) {
                            loadProDialog.setProgress(FeedbackActivity.this, 0);
                        }
                        MyOSSUtils.getInstance().upImage(FeedbackActivity.this, new MyOSSUtils.OssUpCallback() {
                            @Override
                            public void successImg(String url) {
                                Log.i("上传", " 上传成功 successImg: " + url);
                                imgUrl += url + ",";

                                imgOk++;
                                if (imgOk == selectList.size()) {
                                    loadProDialog.dismiss();

                                    // Each URL brings one trailing comma, so dropping the last
                                    // character joins them cleanly. For example, "a,b,c," becomes
                                    // "a,b,c".
                                    if (imgUrl.indexOf(",") != -1) {
                                        imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
                                    }
                                    postProblem();
                                } else {

                                    // On API 29 the Android Q path is uploaded; on every other
                                    // level the compressed path is used.
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                        uploadImg(selectList.get(imgOk).getFileName(), selectList.get(imgOk).getAndroidQToPath());
                                    } else {
                                        uploadImg(selectList.get(imgOk).getFileName(), selectList.get(imgOk).getCompressPath());
                                    }


                                }

                            }

                            @Override
                            public void successVideo(String url) {

                            }

                            @Override
                            public void inProgress(final long currentSize, final long totalSize) {

                                // Each progress callback adds currentSize to imgSize and reports
                                // the percentage of imgSumSize, truncated to an int. For example,
                                // 250 of 1000 gives 25. The double cast avoids integer division.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();

                                        imgSize += currentSize;
                                        Log.i("上传", "总大小： " + imgSumSize + "  当前  " + imgSize + " 上传进度 : " + (int) (imgSize / (double) imgSumSize * 100));
                                        loadProDialog.setProgress(FeedbackActivity.this, (int) (imgSize / (double) imgSumSize * 100));
                                    }
                                }.start();
                            }

                            @Override
                            public void failure() {
                                // A failure shows a toast and closes the dialog on the UI thread;
                                // imgOk stops advancing, so postProblem is not reached.
                                FeedbackActivity.this.runOnUiThread(() -> {
                                    alertToast("图片上传失败");
                                    loadProDialog.dismiss();
                                });
                            }
                        }, mFileName, path);

                    }
                });
            }
        }.start();
    }

    private void commit() {
        // Counters and the URL string are reset before validation, so a new commit never appends
        // to the previous attempt's URLs.
        imgOk = 0;
        imgUrl = "";
        // Empty content stops here, before any upload or request.
        if (StringUtils.isEmpty(mEtContent.getText().toString())) {
            alertToast("请填写反馈内容");
            return;
        }

        imgSumSize = 0;
        imgSize = 0;
        for (LocalMedia media : selectList) {
            // The total is each media size times 8 times 64; it serves only as the denominator for
            // the progress percentage. For example, a size of 1000 adds 512000.
            imgSumSize += (media.getSize() * 8 * 64);
        }
        // Without pictures the request goes out directly with img left as an empty string.
        if (selectList.size() > 0) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                uploadImg(selectList.get(imgOk).getFileName(), selectList.get(imgOk).getAndroidQToPath());
            } else {
                uploadImg(selectList.get(imgOk).getFileName(), selectList.get(imgOk).getCompressPath());
            }

        } else {
            postProblem();
        }


    }

    /**
     * 问题反馈
     */
    private void postProblem() {
        // The TreeMap keeps the keys sorted (content, img, timestamp, type) before
        // MD5Utils.getParams builds the request parameters from them.
        TreeMap<String, String> params = new TreeMap<>();

        params.put("content", mEtContent.getText().toString());
        // "1" means the first mark is checked and "2" means the second.
        params.put("type", isAgree ? "1" : "2");
        Log.i("TAG", "postProblem: " + imgUrl);
        params.put("img", imgUrl);
        params.put("timestamp", MD5Utils.getTimeStamp());
        // Sent as a multipart form post.
        OkGo.<ProblemBean>post("https://api.example:18306/V1/api/suggest/problem")
                .params(MD5Utils.getParams(params)).isMultipart(true).execute(new AbsCallback<ProblemBean>() {

            @Override
            public void onError(Response<ProblemBean> response) {
                // Shows the failure message and hides the progress dialog.
                super.onError(response);
                Log.i("请求失败", "onError: " + response.message());
                alertToast(response.message());
                loadProDialog.hide();
            }

            @Override
            public void onSuccess(Response<ProblemBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());
            }

            // Reads the body here and posts the parsing to the UI thread, because the result
            // drives toasts and starts an activity. Returning null means onSuccess gets no parsed
            // body.
            @Override
            public ProblemBean convertResponse(okhttp3.Response response) throws Throwable {
                //结果在主线程中解析处理，这里返回null
                final String json = response.body().string();
                Log.i("请求成功", "convertResponse: " + json);
                FeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //解析json
                        BarListBean data = new Gson().fromJson(json, new TypeToken<BarListBean>() {
                        }.getType());

                        // rst equal to 1 means success: show the message, open MyFeedBackActivity
                        // and finish. Any other value only shows the message and keeps the form
                        // open.
                        if (data.getRst() == 1) {


                            alertToast(data.getMsg());
                            startActivity(new Intent(FeedbackActivity.this, MyFeedBackActivity.class));
                            finish();
                        } else {
                            alertToast(data.getMsg());


                        }

                    }
                });
                return null;
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Dispatches clicks for the two agree marks, the submit button and the link to other
        // feedback.
        switch (view.getId()) {
            case R.id.iv_agree1:
                //同意
                setCheckImg(true);
                break;
            case R.id.iv_agree2:
                //不同意
                setCheckImg(false);
                break;
            case R.id.tv_commit:
                //提交
                commit();
                break;
            case R.id.tv_other:
                //其他反馈
                startActivity(new Intent(FeedbackActivity.this, MyFeedBackActivity.class));
                break;
        }
    }
}
