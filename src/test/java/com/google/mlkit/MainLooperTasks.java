package com.google.mlkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

/** Waits for a task under Robolectric, whose tests run on the main thread: idles the main looper until the task completes. */
public final class MainLooperTasks {

    public static <T> Task<T> await(Task<T> task) throws InterruptedException {
        // Up to 600 rounds with a 100 ms sleep each, so about 60 seconds before the assertion
        // below fails.
        for (int i = 0; i < 600 && !task.isComplete(); i++) {
            // Tests hold the main thread, so work posted to the main looper runs only when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("The task did not complete in a minute", task.isComplete());
        return task;
    }
}
