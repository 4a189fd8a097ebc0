/*
 * Wraps the first child of a window's root view inside this FrameLayout so that the window's
 * touch, layout and scroll events pass through it. The constructor first scans the child's view
 * tree for running animations. If a finite one is running, it skips the hook and schedules the
 * shared rehook task. Otherwise it moves the child into itself, restores focus and restarts any
 * infinite animations it found. While attached it listens for layout and scroll changes. Touch
 * downs reschedule the interval task, and touch ups in a top-level window post touch-up tasks.
 */
package com.growingio.android.sdk.collection;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

import com.growingio.android.sdk.utils.GLog;
import com.growingio.android.sdk.utils.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class HViewGroup extends FrameLayout {

    /**
     * Set as a side effect of getAnimationDuration during the constructor's scan.
     */
    private boolean hasInfiniteAnimation = false;
    private boolean hasFiniteAnimation = false;
    /**
     * Filled only by the constructor's scan and set to null once hooking completes, so the scan
     * cannot run again afterwards.
     */
    private List<Animation> pendingAnimations = new ArrayList<>();
    MessageProcessor messageProcessor;
    private IntervalTask intervalTask;
    private View contentView;

    public HViewGroup(Context context, ViewGroup rootView) {
        super(context);
        rootView.requestLayout();

        messageProcessor = getMessageProcessor();

        final View subView = rootView.getChildAt(0);
        // Must run before the check below, because it also sets both flags and collects the
        // infinite animations.
        long duration = getViewAnimationDuration(subView);
        // Both conditions are needed: a finite animation whose total duration is 0 does not delay
        // the hook.
        if (hasFiniteAnimation && duration > 0) {
            // 有动画正在执行时跳过hook，待动画结束后再rehook
            if (this instanceof PHViewGroup && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Log.i("GIO.HookedViewGroup", "Can't hook PopupWindow with Animations on Lollipop or below, please use Animators instead.");
                GrowingIO.ignoredView(rootView);
                return;
            }

            // rehookTask is static, so removing it first leaves one pending rehook across all
            // instances; a 300 ms animation gives a rehook after 800 ms.
            Scheduler.removeCallbacks(rehookTask);
            Scheduler.postDelayed(rehookTask, duration + 500L);
            GLog.d("GIO.HookedViewGroup", "skip hook for " + rootView + " rehook after " + (duration + 500L)
                    + " have infinite " + hasInfiniteAnimation);
            return;
        }

        // 记住窗口中被focus到的元素
        final View focusedView = subView.findFocus();

        // A view can have only one parent, so the child leaves the root before it is added here,
        // and this wrapper then takes the child's old index 0.
        rootView.removeViewAt(0);
        setContent(subView);
        rootView.addView(this, 0);

        // 重新获得焦点
        if (focusedView != null) {
            // Focus was captured before the child was detached and is requested again under the
            // wrapper.
            focusedView.requestFocus();
        }

        // 重新启动收集到的无限循环动画
        for (Animation animation : pendingAnimations) {
            animation.startNow();
        }
        pendingAnimations = null;


        GLog.d("GIO.HookedViewGroup", "hooked window " + rootView);
    }

    public void setIntervalTask(IntervalTask intervalTask) {
        this.intervalTask = intervalTask;
    }

    Runnable hookTask = new HookRunnable(this);

    private static Runnable rehookTask = new RehookRunnable();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listeners are added on attach and removed on detach, so they run only while this
        // view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Before Jelly Bean only the older method name exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        } else {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this);

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ScrollChangedListener(this);

    /**
     * Protected so subclasses can supply another processor; the default is the shared instance.
     */
    protected MessageProcessor getMessageProcessor() {
        return MessageProcessor.getInstance();
    }

    private void setContent(View subView) {
        // Only one content view is kept; a previous one is removed before the new one is added.
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = subView;
        addView(contentView);
    }

    /**
     * 返回View树中正在执行的有限动画的最长时长.
     */
    private long getViewAnimationDuration(View subView) {
        long dur = 0;

        Animation anim = subView.getAnimation();
        // Only animations that have started and not ended count.
        if (anim != null && anim.hasStarted() && !anim.hasEnded()) { // no need to process ended animation
            dur = getAnimationDuration(anim);
        }

        if (subView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) subView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                // The tree is searched depth-first, and the longest duration anywhere wins.
                dur = Math.max(dur, getViewAnimationDuration(child));
            }
        }

        return dur;
    }

    private long getAnimationDuration(Animation anim) {
        long dur = 0;

        if (anim instanceof AnimationSet) {
            // A set counts as its longest member, not the sum: members of 200 and 500 ms give 500.
            List<Animation> subAnimations = ((AnimationSet) anim).getAnimations();
            for (Animation subAnim : subAnimations) {
                dur = Math.max(dur, getAnimationDuration(subAnim));
            }
        } else {
            if (anim.getRepeatCount() != Animation.INFINITE) {
                // It plays repeatCount + 1 times: a duration of 300 with repeatCount 2 gives 900.
                dur = anim.getDuration() * (anim.getRepeatCount() + 1);

                GLog.d("GIO.HookedViewGroup", "got " + anim + " duration=" + dur);
                hasFiniteAnimation = true;
            } else {
                // An infinite animation adds nothing to the duration but is remembered so it can
                // be restarted after hooking.
                hasInfiniteAnimation = true;
                pendingAnimations.add(anim);
                GLog.d("GIO.HookedViewGroup", "got infinite " + anim);
            }
        }

        return dur;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking removes the pointer-index bits, so only the action kind is switched on.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (intervalTask != null) {
                    // 1s后重新启动间隔任务
                    Scheduler.removeCallbacks(intervalTask.getRunnable());
                    // The pending run is always cancelled but is re-posted only while the task is
                    // active.
                    if (intervalTask.isActive()) {
                        Scheduler.postDelayed(intervalTask.getRunnable(), 1000L);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:

                if (!GConfig.getInstance().isEnabled()) {
                    return super.onInterceptTouchEvent(ev);
                }

                ViewParent parent = getParent();
                boolean deliverTouchDown = false;
                // This is true only when the wrapper's parent is a ViewGroup whose own parent is
                // not a ViewGroup, which means the parent is the hierarchy's root.
                if (parent != null && parent instanceof ViewGroup) {
                    ViewParent topParent = parent.getParent();
                    if (topParent != null && !(topParent instanceof ViewGroup)) { // just for the top-level
                        deliverTouchDown = true;
                    }
                }
                if (deliverTouchDown) {
                    // The touch-up handling runs once right away and again 200 ms later.
                    Scheduler.post(new TouchUpTask(this));
                    // 200ms后再处理一次
                    Scheduler.postDelayed(new DelayedTouchUpTask(this), 200L);
                }

                break;
        }
        // The result always comes from super, so the wrapper watches touches without taking them
        // from its children.
        return super.onInterceptTouchEvent(ev);
    }
}
