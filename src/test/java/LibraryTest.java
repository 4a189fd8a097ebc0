/*
 * Checks each feature through a fresh Example: JUnit creates a new test instance per method, so
 * every test starts with an empty seen list and its own Tracker. Tracking tests compare the posted
 * line. Window tests compare the reported message sequence or check which view sits first under a
 * root. Push tests compare command and message lines or the broadcasts the shadow application
 * recorded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.growingio.android.sdk.collection.GConfig;
import com.growingio.android.sdk.collection.HViewGroup;
import com.growingio.android.sdk.collection.IntervalTask;
import com.growingio.android.sdk.gpush.core.PushChannel;
import com.growingio.android.sdk.gpush.meizu.MeizuPushRegister;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    final Example example = new Example();

    // Event tracking
    @Test
    public void formatsEventsAsJsonAndPostsThem() throws Exception {
        example.track(new MockResponse());
        // The default MockResponse answers 200, which is inside the 200 to 299 range that
        // isSucceeded accepts, and the JSON array keeps list order.
        assertEquals("[posted 200 true [{\"eventType\":\"VISIT\"},{\"eventType\":\"CLICK\"}]]", example.seen.toString());
    }

    @Test
    public void refusedOrUnreachableServerGivesAFailedResponse() throws Exception {
        example.track(new MockResponse().setResponseCode(500));
        // substring(0, 16) keeps exactly posted 500 false, and 500 lies outside 200 to 299.
        assertEquals("posted 500 false", example.seen.get(0).substring(0, 16));
        // The test expects nothing to answer on port 1, so the fetcher's IOException path yields
        // status 0 without any server.
        assertEquals(0, example.post("http://127.0.0.1:1/", new byte[0]).getStatusCode());
    }

    // Window hook
    static Animation start(View view, int repeatCount) {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        animation.setRepeatCount(repeatCount);
        view.startAnimation(animation);
        animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        return animation;
    }

    @Test
    public void hooksTheActivityAndPopupAndReportsTouchesAndLayouts() {
        example.hookWindows();
        // Hooking gives the first GLOBAL_LAYOUT, and the touch pair adds TOUCH_UP then
        // DELAYED_TOUCH_UP. showPopup's decor layout then adds another GLOBAL_LAYOUT before the
        // newly wrapped popup reports its own.
        assertEquals("[GLOBAL_LAYOUT DecorView, TOUCH_UP DecorView, DELAYED_TOUCH_UP DecorView, GLOBAL_LAYOUT DecorView, "
                + "GLOBAL_LAYOUT PopupDecorView, roots hold HViewGroup PHViewGroup]", example.seen.toString());
    }

    @Test
    public void wrapsTheOldContentAndKeepsItsFocus() {
        EditText field = new EditText(example.app);
        field.requestFocus();
        HViewGroup hook = example.hookActivity(field);
        // The focused field must still be found under the wrapper's first child, so wrapping keeps
        // the old content and its focus.
        assertSame(field, ((ViewGroup) hook.getChildAt(0)).findFocus());
    }

    @Test
    public void finiteAnimationDefersTheHookAndInfiniteOnesRestart() {
        FrameLayout content = new FrameLayout(example.app);
        View child = new View(example.app);
        content.addView(child);
        Animation finite = start(content, 0);
        Animation infinite = start(child, Animation.INFINITE);
        long infiniteStart = infinite.getStartTime();
        example.hookActivity(content);
        // Although an HViewGroup was built, the unfinished finite animation leaves the decor's
        // first child unwrapped after hookActivity's idle.
        assertFalse(example.decor.getChildAt(0) instanceof HViewGroup);
        finite.cancel();
        Example.idle();
        // Once the finite animation is cancelled the wrap completes. The infinite child's later
        // start time shows it was restarted rather than waited for.
        assertTrue(example.decor.getChildAt(0) instanceof HViewGroup);
        assertTrue(infinite.getStartTime() > infiniteStart);
    }

    @Test
    public void touchUpReportsNothingWhenSwitchedOff() {
        example.hookActivity(new Button(example.app));
        // GConfig is a shared singleton, so the finally block turns it back on even if a touch
        // throws.
        GConfig.getInstance().setEnabled(false);
        try {
            example.touch(MotionEvent.ACTION_DOWN);
            example.touch(MotionEvent.ACTION_UP);
            Example.idle();
        } finally {
            GConfig.getInstance().setEnabled(true);
        }
        assertEquals("[GLOBAL_LAYOUT DecorView]", example.seen.toString());
    }

    @Test
    public void touchDownRunsTheIntervalTaskOneSecondLater() {
        int[] runs = {0};
        IntervalTask task = new IntervalTask(() -> runs[0]++, 5000);
        example.hookActivity(new Button(example.app)).setIntervalTask(task);
        task.start();
        example.touch(MotionEvent.ACTION_DOWN);
        Example.idle();
        // start alone would first run the work after 5000 ms, so the single run within the 1500 ms
        // idle comes from the touch-down. The repost that follows is 5000 ms away, so the count
        // stays at one.
        assertEquals(1, runs[0]);
    }

    @Test
    public void animatedPopupStaysIgnoredBeforeSdk23() {
        example.hookActivity(new Button(example.app));
        View content = new View(example.app);
        Animation animation = start(content, 0);
        // Makes the code under test see API level 22 through Build.VERSION.SDK_INT.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        ViewGroup popupRoot = example.showPopup(content);
        animation.cancel();
        example.decor.requestLayout();
        Example.idle();
        // Even after the animation ends and another decor layout runs, the popup root still holds
        // the original content, so no wrapper was inserted.
        assertSame(content, popupRoot.getChildAt(0));
    }

    // Meizu push
    @Test
    public void registersUnregistersAndDispatchesAClickedMessage() {
        example.push();
        // Registering yields type 1 with result 0 and one argument. Unregistering yields type 2
        // with result 0 and no arguments, as dispatchUnregisterCommand builds it. The click yields
        // MESSAGE_JSON's fields with channel MEIZU and type 3.
        assertEquals("[command 1 0 [e2be5645-b12d-359f-ab12-564e6efdda35], command 2 0 null, message m1 Hi Hello MEIZU 3]",
                example.seen.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyAppIdThrows() {
        MeizuPushRegister register = new MeizuPushRegister();
        register.loadAppConfig(example.app, PushChannel.MEIZU);
        register.registerPush(example.app);
    }

    @Test
    public void emptyPushIdFailsAndInvalidOrEmptyClicksDispatchNothing() {
        example.listenToPush();
        // An empty pushId must produce what dispatchRegisterFailed builds: type 1, result code 1,
        // no arguments.
        example.app.sendBroadcast(new Intent(MzPushMessageReceiver.REGISTER_FEEDBACK)
                .setPackage(example.app.getPackageName()).putExtra("pushId", ""));
        // Neither a click with a non-JSON web URL and no params nor a click with neither may
        // dispatch a message.
        example.click("not json", null);
        example.click(null, null);
        Example.idle();
        assertEquals("[command 1 1 null]", example.seen.toString());
    }

    @Test
    public void passesOtherBroadcastsToTheAppsOtherReceiversOnly() throws Exception {
        // Registers a receiver in the app's own package with a filter for the MESSAGE action, so a
        // package-manager query for that action and package finds it.
        ActivityInfo other = new ActivityInfo();
        other.packageName = example.app.getPackageName();
        other.name = "app.OtherReceiver";
        shadowOf(example.app.getPackageManager()).addOrUpdateReceiver(other);
        shadowOf(example.app.getPackageManager()).addIntentFilterForReceiver(
                new ComponentName(other.packageName, other.name), new IntentFilter(MzPushMessageReceiver.MESSAGE));
        example.click(null, Map.of("sk", Example.MESSAGE_JSON));
        example.app.sendBroadcast(new Intent(MzPushMessageReceiver.MESSAGE).setPackage(other.packageName));
        // Robolectric hands explicit broadcasts to the adapter too, so deliver only these two.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The adapter forwards the intent it got, so its first record names the target too.
        String target = "ComponentInfo{" + other.packageName + "/app.OtherReceiver}";
        assertEquals("[null, " + target + ", null, " + target + "]",
                shadowOf(example.app).getBroadcastIntents().stream().map(Intent::getComponent).collect(Collectors.toList()).toString());
    }
}
