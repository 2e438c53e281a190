/*
 * Keeps a process-wide record of open activities in a static Stack with the newest on top, plus a
 * weak reference to the activity last passed to setCurrentActivity. Every instance method works on
 * these static fields, so all callers of getInstance share one stack. removeActivity is the only
 * path that fires the listener's removal and empty-stack callbacks. killActivity,
 * finishTopActivity and finishAllActivities finish entries and drop them, while
 * finishActivityOfClass and finishAllExcept only finish them. The stack stays null until
 * addActivity or initActivityStack runs.
 */
package com.example.rensaro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * <pre>
 *   desc   : activity栈管理类
 *
 * </pre>
 */
public class AppManager {

    /**
     * Entries may repeat, since add never checks whether the activity is already present.
     */
    private static Stack<Activity> activityStack; // 追踪所有的activity
    private static AppManager instance;
    /**
     * Weak, so recording an activity here does not keep it alive; get() returns null once it has
     * been collected.
     */
    private static WeakReference<Activity> currentActivityRef; //追踪当前的activity
    /**
     * One listener at a time; setListener replaces any earlier one, and null turns the callbacks
     * off.
     */
    private static ActivityListener listener;  // 添加一个事件监听器

    /**
     * 单一实例
     */
    private AppManager() {
    }

    // 添加Activity到堆栈
    public void addActivity(Activity activity) {
        Log.d("AppManager", "addActivity: " + activity.getClass().getSimpleName());
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // The listener is told after the push, so it already sees the new activity on top.
        activityStack.add(activity);
        // 通知监听器
        if (listener != null) {
            listener.onActivityAdded(activity);
        }
    }

    // 获取当前Activity（堆栈中最后一个压入的）
    public Activity getTopActivity() {
        if(activityStack == null) {
            return null;
        }
        Activity activity = null;
        if (!activityStack.empty()) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    // 结束当前Activity（堆栈中最后一个压入的）
    public void finishTopActivity() {
        if(activityStack == null || activityStack.empty()) {
            return;
        }

        // lastElement would throw when the stack exists but is empty, so that case returns above.
        Activity activity = activityStack.lastElement();
        Log.d("AppManager", "finishActivity: " + activity.getClass().getSimpleName());
        killActivity(activity);
    }

    /**
     * 获取通过setCurrentActivity记录的当前Activity
     */
    public Activity getCurrentActivity() {
        if(currentActivityRef == null){
            return null;
        }
        Activity activity = currentActivityRef.get();
        return activity;
    }

    /**
     * Returns the live stack rather than a copy, so changes made through it alter the manager's
     * state; null before any add or init.
     */
    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    // 查找指定类的Activity
    public Activity findActivity(Class<?> cls) {
        if(activityStack == null) {
            return null;
        }
        Activity activity = null;
        if (!activityStack.empty()) {
            Stack<Activity> reversedStack = new Stack<>();
            reversedStack.addAll(activityStack);
            Collections.reverse(reversedStack);
            // Walking the reversed copy from newest to oldest and overwriting on each match leaves
            // the oldest instance: with [A1, B, A2] and cls A, the result is A1. Matching is by
            // exact class, not subclass.
            for (Activity a : reversedStack) {
                if (a != null && a.getClass().equals(cls)) {
                    activity = a;
                }
            }
            if(activity != null){
                return activity;
            }
        }
        return null;
    }

    // 结束指定Activity
    public void killActivity(Activity activity) {
        // An activity absent from the stack is still finished, and the listener is not told of the
        // removal.
        if(activity != null && activityStack != null) {
            activity.finish();
            Log.d("AppManager", "killActivity: " + activity.getClass().getSimpleName());
            activityStack.remove(activity);
        }
    }

    // 结束指定类名的Activity
    public void finishActivityOfClass(Class<?> cls) {
        if(activityStack == null) {
            return;
        }
        Activity targetActivity = null;
        // Forward iteration keeps the last match, which is the most recently added instance of
        // exactly cls; it is finished but left in the stack.
        for (Activity activity : activityStack) {
            if (activity != null && activity.getClass().equals(cls)) {
                targetActivity = activity;
            }
        }
        if (targetActivity != null) {
            targetActivity.finish();
        }
    }

    // 从栈中移除指定的Activity（与finish()不同）
    public void removeActivity(Activity activity) {
        // Any exception, including one from the listener, is swallowed. onStackEmpty fires only
        // when a listener is set and the stack is empty afterwards, even if the activity was never
        // in it.
        try {
            if (activity != null && activityStack != null) {
                activityStack.remove(activity);
                // 通知监听器
                if (listener != null) {
                    listener.onActivityRemoved(activity);
                    // 如果栈为空，通知监听器
                    if (activityStack.isEmpty()) {
                        listener.onStackEmpty();
                    }
                }
            }
        }catch (Exception exception) {
        }
    }

    // 结束所有Activity
    public void finishAllActivities() {
        if (activityStack != null) {
            // Each pass finishes and pops the current top, so activities finish newest first.
            while (!activityStack.empty()) {
                killActivity(getTopActivity());
            }
            activityStack.clear();
        }
    }

    /**
     * 结束除指定类之外的所有Activity
     * */
    public void finishAllExcept(Class<?>... excludeClasses) {
        List<Class<?>> list = Arrays.asList(excludeClasses);
        if (activityStack != null) {
            Stack<Activity> tempStack = new Stack<>();
            // iterator.remove only drops entries from this copy, so the real stack keeps every
            // entry, including the finished ones.
            tempStack.addAll(activityStack);
            Iterator<Activity> iterator = tempStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity != null && list.contains(activity.getClass())) {
                    continue;
                }
                iterator.remove();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 初始化
     */
    public void initActivityStack() {
        // Entries already tracked are dropped without being finished.
        activityStack = new Stack<>();
    }

    /**
     * 退出应用程序
     */
    @Deprecated
    public void exitApp(Context context) {
        exitApplication(context);
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    // 设置当前的activity
    public static void setCurrentActivity(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
    }

    /**
     * Finishes every tracked activity, kills this package's background processes, then ends the VM
     * with System.exit(0). An exception at any step is swallowed, so a failure before the exit
     * leaves the process running. The lint suppression covers the permission that
     * killBackgroundProcesses declares.
     */
    @SuppressLint("MissingPermission")
    public void exitApplication(Context context) {
        try {
            finishAllActivities();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {

        }
    }

    public static void setListener(ActivityListener listener) {
        AppManager.listener = listener;
    }

    public static ActivityListener getListener() {
        return listener;
    }

    public interface ActivityListener {
        void onActivityAdded(Activity activity);
        void onStackEmpty();
        void onActivityRemoved(Activity activity);
    }
}
