// The program's start (README: "Start"): runs the API server replacement on this machine and the app under
// Robolectric from the manifest's launcher activity, in real time, printing each screen that opens (activity and
// its visible texts), each dialog and each toast. Commands on standard input act as a user:
//   click <id-name or text>   type <id-name> <text>   back   wait <seconds>   quit
package com.cylerex.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cylerex.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Dialog shownDialog;
    private String shownToast;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer().start(ApiServer.PORT);
        // a user who allows what the app asks for, with location on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        open(main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<>();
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
            String cmd = System.currentTimeMillis() < idleUntil ? null : commands.poll(100, TimeUnit.MILLISECONDS);
            if (cmd == null || cmd.isEmpty()) {
                continue;
            }
            System.out.println("> " + cmd);
            String[] w = cmd.split(" ", 3);
            if (w[0].equals("quit")) {
                break;
            } else if (w[0].equals("eof")) {
                idleUntil = Long.MAX_VALUE;
            } else if (w[0].equals("wait")) {
                idleUntil = System.currentTimeMillis() + 1000L * Long.parseLong(w[1]);
            } else if (w[0].equals("back")) {
                top().onBackPressed();
            } else if (w[0].equals("click") || w[0].equals("type")) {
                View v = find(w[1]);
                if (v == null) {
                    System.out.println("  (no view " + w[1] + ")");
                } else if (w[0].equals("click")) {
                    while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                        v = (View) v.getParent(); // a tap reaches the nearest view that listens
                    }
                    v.performClick();
                } else {
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                }
            }
        }
        server.stop();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        print("== screen " + top().getClass().getSimpleName(), top().getWindow().getDecorView());
    }

    /** Lets 100 ms pass on the main thread, then prints what changed. */
    private void step() throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("== intent " + next.getAction() + " " + next.getDataString());
                continue;
            }
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing() || stack.get(i).get().isDestroyed()) {
                System.out.println("== closed " + stack.get(i).get().getClass().getSimpleName());
                stack.remove(i).pause().stop().destroy();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            print("== dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(shownToast)) {
            shownToast = toast;
            System.out.println("== toast " + toast);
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

    private View find(String what) {
        List<View> roots = new ArrayList<>();
        if (shownDialog != null && shownDialog.isShowing()) {
            roots.add(shownDialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (v == null) {
                v = byText(root, what);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
