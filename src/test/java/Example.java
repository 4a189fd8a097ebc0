/*
 * Plays the library end to end inside one Robolectric application and appends each observable
 * outcome to seen as a short line. run prints those lines, and LibraryTest compares them as whole
 * strings. track formats and posts events to a local MockWebServer, hookWindows wraps an activity
 * and a popup, and push registers, unregisters and clicks a message. hookActivity must run before
 * touch or showPopup, because it is what sets decor.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.Tracker;
import com.growingio.android.sdk.collection.HViewGroup;
import com.growingio.android.sdk.collection.MessageProcessor;
import com.growingio.android.sdk.gpush.core.PushChannel;
import com.growingio.android.sdk.gpush.core.message.GPushCommand;
import com.growingio.android.sdk.gpush.core.message.OriginalPushMessage;
import com.growingio.android.sdk.gpush.core.message.PushCommandDispatcher;
import com.growingio.android.sdk.gpush.core.message.PushMessageDispatcher;
import com.growingio.android.sdk.gpush.meizu.MeizuPushRegister;
import com.growingio.android.sdk.track.http.EventRequest;
import com.growingio.android.sdk.track.http.EventResponse;
import com.growingio.android.sdk.track.middleware.format.EventByteArray;
import com.growingio.android.sdk.track.middleware.format.EventFormatData;
import com.growingio.android.sdk.track.modelloader.TrackerRegistry;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MessageV3;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the library under Robolectric, plays the app in each job and prints what it did.
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Its three fields reappear as m1 Hi Hello in the message line that push is expected to
     * record.
     */
    static final String MESSAGE_JSON = "{\"messageId\":\"m1\",\"title\":\"Hi\",\"content\":\"Hello\"}";
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> seen = new ArrayList<>();
    /**
     * Each Example builds its own Tracker, so registries are not shared between test instances.
     */
    final TrackerRegistry registry = new Tracker(app).getRegistry();
    ViewGroup decor;

    @Test
    public void run() throws Exception {
        track(new MockResponse());
        hookWindows();
        push();
        seen.forEach(System.out::println);
    }

    /**
     * Formats two events with the EventFormatData to EventByteArray loader, posts them, and
     * records the status, the success flag and the body the server received. For the default
     * answer this gives posted 200 true [{"eventType":"VISIT"},{"eventType":"CLICK"}].
     */
    void track(MockResponse answer) throws Exception {
        EventFormatData events = new EventFormatData(List.of(Map.of("eventType", "VISIT"), Map.of("eventType", "CLICK")));
        byte[] json = registry.getModelLoader(EventFormatData.class, EventByteArray.class).buildLoadData(events).fetcher.fetch().getBodyData();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(answer);
            // Port 0 lets the system pick a free loopback port, which server.url reports back.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            EventResponse response = post(server.url("/").toString(), json);
            seen.add("posted " + response.getStatusCode() + " " + response.isSucceeded() + " " + server.takeRequest().getBody().readUtf8());
        }
    }

    EventResponse post(String url, byte[] body) {
        return registry.getModelLoader(EventRequest.class, EventResponse.class).buildLoadData(new EventRequest(url, body)).fetcher.fetch();
    }

    /**
     * Puts content into a set-up activity and keeps its decor. It subscribes a listener that
     * records each message with the class name of the reporting window's root, DecorView or
     * PopupDecorView, then idles so the hook's first GLOBAL_LAYOUT gets recorded. Each call adds
     * another listener to the singleton processor, and none is ever removed.
     */
    HViewGroup hookActivity(View content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(content);
        decor = (ViewGroup) activity.getWindow().getDecorView();
        MessageProcessor.getInstance().addListener((message, window) ->
                seen.add(message + " " + window.getRootView().getClass().getSimpleName()));
        HViewGroup hook = new HViewGroup(activity, decor);
        idle();
        return hook;
    }

    /**
     * Touches down then up at (100, 300) and lets the delayed touch-up fire. It then shows a popup
     * and records which class now sits first under each root.
     */
    void hookWindows() {
        hookActivity(new Button(app));
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        idle();
        ViewGroup popupRoot = showPopup(new TextView(app));
        seen.add("roots hold " + decor.getChildAt(0).getClass().getSimpleName() + " " + popupRoot.getChildAt(0).getClass().getSimpleName());
    }

    void touch(int action) {
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 300, 0));
    }

    ViewGroup showPopup(View content) {
        new PopupWindow(content, 100, 100).showAtLocation(decor, Gravity.CENTER, 0, 0);
        decor.requestLayout(); // the activity's next layout pass hooks the popup
        idle();
        return (ViewGroup) content.getRootView();
    }

    /**
     * The metadata must be in place before loadAppConfig reads it. The keys come from the channel
     * name, GPUSH_MEIZU_APP_ID and GPUSH_MEIZU_APP_KEY, and the integer 110001 becomes the text
     * 110001 through toString. The idle after each step delivers that step's broadcasts before the
     * next step starts, which fixes the order of the recorded lines.
     */
    void push() {
        Bundle metaData = new Bundle();
        metaData.putInt("GPUSH_MEIZU_APP_ID", 110001);
        metaData.putString("GPUSH_MEIZU_APP_KEY", "example-key");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        listenToPush();
        MeizuPushRegister register = new MeizuPushRegister();
        register.loadAppConfig(app, PushChannel.MEIZU);
        register.registerPush(app);
        idle();
        register.unregisterPush();
        idle();
        click(null, Map.of("sk", MESSAGE_JSON));
        idle();
    }

    /**
     * One non-exported receiver takes both actions. Each broadcast carries only one of the two
     * extras, so a non-null command produces the command line and anything else is printed as a
     * message.
     */
    void listenToPush() {
        IntentFilter filter = new IntentFilter(PushCommandDispatcher.ACTION);
        filter.addAction(PushMessageDispatcher.ACTION);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                GPushCommand command = (GPushCommand) intent.getSerializableExtra(PushCommandDispatcher.EXTRA);
                OriginalPushMessage message = (OriginalPushMessage) intent.getSerializableExtra(PushMessageDispatcher.EXTRA);
                seen.add(command != null
                        ? "command " + command.getCommandType() + " " + command.getResultCode() + " " + command.getCommandArguments()
                        : "message " + message.getMessageId() + " " + message.getTitle() + " " + message.getContent() + " " + message.getPushChannel() + " " + message.getMessageType());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Sends the MESSAGE action to the app's own package with method set to private and a MessageV3
     * of webUrl and params under pushMessage.
     */
    void click(String webUrl, Map<String, String> params) {
        app.sendBroadcast(new Intent(MzPushMessageReceiver.MESSAGE).setPackage(app.getPackageName())
                .putExtra("method", "private").putExtra("pushMessage", new MessageV3(webUrl, params)));
    }

    /**
     * Advances the main looper by 1500 ms and runs everything due by then. That covers the delayed
     * reports but not a 5000 ms IntervalTask repost.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }
}
