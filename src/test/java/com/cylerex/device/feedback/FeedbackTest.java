/*
 * Drives the feedback screens under Robolectric against the test server. open() logs a user in and
 * reaches the feedback form by clicking through the level detail list. commitWithTwoPictures
 * returns two temp-file pictures as the picker's result, types the text and commits, and
 * sendWithTwoPictures then waits for the server's feedback store to hold that one entry. The tests
 * check the uploaded bytes, the stored fields, the "my feedback" list and its detail screen, empty
 * input, a failed upload and paging. Paging goes through listOf, which writes entries straight
 * into the store for a second user.
 */
package com.cylerex.device.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.AppTest;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.ui.activity.FeedbackActivity;
import com.cylerex.device.ui.activity.LevelDeatilListActivity;
import com.cylerex.device.ui.activity.MyFeedBackActivity;
import com.cylerex.device.ui.activity.MyFeedBackResultsActivity;
import com.cylerex.device.ui.activity.ViewpagerImageActivity;
import com.cylerex.device.ui.adapter.MyFeedBankAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.server.ApiServer;
import com.cylerex.server.FeedbackApi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {
    /**
     * Order matters: the i-th byte array is compared with the file behind the i-th URL in the sent
     * "img" field.
     */
    private final List<byte[]> pictures = Arrays.asList("picture one".getBytes(), "picture two".getBytes());

    /** Opens 意见反馈 as the program joins it: 能量明细's tv_other. */
    private FeedbackActivity open() throws InterruptedException {
        BaseApplication.setToken(server.login("13800000008"));
        BaseApplication.application.initOkGo();
        // Location, storage and camera permissions are granted up front, so the form and the
        // picture picker find them already held.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() brings the list screen up before the click, and the screen that click starts is
        // then taken through follow.
        Robolectric.buildActivity(LevelDeatilListActivity.class).setup().get().findViewById(R.id.tv_other).performClick();
        return follow(FeedbackActivity.class);
    }

    /** Picks two pictures through the add cell (PictureSelector's result), types the text and sends it. */
    private Map<String, Object> sendWithTwoPictures(FeedbackActivity a) throws Exception {
        commitWithTwoPictures(a);
        Map<String, Map<String, Object>> stored = FeedbackApi.of(server).feedback;
        // Sending runs asynchronously, so this polls until the store holds exactly one entry;
        // iterator().next() then returns that entry.
        waitFor(() -> stored.size() == 1);
        return stored.values().iterator().next();
    }

    private void commitWithTwoPictures(FeedbackActivity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // Advancing lets the grid lay out, so that a view holder exists at position 0, which is
        // the add cell while no picture is chosen.
        advance(100);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        Intent pick = nextStarted();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        List<LocalMedia> chosen = new ArrayList<>();
        for (byte[] bytes : pictures) {
            // Each picture gets its own temp file. Both the path and the compress path point at it
            // and it is marked compressed, with its size set to the byte count.
            File f = File.createTempFile("pic", ".jpg");
            Files.write(f.toPath(), bytes);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            m.setFileName(f.getName());
            m.setSize(bytes.length);
            m.setMimeType("image/jpeg");
            chosen.add(m);
        }
        // The list goes back as the result of the very intent that was started, the way the picker
        // would return it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        advance(100);
        // Three cells: the two chosen pictures plus the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((TextView) a.findViewById(R.id.et_content)).setText("连接后不出烟");
        a.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void feedbackWithTwoPicturesIsUploadedSentAndListed() throws Exception {
        Map<String, Object> sent = sendWithTwoPictures(open());
        assertEquals("连接后不出烟", sent.get("content"));
        assertEquals("1", sent.get("type"));
        // "img" holds the uploaded URLs joined by commas; each URL's path is the key of its bytes
        // in server.ossFiles.
        String[] urls = ((String) sent.get("img")).split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(pictures.get(i), server.ossFiles.get(new java.net.URL(urls[i]).getPath()));
        }
        // After a successful send the app moves on to the user's feedback list.
        MyFeedBackActivity list = follow(MyFeedBackActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter() instanceof MyFeedBankAdapter);
        assertEquals(1, rows.getAdapter().getItemCount());
        advance(100);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("连接后不出烟", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedUploadClosesTheProgressWithItsMessage() throws Exception {
        FeedbackActivity a = open();
        // With the server stopped before the commit, the picture upload fails; the test expects
        // its message and the progress dialog closed again.
        server.stop();
        commitWithTwoPictures(a);
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyTextGivesItsMessage() throws Exception {
        // Committing with no text gives the message and sends nothing, so the store stays empty.
        open().findViewById(R.id.tv_commit).performClick();
        advance(100);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(FeedbackApi.of(server).feedback.isEmpty());
    }

    @Test
    public void noFeedbackShowsTheNothingRow() throws Exception {
        open();
        // The list is built directly rather than followed. The user from open() has sent nothing,
        // so the placeholder adapter is shown.
        MyFeedBackActivity list = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter() instanceof NothingAdapter);
    }

    @Test
    public void anAnsweredFeedbackShowsItsPicturesAndAnswer() throws Exception {
        Map<String, Object> sent = sendWithTwoPictures(open());
        // The answer is stored with status 1; the detail screen shows the text with the "系统回复："
        // prefix.
        FeedbackApi.of(server).answer((String) sent.get("suggestId"), 1, "已在新固件中修复");
        MyFeedBackActivity list = follow(MyFeedBackActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter() instanceof MyFeedBankAdapter);
        advance(100);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyFeedBackResultsActivity detail = follow(MyFeedBackResultsActivity.class);
        TextView reply = detail.findViewById(R.id.tv_reply);
        waitFor(() -> reply.getText().length() > 0);
        assertEquals("系统回复：已在新固件中修复", reply.getText().toString());
        RecyclerView images = detail.findViewById(R.id.recyclerview);
        assertEquals(2, images.getAdapter().getItemCount());
        advance(100);
        // Position 1 is the second picture. The viewer gets that index and the full URL list in
        // the sent order.
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img).performClick();
        Intent viewer = nextStarted();
        assertEquals(ViewpagerImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(Arrays.asList(((String) sent.get("img")).split(",")), viewer.getSerializableExtra("list"));
    }

    /** My feedback list of a user who sent the given number of feedbacks. */
    private MyFeedBackActivity listOf(int count) throws InterruptedException {
        String token = server.login("13800000009");
        BaseApplication.setToken(token);
        BaseApplication.application.initOkGo();
        for (int i = 0; i < count; i++) {
            // Keys and suggestIds run from 100 to 100+count-1. userId is looked up from this
            // token, so every entry belongs to the logged-in user. For count 25 the ids run from
            // 100 to 124.
            FeedbackApi.of(server).feedback.put("" + (100 + i), ApiServer.map("suggestId", "" + (100 + i), "userId",
                    server.tokens.get(token), "status", 0, "content", "反馈" + i, "img", "", "replay", "", "createdAt", ""));
        }
        MyFeedBackActivity list = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter() instanceof MyFeedBankAdapter);
        return list;
    }

    @Test
    public void theSecondPageJoinsTheSameRowsAndEndsTheList() throws Exception {
        MyFeedBackActivity list = listOf(25);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        RecyclerView.Adapter<?> firstPage = rows.getAdapter();
        // Twenty rows arrive on the first page. Loading more then appends the remaining five to
        // the same adapter, and a further autoLoadMore returns false because the list has ended.
        assertEquals(20, firstPage.getItemCount());
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
        assertSame(firstPage, rows.getAdapter());
        assertEquals(25, firstPage.getItemCount());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aFailedPageEndsLoadingAndIsAskedForAgain() throws Exception {
        MyFeedBackActivity list = listOf(25);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        List<String> offsets = Collections.synchronizedList(new ArrayList<>());
        // This route replaces the list handler: it records each requested offset, then fails.
        server.route("/api/suggest/mySuggestList", true, c -> {
            offsets.add(c.get("offset"));
            throw new ApiServer.Fail(0, "加载失败");
        });
        for (int i = 1; i <= 2; i++) {
            assertTrue(refresh.autoLoadMore());
            int asked = i;
            waitFor(() -> offsets.size() == asked && !refresh.isLoading());
        }
        // Both failed attempts ask for offset "1", so a failed page does not move the offset on.
        // Loading still ends when the server is stopped outright.
        assertEquals(Arrays.asList("1", "1"), offsets);
        server.stop();
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
    }
}
