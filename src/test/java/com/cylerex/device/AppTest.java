package com.cylerex.device;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cylerex.server.ApiServer;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh API server replacement on this machine (build/hosts points the app's host names at it). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // A new server on the same fixed port for every test. stopServer closes it, so the next
        // test can bind the port again.
        server = new ApiServer().start(ApiServer.PORT);
        // each test is a fresh app: screens of earlier tests (never destroyed) leave the static event bus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // and the picture chooser's guard against a second tap (a static time) does not see the last test's tap
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    @After
    public void stopServer() throws InterruptedException {
        // calls still in flight answer on the main looper: let them land before it is reset, not in the next test
        for (int i = 0; i < 500 && callsInFlight(); i++) {
            Thread.sleep(10);
        }
        server.stop();
    }

    /** Whether the app's HTTP calls (OkGo's) are waiting or running; each posts its answer to the main looper. */
    protected static boolean callsInFlight() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Counts both queued and running calls. A call waiting for a free connection still has an
        // answer to post.
        return calls.queuedCallsCount() + calls.runningCallsCount() > 0;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and lets real time pass for the HTTP calls) until the condition holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The looper is idled before the first check, so a condition the queued work already meets
        // returns without sleeping. 500 rounds of 10 ms give about 5 s before "timed out".
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Moves only the main looper's clock. No real time passes, so HTTP answers are not waited for
     * here.
     */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity, then creates and shows it as the system would. */
    protected static <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        // getNextStartedActivity removes the intent it returns, so a wrong activity fails here and
        // is not seen again.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }
}
