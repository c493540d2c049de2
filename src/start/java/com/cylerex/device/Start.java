// The program's start (README: "Start"): runs the API server replacement on this machine and the app under
// Robolectric from the manifest's launcher activity, in real time, printing each screen that opens (activity and
// its visible texts), each dialog, popup, toast and notification, and each intent handed to another app. It stands for a
// phone with a browser, a GPS fix (start.gps), three pictures in its gallery (Gallery) and the stand-in devices in
// range, YK-01 holding a few use records. A screen started for a result hands it to its starter when it closes.
// Commands on standard input act as a user (answer: the server's operator answers the latest feedback):
//   click <id-name, text or link text>[ #n]   type <id-name> <text>   back   print   notification   wait <seconds>
//   answer <status> <text>   quit
// click and type take a view shown on the screen (the n-th of several, from 1), in a popup, a dialog, then the screen.
// As a finger: a tap goes to the first shown view inside that listens, else the nearest around it; a view switched off
// (unclickable or disabled) takes none; a link is followed only in a text that moves by links (LinkMovementMethod).
package com.cylerex.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cylerex.server.ApiServer;
import com.cylerex.server.FeedbackApi;
import com.inuker.bluetooth.library.FakeDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // UCrop's crop screen needs real matrices
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Activity> starters = new IdentityHashMap<>(); // of a screen started for a result
    /**
     * How many of Robolectric's shown dialogs and toasts have already been looked at.
     */
    private int dialogs, toasts;
    private PopupWindow shownPopup;
    /**
     * Last printed texts of each notification, by identity.
     */
    private final Map<Notification, String> notified = new IdentityHashMap<>();
    private Notification latestNotification;
    private final Location fix = new Location(LocationManager.GPS_PROVIDER);

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer().start(ApiServer.PORT);
        // a user who allows what the app asks for, with location on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Expects "latitude,longitude". A missing property or a value without a comma throws
        // before the app starts.
        String[] gps = System.getProperty("start.gps").split(",");
        fix.setLatitude(Double.parseDouble(gps[0]));
        fix.setLongitude(Double.parseDouble(gps[1]));
        fix.setAccuracy(5);
        // a browser: VIEW intents for web addresses resolve
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        ContentProviderController.of(new Gallery()).create("media");
        // YK-01's use records, oldest first: two on the days before, three in the last hour
        int[] minutesAgo = {2 * 24 * 60 + 30, 24 * 60 + 10, 50, 30, 10};
        for (int i = 0; i < minutesAgo.length; i++) {
            LocalDateTime t = LocalDateTime.now().minusMinutes(minutesAgo[i]);
            // The last two fields are i and 3 + i % 4: 0,3 / 1,4 / 2,5 / 3,6 / 4,3. The year is
            // stored as two digits: 2031 becomes 31.
            FakeDevice.get("FE:36:33:00:00:01").records.add(new int[] {t.getYear() - 2000, t.getMonthValue(), t.getDayOfMonth(),
                    t.getHour(), t.getMinute(), t.getSecond(), i, 3 + i % 4});
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The launcher screen is the first activity found. -1 leaves it without a starter.
        open(main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name), -1);
        LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<>();
        // Reading standard input blocks, so it happens on its own thread and the loop keeps
        // stepping the main looper. As a daemon it doesn't hold the JVM open after quit. End of
        // input or a read failure queues "eof".
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    commands.add(line.trim());
                }
            } catch (Exception ignored) {
            }
            commands.add("eof");
        });
        reader.setDaemon(true);
        reader.start();
        long idleUntil = 0;
        while (!stack.isEmpty()) {
            step();
            // While idleUntil is ahead no command is taken, but steps go on. After "eof" it is
            // never reached, so the app runs on by itself until its last screen closes.
            String cmd = System.currentTimeMillis() < idleUntil ? null : commands.poll(100, TimeUnit.MILLISECONDS);
            if (cmd == null || cmd.isEmpty()) {
                continue;
            }
            System.out.println("> " + cmd);
            // Only click keeps everything after the command as one word, so its text may hold
            // spaces: "click Log in #2" gives ["click", "Log in #2"]. The rest split into three,
            // so type's and answer's texts keep their spaces: "type name A B" gives ["type",
            // "name", "A B"].
            String[] words = cmd.split(" ", cmd.startsWith("click ") ? 2 : 3);
            if (words[0].equals("quit")) {
                break;
            } else if (words[0].equals("eof")) {
                idleUntil = Long.MAX_VALUE;
            } else if (words[0].equals("wait")) {
                idleUntil = System.currentTimeMillis() + 1000L * Long.parseLong(words[1]);
            } else if (words[0].equals("back")) { // to the popup or dialog over the screen first
                if (popup() != null) {
                    popup().dismiss();
                } else if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
            } else if (words[0].equals("print")) {
                show();
            } else if (words[0].equals("answer")) { // the server's operator answers the latest feedback
                String latest = null;
                for (String id : FeedbackApi.of(server).feedback.keySet()) {
                    latest = id;
                }
                if (latest == null) {
                    System.out.println("  (no feedback to answer)");
                } else {
                    FeedbackApi.of(server).answer(latest, Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
                }
            } else if (words[0].equals("notification")) { // a tap on the latest notification
                if (latestNotification != null && latestNotification.contentIntent != null) {
                    latestNotification.contentIntent.send();
                }
            } else if (words[0].equals("click") || words[0].equals("type")) {
                // The "#n" suffix counts from 1 and is read only for click. For type, "#2" stays
                // part of the id name.
                Matcher nth = Pattern.compile("(.+) #(\\d+)").matcher(words[1]);
                boolean counted = words[0].equals("click") && nth.matches();
                String what = counted ? nth.group(1) : words[1];
                View v = find(what, counted ? Integer.parseInt(nth.group(2)) : 1);
                if (v == null) {
                    System.out.println("  (no view " + words[1] + " shown)");
                } else if (words[0].equals("click")) {
                    // a link is followed where its text moves by links, as on a phone
                    ClickableSpan link = v instanceof TextView
                            && ((TextView) v).getMovementMethod() instanceof LinkMovementMethod ? link(v, what) : null;
                    // The view is first narrowed to a listening child, then widened to the nearest
                    // listening ancestor. The climb stops at a direct child of an AdapterView,
                    // because a row is tapped through the list's item click, not a listener of its
                    // own.
                    View inner = listening(v);
                    v = inner == null ? v : inner; // a touch goes to the child under the finger first
                    while (link == null && !v.hasOnClickListeners() && v.getParent() instanceof View
                            && !(v.getParent() instanceof AdapterView)) {
                        v = (View) v.getParent(); // then the nearest view around that listens, or the list's row
                    }
                    if (link != null) {
                        link.onClick(v);
                    } else if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        int position = list.getPositionForView(v);
                        list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    } else if (!v.isClickable() || !v.isEnabled()) { // switched off by the code
                        System.out.println("  (" + words[1] + " is not tappable)");
                    } else {
                        v.performClick();
                    }
                } else {
                    ((EditText) v).setText(words.length > 2 ? words[2] : "");
                }
            }
        }
        server.stop();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Opens the screen over the top one, which started it for a result when the request code is 0 or more. */
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The screen underneath is paused and stopped, as on a phone. step restarts it when it
            // is on top again.
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        // Only a screen opened over another can have a starter.
        if (requestCode >= 0 && stack.size() > 1) {
            starters.put(top(), stack.get(stack.size() - 2).get());
        }
        print("== screen " + top().getClass().getSimpleName(), top().getWindow().getDecorView());
    }

    /** Prints the top screen and the dialog or popup over it. */
    private void show() {
        print("== screen " + top().getClass().getSimpleName(), top().getWindow().getDecorView());
        if (dialog() != null) {
            print("== dialog " + dialog().getClass().getSimpleName(), dialog().getWindow().getDecorView());
        }
        if (popup() != null) {
            print("== popup " + popup().getClass().getSimpleName(), popup().getContentView());
        }
    }

    /** The latest dialog showing over the top screen, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Only dialogs whose context leads to the top screen count. Those of screens
            // underneath are ignored.
            if (shown.get(i).isShowing() && owner(shown.get(i).getContext()) == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The popup showing over the top screen, or null. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup is considered. An older one still showing is not found.
        return popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == top() ? popup : null;
    }

    private static Context owner(Context context) {
        // Unwraps themed and other wrapper contexts until an Activity, or a context that wraps
        // nothing, is reached.
        return context instanceof ContextWrapper && !(context instanceof Activity) ? owner(((ContextWrapper) context).getBaseContext()) : context;
    }

    /** Lets 100 ms pass on the main thread, then prints what changed. */
    private void step() throws Exception {
        // Real time and the looper's clock both move 100 ms, keeping the app's timers in step with
        // the wall clock.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The fix is stamped afresh each step, so it is never stale and is delivered every 100 ms.
        fix.setTime(System.currentTimeMillis()); // the phone's GPS, which the AMap SDK reads
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // Popped latest first, so each is put in front to open them oldest first, in the order
        // they were started.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) {
            started.add(0, next); // handed out latest first; the request code is -1 for a plain start
        }
        for (ShadowActivity.IntentForResult start : started) {
            Intent next = start.intent;
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                next = next.getParcelableExtra(Intent.EXTRA_INTENT); // the intent a chooser offers
            }
            // An implicit intent, such as a VIEW of a web address, is only printed and never
            // opened here.
            if (next.getComponent() == null) {
                System.out.println("== intent " + next.getAction() + " " + next.getDataString());
                continue;
            }
            open(next, start.requestCode);
        }
        // Taken before closing, so only a change of top screen restarts the one underneath.
        Activity shown = top();
        // Walks down from the top, so removing at i doesn't shift the entries still to check.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing() || stack.get(i).get().isDestroyed()) {
                System.out.println("== closed " + stack.get(i).get().getClass().getSimpleName());
                ActivityController<? extends Activity> closed = stack.remove(i);
                (closed.get() == shown ? closed.pause().stop() : closed).destroy(); // those underneath are stopped already
                // Removed here so the map holds no closed screen.
                Activity starter = starters.remove(closed.get());
                if (starter != null && !starter.isFinishing() && !starter.isDestroyed()) { // its result, before it resumes
                    shadowOf(starter).receiveResult(closed.get().getIntent(), shadowOf(closed.get()).getResultCode(),
                            shadowOf(closed.get()).getResultIntent());
                }
            }
        }
        // Restarted only when the former top closed.
        if (!stack.isEmpty() && top() != shown) {
            stack.get(stack.size() - 1).restart().resume(); // the screen underneath comes back
        }
        // dialogs counts entries already looked at, so each dialog is printed once. One shown and
        // dismissed within the same step is skipped. Dialogs of any screen are included.
        for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
            if (dialog.isShowing()) {
                print("== dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = popup();
        if (popup != null && popup != shownPopup) {
            print("== popup " + popup.getClass().getSimpleName(), popup.getContentView());
        }
        // Set to null whenever no popup shows, so the same popup shown again later is printed
        // again.
        shownPopup = popup;
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            // The toast's text is read from the shadow's field named "text", by reflection.
            Object toast = shadowOf(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(toasts));
            System.out.println("== toast " + ReflectionHelpers.getField(toast, "text"));
        }
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            List<String> texts = new ArrayList<>();
            if (n.contentView != null) {
                // A custom layout is inflated to read its texts. Otherwise title and text are
                // joined, and a missing one prints as "null".
                texts(n.contentView.apply(RuntimeEnvironment.getApplication(), null), texts);
            } else {
                texts.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            // put returns the texts printed before, null the first time. A notification is
            // printed, and becomes the one "notification" taps, only when its texts change.
            if (!texts.toString().equals(notified.put(n, texts.toString()))) {
                latestNotification = n;
                System.out.println("== notification\n  " + String.join("\n  ", texts));
            }
        }
    }

    private static void print(String title, View root) {
        System.out.println(title);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String t : texts) {
            System.out.println("  " + t);
        }
    }

    private static void texts(View v, List<String> out) {
        // A GONE or INVISIBLE view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() == View.NO_ID || v.getId() == 0 ? "" : "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
            out.add(id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The n-th view shown with this id or text, in the topmost of popup, dialog and screen that shows one. */
    private View find(String what, int n) {
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup().getContentView());
        }
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            // Returns 0 when what names no id, and then views are matched by text alone.
            int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
            List<View> found = new ArrayList<>();
            shown(root, id, what, found);
            if (!found.isEmpty()) {
                // The first root with any match decides. If it has fewer than n matches the answer
                // is null, without looking in the roots underneath.
                return found.size() < n ? null : found.get(n - 1);
            }
        }
        return null;
    }

    /** Whether a view in a shown parent is shown: visible, and on a ViewPager's current page. */
    private static boolean onScreen(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v.getParent() instanceof ViewPager) { // pages lie side by side; the current one fills the pager
            ViewPager pager = (ViewPager) v.getParent();
            // Integer division turns a page's left edge into its index: width 1080, left 2160
            // gives page 2. Before layout the width is 0, and then every page counts as shown.
            return pager.getWidth() == 0 || v.getLeft() / pager.getWidth() == pager.getCurrentItem();
        }
        return true;
    }

    /** The view itself, or else the first shown view inside it, that listens for a click; or null. */
    private static View listening(View v) {
        if (!onScreen(v)) {
            return null;
        } else if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = listening(((ViewGroup) v).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Collects the views with this id or text that are shown: visible, and on a ViewPager's current page. */
    private static void shown(View v, int id, String text, List<View> out) {
        if (!onScreen(v)) {
            return;
        }
        // A match is the id, the whole text, or the text of one of its links. Since onScreen is
        // checked at every level, a hidden parent hides its children.
        if ((id != 0 && v.getId() == id) || v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || link(v, text) != null)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    /** The link (ClickableSpan) in a view's text whose text is the given one, or null. */
    private static ClickableSpan link(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (text.contentEquals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        return null;
    }

    /**
     * The phone's gallery (MediaStore, authority media): three pictures made here in DCIM/Camera, of different sizes,
     * one a JPEG over Luban's 100 KB, and those the app saves (insert); listed newest first, a page at a time
     * (QUERY_ARG_SQL_LIMIT "n offset m"), and opened by content://media/external/images/media/<id>. There are no
     * thumbnails: Glide opens each picture.
     */
    public static class Gallery extends ContentProvider {
        /** Each picture's row, with the columns that MediaStore gives; the one at index i has _id i + 1. */
        private final List<Map<String, Object>> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            try {
                picture(new File(camera, "IMG_0001.jpg"), 1600, 1200);
                picture(new File(camera, "IMG_0002.png"), 480, 640);
                picture(new File(camera, "IMG_0003.png"), 800, 600);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        /** Makes a picture shaded from corner to corner (the JPEG speckled, which keeps it large) and lists it. */
        private void picture(File file, int width, int height) throws IOException {
            boolean jpeg = file.getName().endsWith(".jpg");
            // Seeded with the width, so each run writes the same bytes.
            Random speckle = new Random(width);
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // Red follows the column and green the row. At width 1600, column 800 gets 255 *
                // 800 / 1600 = 127.
                pixels[i] = Color.rgb(255 * (i % width) / width, 255 * (i / width) / height, jpeg ? speckle.nextInt(256) : 160);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                        .compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            }
            // _id is the list size before adding, which keeps _id = index + 1. Pictures in one
            // folder share bucket_id, the hash of its path. date_added is in seconds.
            pictures.add(ApiServer.map("_id", pictures.size() + 1, "_data", file.getPath(), "_display_name", file.getName(),
                    "mime_type", jpeg ? "image/jpeg" : "image/png", "width", width, "height", height, "_size", file.length(),
                    "bucket_id", file.getParent().hashCode(), "bucket_display_name", file.getParentFile().getName(),
                    "date_added", file.lastModified() / 1000, "duration", 0));
        }

        /** The id at the end of a picture's address. */
        private int id(Uri uri) throws FileNotFoundException {
            String id = String.valueOf(uri.getLastPathSegment());
            // From 1 to 9 digits with no leading zero, so parseInt can't overflow. The id must
            // also be a listed picture. A missing segment becomes "null" and fails the pattern.
            if (!id.matches("[1-9][0-9]{0,8}") || Integer.parseInt(id) > pictures.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            return Integer.parseInt(id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            // The limit must read "n offset m": "20 offset 40" gives ["20", "40"]. Without one,
            // every picture is listed from offset 0.
            String[] page = (limit == null ? pictures.size() + " offset 0" : limit).split(" offset ");
            // With no projection, every column that MediaStore gives is returned.
            MatrixCursor rows = new MatrixCursor(projection != null ? projection : pictures.get(0).keySet().toArray(new String[0]));
            // Thumbnail queries get no rows.
            int n = uri.getPath().contains("thumbnails") ? 0 : Integer.parseInt(page[0].trim());
            // Counts down from the newest id past the offset. With 5 pictures, "2 offset 1" gives
            // ids 4 and 3. It stops at id 1 or after n rows.
            for (int id = pictures.size() - Integer.parseInt(page[1].trim()); id > 0 && n-- > 0; id--) {
                Map<String, Object> row = pictures.get(id - 1); // newest first, as _id DESC
                // A column a row lacks comes back null.
                rows.addRow(Arrays.stream(rows.getColumnNames()).map(row::get).toArray());
            }
            return rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection and sort order are ignored: always the full list, newest first.
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public String getType(Uri uri) {
            try {
                return (String) pictures.get(id(uri) - 1).get("mime_type");
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Mode "w" creates the file, which is how a picture listed by insert gets its bytes.
            return ParcelFileDescriptor.open(new File((String) pictures.get(id(uri) - 1).get("_data")), ParcelFileDescriptor.parseMode(mode));
        }

        /** Lists a picture that the app saves, as the newest, in Pictures under its display name; its file is written later. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            // Width, height and size stay 0, since the file doesn't exist yet.
            pictures.add(ApiServer.map("_id", pictures.size() + 1, "_data", file.getPath(), "_display_name", file.getName(),
                    "mime_type", "image/jpeg", "width", 0, "height", 0, "_size", 0, "bucket_id", file.getParent().hashCode(),
                    "bucket_display_name", file.getParentFile().getName(), "date_added", System.currentTimeMillis() / 1000, "duration", 0));
            // The new id is appended to the address given, matching what id() reads back.
            return Uri.withAppendedPath(uri, String.valueOf(pictures.size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
