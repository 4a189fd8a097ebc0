/*
 * Repeats work on the main looper every intervalMillis, and the first run also waits a full
 * interval. After each run the inner runnable reposts itself only while active, so stop ends the
 * cycle even when called from inside work. start removes any pending copy first, so repeated
 * starts leave just one pending run.
 */
package com.growingio.android.sdk.collection;

import com.growingio.android.sdk.utils.Scheduler;

public class IntervalTask {
    private final Runnable work;
    private final long intervalMillis;
    private boolean active;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            work.run();
            if (active) {
                Scheduler.postDelayed(this, intervalMillis);
            }
        }
    };

    public IntervalTask(Runnable work, long intervalMillis) {
        this.work = work;
        this.intervalMillis = intervalMillis;
    }

    public void start() {
        active = true;
        Scheduler.removeCallbacks(runnable);
        Scheduler.postDelayed(runnable, intervalMillis);
    }

    public void stop() {
        active = false;
        Scheduler.removeCallbacks(runnable);
    }

    public boolean isActive() {
        return active;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
