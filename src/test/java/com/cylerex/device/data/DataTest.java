/*
 * Runs the usage-data and shared-material screens against the local test server. A @Before login
 * signs in one fixed user the way the account tests do, and upload binds a device and posts usage
 * records through the app's own PostUtil, counting callbacks so a test waits until every post has
 * answered. The data screen's day tab, found by its pager fragment tag, is checked for totals, the
 * daily target, refresh and details. VideoShareActivity's tabs are checked for album and video
 * lists, paging, failed loads, saving a picture, video playback and the share card. Most steps
 * wait on real HTTP answers with waitFor, then advance the main looper so list rows are laid out
 * before they are read.
 */
package com.cylerex.device.data;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylerex.device.AppTest;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.ui.activity.BlueToothDataActivity;
import com.cylerex.device.ui.activity.ImgThreeActivity;
import com.cylerex.device.ui.activity.UseOfSubsidiaryActivity;
import com.cylerex.device.ui.activity.VideoActivity;
import com.cylerex.device.ui.activity.VideoShareActivity;
import com.cylerex.device.ui.activity.ViewpagerImageActivity;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.fragment.BlueToothDataFragment;
import com.cylerex.device.until.PostUtil;
import com.cylerex.server.ApiServer;
import com.cylerex.server.DataApi;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.drawable.SketchBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DataTest extends AppTest {
    private String userId;

    @Before
    public void login() {
        String token = server.login("13800000005");
        userId = server.tokens.get(token);
        BaseApplication.setToken(token);
        BaseApplication.application.initOkGo();
        BaseApplication.UserInfoBean = new Gson().fromJson(new Gson().toJson(server.users.get(userId)), UserInfoBean.DataBean.class);
        // Resetting the share stub before each test means getLastShare can only report this test's
        // share.
        UMShareAPI.reset();
    }

    /** Binds a device and uploads its records as the main screen does: today at the given hours and one yesterday. */
    private void upload(int... hours) throws Exception {
        AtomicInteger done = new AtomicInteger();
        // Success and error both count, so the waits below end even when a post fails instead of
        // running out of time.
        PostUtil.HttpCallBackInterface counted = new PostUtil.HttpCallBackInterface() {
            public void convertResponse(String json) {
                done.incrementAndGet();
            }

            public void onError(Response<BannerReportBean> response) {
                done.incrementAndGet();
            }
        };
        PostUtil.postBindSmoking(app(), "CYX-1", "AA:BB:CC:DD", "1.0", counted);
        // The bind is awaited before any record is posted, so the records are sent for a device
        // the server already has.
        waitFor(() -> done.get() == 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        // A record at 20:00 yesterday, written with unpadded fields; it must not count in today's
        // totals.
        PostUtil.postUseSmoking(app(), "标准", "5", "AA:BB:CC:DD", new SimpleDateFormat("yyyy-M-d 20:0:0").format(day.getTime()), counted);
        for (int h : hours) {
            // Each hour h gives a record today at h:05:00 with "4.5"; hours 8 and 9 give 08:05:00
            // and 09:05:00.
            PostUtil.postUseSmoking(app(), "标准", "4.5", "AA:BB:CC:DD", new SimpleDateFormat("yyyy-M-d " + h + ":5:0").format(new Date()), counted);
        }
        // One bind, one record for yesterday and one per hour: upload(8, 9) waits for 4 answers.
        waitFor(() -> done.get() == 2 + hours.length);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the usage data screen and waits for the day tab's use to arrive. */
    private ActivityController<BlueToothDataActivity> openData() throws Exception {
        ActivityController<BlueToothDataActivity> data = Robolectric.buildActivity(BlueToothDataActivity.class,
                new Intent(app(), BlueToothDataActivity.class)).setup();
        View day = dayTab(data.get()).getView();
        // The remind text mentions "目标" only once the day's use has loaded, which gives the wait a
        // condition to check.
        waitFor(() -> text(day, R.id.tv_more_than_remind).contains("目标"));
        return data;
    }

    private static BlueToothDataFragment dayTab(BlueToothDataActivity activity) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; position 0
        // is the day tab.
        return (BlueToothDataFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
    }

    @Test
    public void dataTabShowsTheUploadedUseAndSharesItsPicture() throws Exception {
        upload(8, 9);
        BlueToothDataActivity activity = openData().get();
        View day = dayTab(activity).getView();
        // Today's two records show as "2支烟弹", and their 4.5 + 4.5 gives "时长9分钟"; the single record
        // from yesterday shows as "1支烟弹".
        assertEquals("2支烟弹", text(day, R.id.tv_use));
        assertEquals("时长9分钟", text(day, R.id.tv_time));
        assertEquals("1支烟弹", text(day, R.id.tv_up_num));

        // The share handler is called directly with no view, as a tap would call it.
        activity.share(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        Bitmap shared = ((UMImage) UMShareAPI.getLastShare().getMedia()).asBitmap();
        // The shared bitmap is as wide as the tab's scroll view, so the picture is drawn from that
        // view.
        assertEquals(day.findViewById(R.id.scroll_view).getWidth(), shared.getWidth());
    }

    @Test
    public void theDailyTargetIsSavedAndReadBack() throws Exception {
        upload(8);
        ActivityController<BlueToothDataActivity> data = openData();
        BlueToothDataFragment fragment = dayTab(data.get());
        assertEquals("您还未设置日替烟目标", text(fragment.getView(), R.id.tv_more_than_remind));

        // The target dialog is built by calling the fragment method directly rather than by a tap.
        fragment.initSetTargetDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_user_name)).setText("3");
        dialog.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the target as the string "3".
        assertEquals("3", server.users.get(userId).get("dayTarget"));

        // A pause and resume makes the screen load again, and the text then reflects the saved
        // target of 3 against one use today.
        data.pause().resume();
        waitFor(() -> text(fragment.getView(), R.id.tv_more_than_remind).equals("您设置的日替烟目标为3支，当日使用量未超出"));
    }

    @Test
    public void aPullToRefreshShowsNewUseAndEndsWhenTheNetworkFails() throws Exception {
        upload(8);
        View day = dayTab(openData().get()).getView();
        SmartRefreshLayout refresh = day.findViewById(R.id.refreshLayout);
        // The second upload lands after the screen is open, so only a refresh can show "2支烟弹".
        upload(9);
        refresh.autoRefresh();
        waitFor(() -> text(day, R.id.tv_use).equals("2支烟弹"));
        // With the server stopped, the refresh must still end rather than stay spinning.
        server.stop();
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void aRecreatedTabKeepsItsType() {
        // recreate destroys and rebuilds the activity; the restored day tab must keep its type and
        // show "当日使用".
        BlueToothDataActivity activity = Robolectric.buildActivity(BlueToothDataActivity.class).setup().recreate().get();
        assertEquals("当日使用", text(dayTab(activity).getView(), R.id.tv_to_title));
    }

    @Test
    public void detailsListTheDaysRecords() throws Exception {
        // A user with no records, after a completed refresh, has no details row on screen.
        View empty = dayTab(Robolectric.buildActivity(BlueToothDataActivity.class).setup().get()).getView();
        SmartRefreshLayout refresh = empty.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertFalse(empty.findViewById(R.id.ll_my_data).isShown()); // 使用明细 only with data
        upload(8, 9);
        View day = dayTab(openData().get()).getView();
        assertTrue(day.findViewById(R.id.ll_my_data).isShown());
        day.findViewById(R.id.ll_my_data).performClick();
        UseOfSubsidiaryActivity details = follow(UseOfSubsidiaryActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerview);
        // The rows only exist once laid out, so advance runs a frame before findViewByPosition is
        // used.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        advance(100);
        RecyclerView log = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.recycler);
        assertEquals(2, log.getAdapter().getItemCount());
        // The record starts at 08:05:00 and 4.5 minutes is 270 seconds, so it ends at 08:09:30.
        assertEquals("08:05:00 - 08:09:30", text(log.getLayoutManager().findViewByPosition(0), R.id.tv_time));
    }

    @Test
    public void anEmptyLogShowsTheEmptyRow() throws Exception {
        UseOfSubsidiaryActivity details = Robolectric.buildActivity(UseOfSubsidiaryActivity.class, new Intent(app(), UseOfSubsidiaryActivity.class)
                .putExtra("type", "1").putExtra("dateTime", "2020-01-01").putExtra("num", "0").putExtra("useTimes", "0")).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() instanceof NothingAdapter);
    }

    private VideoShareActivity openVideoShare() {
        return Robolectric.buildActivity(VideoShareActivity.class, new Intent(app(), VideoShareActivity.class)).setup().get();
    }

    private static RecyclerView tabList(VideoShareActivity activity, int tab, int count) throws Exception {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // One frame of looper time lays out the rows so callers can find them by position.
        advance(100);
        return list;
    }

    @Test
    public void anAlbumOpensItsPicturesAndAPictureIsSaved() throws Exception {
        // The server's sample data has two albums on tab 0.
        RecyclerView albums = tabList(openVideoShare(), 0, 2);
        albums.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item).performClick();
        ImgThreeActivity album = follow(ImgThreeActivity.class);
        RecyclerView materials = album.findViewById(R.id.recyclerview);
        // The album holds 4 materials; the one at position 1 opens the viewer on picture 2 of 3.
        waitFor(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 4);
        advance(100);
        materials.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item1).performClick();
        ViewpagerImageActivity pictures = follow(ViewpagerImageActivity.class);
        assertEquals("2/3", text(pictures.getWindow().getDecorView(), R.id.tv_title_text));
        // The image URL of the album's second material, which the viewer must show and save.
        String url = (String) ((List<Map<String, Object>>) DataApi.of(server).albums.get(0).get("materials")).get(1).get("img");
        waitFor(() -> pictures.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            Drawable shown = ((SketchImageView) f.getView().findViewById(R.id.sketch_image_view)).getDrawable();
            return shown instanceof SketchBitmapDrawable && url.equals(((SketchBitmapDrawable) shown).getUri());
        })); // the picture itself from the server, not its placeholder

        pictures.findViewById(R.id.tv_other).performClick();
        // The requested permissions are granted and sent back with two grant results, one for each
        // of the two permissions this expects.
        String[] perms = shadowOf(pictures).getLastRequestedPermission().requestedPermissions;
        shadowOf(app()).grantPermissions(perms);
        pictures.onRequestPermissionsResult(shadowOf(pictures).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // saved by OkGo's FileCallback; Robolectric's legacy graphics can't decode it for MediaStore, so no scan follows
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picture is saved under the app's Downloads folder as "2.png".
        byte[] saved = Files.readAllBytes(new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "2.png").toPath());
        // Removing the OSS prefix from the URL gives the key of the stored file, so equal bytes
        // show the saved file is the server's.
        assertArrayEquals(server.ossFiles.get(url.substring(DataApi.OSS.length())), saved);
    }

    @Test
    public void aPictureThatFailsToDownloadIsNotSavedAndLeavingBeforeADownloadEndsIsSafe() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = (String) ((List<Map<String, Object>>) DataApi.of(server).albums.get(0).get("materials")).get(1).get("img");
        // First a file the server does not have, then a real one.
        for (String picture : List.of(DataApi.OSS + "/missing.png", url)) {
            ActivityController<ViewpagerImageActivity> pictures = Robolectric.buildActivity(ViewpagerImageActivity.class,
                    new Intent(app(), ViewpagerImageActivity.class).putExtra("list", new ArrayList<>(List.of(picture)))).setup();
            pictures.get().findViewById(R.id.tv_other).performClick();
            if (!picture.equals(url)) {
                waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
            } else {
                // The screen is destroyed before the download ends; the sleep lets it end and
                // advance runs its callback, which must not throw.
                pictures.pause().stop().destroy();
                Thread.sleep(1500); // the download ends after the screen has gone
                advance(10);
            }
        }
    }

    @Test
    public void refreshingAlbumsAndVideosEndsAndLeavesNoRowsOfTheOldList() throws Exception {
        VideoShareActivity activity = openVideoShare();
        // Both the album and video tabs must end their refresh.
        for (int tab = 0; tab < 2; tab++) {
            SmartRefreshLayout refresh = (SmartRefreshLayout) tabList(activity, tab, 2).getParent();
            refresh.autoRefresh();
            waitFor(() -> !refresh.isRefreshing());
        }
        RecyclerView videos = tabList(activity, 1, 2);
        SmartRefreshLayout refresh = (SmartRefreshLayout) videos.getParent();
        // With the server stopped, the refresh empties the list; advance lets that change reach
        // the layout before the row is tapped.
        server.stop();
        refresh.autoRefresh();
        advance(100);
        videos.getLayoutManager().findViewByPosition(0).performClick(); // a row of the emptied list would throw
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void aFailedPageAfterAFullOneEndsTheLoadingAndKeepsTheRows() throws Exception {
        DataApi api = DataApi.of(server);
        // Adding 18 copies to each list's 2 items gives 20 each, one full page, so a load-more
        // asks for a further page.
        for (int i = 0; i < 18; i++) {
            api.albums.add(api.albums.get(0));
            api.videos.add(api.videos.get(0));
        }
        VideoShareActivity activity = openVideoShare();
        RecyclerView[] lists = {tabList(activity, 0, 20), tabList(activity, 1, 20)};
        // Both list routes now fail; a load-more after the full page must end and keep all 20
        // rows.
        server.route("/api/smoking/albumList", true, c -> { throw new ApiServer.Fail(0, "失败"); });
        server.route("/api/smoking/informationList", true, c -> { throw new ApiServer.Fail(0, "失败"); });
        for (RecyclerView list : lists) {
            SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
            assertTrue(refresh.autoLoadMore());
            waitFor(() -> !refresh.isLoading());
            assertEquals(20, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void anAlbumShowsItsPicturesAgainAfterAnEmptyRefreshAndListsEndAFailedLoad() throws Exception {
        Map<String, Object> first = DataApi.of(server).albums.get(0);
        ImgThreeActivity album = Robolectric.buildActivity(ImgThreeActivity.class,
                new Intent(app(), ImgThreeActivity.class).putExtra("albumId", (String) first.get("albumId"))).setup().get();
        RecyclerView materials = album.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = album.findViewById(R.id.refreshLayout);
        waitFor(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 4);
        // The material list is the server's own, so clearing it makes the next answer empty.
        List<Map<String, Object>> shown = (List<Map<String, Object>>) first.get("materials");
        List<Map<String, Object>> kept = new ArrayList<>(shown);
        shown.clear();
        refresh.autoRefresh();
        waitFor(() -> materials.getAdapter() instanceof NothingAdapter);
        shown.addAll(kept);
        refresh.autoRefresh();
        waitFor(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 4);
        advance(100);
        assertTrue(materials.getChildCount() > 0);
        // A one-second answer lets the rows be checked while the refresh is still running.
        server.route("/api/smoking/materialList", true, c -> { Thread.sleep(1000); return kept; });
        refresh.autoRefresh();
        advance(100);
        assertEquals(0, materials.getChildCount()); // the rows of the emptied list go with the next frame
        waitFor(() -> !refresh.isRefreshing());

        // With the server stopped, refresh and load-more must each end on this album and on an
        // empty details screen.
        server.stop();
        UseOfSubsidiaryActivity details = Robolectric.buildActivity(UseOfSubsidiaryActivity.class, new Intent(app(), UseOfSubsidiaryActivity.class)
                .putExtra("type", "1").putExtra("dateTime", "2020-01-01").putExtra("num", "0").putExtra("useTimes", "0")).setup().get();
        for (SmartRefreshLayout r : new SmartRefreshLayout[]{refresh, details.findViewById(R.id.refreshLayout)}) {
            assertTrue(r.autoRefresh());
            waitFor(() -> !r.isRefreshing());
            assertTrue(r.autoLoadMore());
            waitFor(() -> !r.isLoading());
        }
    }

    @Test
    public void aVideoOpensInThePlayer() throws Exception {
        RecyclerView videos = tabList(openVideoShare(), 1, 2);
        videos.getLayoutManager().findViewByPosition(0).performClick();
        follow(VideoActivity.class);
        // One looper step lets the player start before its state is read.
        advance(10);
        StandardGSYVideoPlayer player = GSYVideoManager.getCurrent();
        assertEquals(DataApi.of(server).videos.get(0).get("video"), player.getOriginUrl());
        // GSYVideoManager's current player must hold the first video's URL and be in the playing
        // state.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void theShareCardReachesTheShareService() throws Exception {
        upload(8);
        VideoShareActivity activity = openVideoShare();
        MagicIndicator tabs = activity.findViewById(R.id.magic_indicator);
        ((CommonNavigator) tabs.getNavigator()).getTitleContainer().getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        View card = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2").getView();
        // upload(8) posts one record for yesterday and one for today, so the card counts one bound
        // device and 2 in total.
        waitFor(() -> text(card, R.id.tv_text).contains("当前绑定烟具1个，累计成功替烟2支"));
        advance(100);
        card.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pyq).performClick();
        Bitmap shared = ((UMImage) UMShareAPI.getLastShare().getMedia()).asBitmap();
        // The shared picture is as tall as the card's fragment view, so the whole card is
        // captured.
        assertEquals(card.findViewById(R.id.fragment).getHeight(), shared.getHeight());
    }
}
