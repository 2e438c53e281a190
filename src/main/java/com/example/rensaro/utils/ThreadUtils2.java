/*
 * Runs background work on one static fixed-size pool and hands work to the main thread through a
 * Handler on the main Looper.
 */
package com.example.rensaro.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils2 {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The pool has at least five threads: 8 processors give 8, and 2 give 5. Core and maximum
     * sizes match, so the 30-second keep-alive never shrinks the pool.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    private static final int KEEP_ALIVE_SECONDS = 30;
    /**
     * With every thread busy and 128 tasks queued, further submissions throw
     * RejectedExecutionException.
     */
    private static final int QUEUE_CAPACITY = 128;
    private static ThreadPoolExecutor executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        executor = new ThreadPoolExecutor(
                POOL_SIZE,
                POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(QUEUE_CAPACITY)
        );
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runOnUiThread(Runnable r) {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * The pooled task only posts r, so r itself runs on the main thread.
     */
    public static void executeAndPost(final Runnable r) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(r);
            }
        });
    }
}
