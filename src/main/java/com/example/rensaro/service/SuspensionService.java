/*
 * Keeps a floating cat view drawn over other apps while this app is not in the foreground.
 * onCreate builds overlay layout parameters and the view, adds it, and posts three runnables on
 * one Handler: PositionUpdater shows the view and moves its window about every refreshIntervalMs,
 * PersonRefresher calls the view's f() every 10 seconds, and ForegroundChecker polls every 200 ms
 * to add or remove the view and its two tasks. The runnables share viewAdded, inForeground,
 * personView and the static layoutParams. onStartCommand promotes the service to the foreground
 * and schedules a widget-update broadcast 30 seconds later. Receivers delays a start after boot by
 * two minutes.
 */
package com.example.rensaro.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.example.rensaro.R;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.view.persion.BasePersonView;
import com.example.rensaro.view.persion.YellowCatPersionView;

import java.util.ArrayList;
import java.util.List;

public class SuspensionService extends Service {

    /*
     * 窗口管理对象
     */
    private WindowManager windowManager;

    /*
     * 人物布局参数对象
     */
    public static WindowManager.LayoutParams layoutParams = null;

    /* AppActivity sends the app to the home screen with the back key */
    public static boolean isAppInBackground = false;

    /* AppActivity clears it on every resume */
    public static boolean sessionActive = false;

    /* 基础尺寸 */
    private final int baseSize = 10;

    /*
     * 人物绘制视图
     */
    private BasePersonView personView;

    /*
     * 消息处理器
     */
    private final Handler handler = new Handler();

    /*
     * 刷新悬浮窗显示(更新坐标)
     */
    private final PositionUpdater positionUpdater = new PositionUpdater();

    /*
     * 检查应用前台状态
     */
    private final ForegroundChecker foregroundChecker = new ForegroundChecker();

    /*
     * 刷新人物状态
     */
    private final PersonRefresher personRefresher = new PersonRefresher();


    /**
     * Target period in milliseconds between PositionUpdater runs; a run that takes longer than
     * this reposts at once instead of waiting.
     */
    public static int refreshIntervalMs = 20;
    /*
     * 监听系统广播
     */
    private final Receivers screenReceiver = new Receivers();

    /*
     * 人物状态
     */
    int personState = 1;

    /*
     * 是否已添加视图
     */
    boolean viewAdded = false;

    /*
     * 是否在前台运行
     */
    boolean inForeground = false;

    /*
     * 是否已启动服务
     */
    boolean started = false;

    /**
     * 刷新悬浮窗位置
     */
    class PositionUpdater implements Runnable {
        @Override
        public void run() {
             // Timing the work keeps the period at refreshIntervalMs in total, rather than the
             // work time plus the interval.
             long startTime = System.currentTimeMillis();

            try {
                /*
                 * 当应用在后台时尝试重绘
                 */
                if (!inForeground) {
                    // addPersonView adds the view as INVISIBLE, so it first appears on this pass,
                    // after the window exists.
                    personView.setVisibility(View.VISIBLE);
                    personView.invalidate();
                }

                /* 更新位置信息 */
                layoutParams.x = (int) personView.getX();
                // The view tracks its own x and y; copying them into layoutParams and calling
                // updateViewLayout moves the whole overlay window, which is anchored top-left by
                // startFloating.
                layoutParams.y = (int) personView.getY();
                // WindowManager throws if the view is not attached, which ends in the catch below
                // and stops the service.
                windowManager.updateViewLayout(personView, layoutParams);

                /* 检查触摸状态 */
                if (personView.getOnPerson() == 1 && System.currentTimeMillis() - personView.getTouchDownTime() > 1000) {
                    /* 触摸超时，重置触摸状态 */
                    personView.setOnPerson(0);
                }

                // Worked example: with the default 20 ms interval, a run taking 5 ms is reposted
                // after 15 ms, and a run taking 25 ms is reposted immediately.
                long elapsedTime = System.currentTimeMillis() - startTime;

                if (elapsedTime < refreshIntervalMs) {
                    /* 如果刷新时间小于刷新间隔，等待剩余的时间后再执行 */
                    handler.postDelayed(this, refreshIntervalMs - elapsedTime);
                } else {
                    /* 立即执行下次任务 */
                    handler.post(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The run does not repost after an exception, and stopSelf leads to onDestroy
                // clearing the other callbacks.
                showErrorAndStop(e);
            }
        }
    }

    /**
     * Shows a fixed toast whatever the exception, then stopSelf, so onDestroy removes the
     * callbacks, the view and the receiver.
     */
    private void showErrorAndStop(Exception e) {
        Toast.makeText(this, "Abnormal startup of desktop meow floating window", Toast.LENGTH_LONG).show();
        stopSelf();
    }

    /**
     * 刷新小猫状态
     */
    class PersonRefresher implements Runnable {
        @Override
        public void run() {
            try {
                // Reposting before calling f() keeps the 10-second cadence independent of how long
                // f() takes.
                handler.postDelayed(this, 10000);
                personView.f();
            } catch (Exception e) {
                e.printStackTrace();
                showErrorAndStop(e);
            }
        }
    }

    /**
     * 检查前台应用
     */
    class ForegroundChecker implements Runnable {
        @Override
        public void run() {
            // Polled every 200 ms; PositionUpdater reads this flag to decide whether to force the
            // view visible.
            inForeground = isAppForeground();

            if (!inForeground) {
                /* 当应用进入后台且视图未添加时，添加视图 */
                if (!viewAdded) {
                    // Restarting both tasks here matters because the branch below removed them;
                    // viewAdded guards against posting them twice while the view is already up.
                    addPersonView();
                    handler.post(positionUpdater);
                    handler.postDelayed(personRefresher, 10);
                }
            } else if (isAppForeground()) {
                /* 当应用在前台时，移除对应的执行任务 */
                handler.removeCallbacks(positionUpdater);
                // Callbacks are removed before the view so that no queued PositionUpdater calls
                // updateViewLayout on a detached view.
                handler.removeCallbacks(personRefresher);
                removePersonView();
            }

            // Reposts in every case; only onDestroy stops this loop.
            handler.postDelayed(this, 200);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    /*
     * 获取所有桌面应用
     */
    private List<String> queryHomePackages() {
        // Collects package names of activities that resolve ACTION_MAIN with CATEGORY_HOME,
        // meaning launchers; a package with several such activities appears more than once.
        List<String> homePackages = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(homeIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            homePackages.add(resolveInfo.activityInfo.packageName);
        }

        return homePackages;
    }

    // Windows lifecycle

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered once per service instance, matching the single
        // unregisterReceiver call in onDestroy.
        startFloating();
        registerScreenReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Called on every start so a start through startForegroundService (boot alarm on Android O
        // and later) is promoted to the foreground as the platform requires.
        startForegroundNotice();

//               Report to widget that the service is currently activated
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // On Android 12 and later without the exact-alarm permission, setExact would throw a
        // SecurityException, so the widget alarm is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !mgr.canScheduleExactAlarms()){
            return START_STICKY;
        }

        Intent service = new Intent();
        service.setAction("rensaro.appwidget.action.UPDATE");
        service.setPackage(getPackageName());
        // Request code 0 and the same intent yield an equal PendingIntent each time, so each start
        // command replaces the previously scheduled alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(),0,service,PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fires 30,000 ms from now on the wall clock, also while the device is in Doze.
            mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30 * 1000, pendingIntent);
        } else {
            mgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+30 * 1000, pendingIntent);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before the view so no runnable touches a removed view; the
        // receiver registered in onCreate is released last.
        super.onDestroy();
        handler.removeCallbacks(positionUpdater);
        handler.removeCallbacks(personRefresher);
        handler.removeCallbacks(foregroundChecker);
        removePersonView();
        unregisterReceiver(screenReceiver);
    }

    // FOREGROUND SERVICE ---------------------------------------------------------------

    /**
     * 开启前台服务提示
     */
    @SuppressLint("ObsoleteSdkInt")
    private void startForegroundNotice() {
        // 1.获取通知管理器
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 2.创建意图-->PendingIntent pIntent
        Intent resultIntent = new Intent(this, AppActivity.class);
        Notification notification;

        // From Android Q the notification uses the platform builder with a high-importance
        // channel; older versions use NotificationCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 3.创建通知渠道
            NotificationChannel channel = new NotificationChannel("meow_channel_001", "小组件更新", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
            // 4.创建通知栏（不同service构造类不同）
            Notification.Builder builder = new Notification.Builder(this);
            // 5.设置通知渠道id
            builder.setChannelId("meow_channel_001");
            // 6.创建pIntent（在启动android12版本及以上跳转功能模块时需要隐式调起flag）
            PendingIntent pIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require every PendingIntent to state its mutability
                // explicitly.
                pIntent = PendingIntent.getActivity(this, 123, resultIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getActivity(this, 123, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
            }
            // 7.创建通知
            notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pIntent)
                    .build();
            // 8.启动前台服务
            startForeground(2659, notification);
        } else {
            // 3.安卓8.0以下无需创建渠道，其他同安卓8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O, so on O and P a low-importance channel with
                // the same id is created; before O the channel id is ignored.
                NotificationChannel channel = new NotificationChannel("meow_channel_001", "小组件更新", NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 123, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);


            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "meow_channel_001");
            notification = builder.setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(getResources().getString(R.string.viewing_cats))
                    .setContentIntent(pendingIntent).build();

            // start the service as a foreground service
            startForeground(2659, notification);
        }
    }

    // 创建
    public void createPersonView() {
        try {
            /* 创建人物视图 */
            personState = SpUtils.INSTANCE.getInt("stateCat", 1);
            personView = new YellowCatPersionView(this, personState);

            /* 设置初始位置 */
            layoutParams.x = (int) personView.getX();
            layoutParams.y = (int) personView.getY();
            // The window is sized to the sprite bitmap, so it covers only the cat and not the
            // screen.
            layoutParams.width = personView.getBmpW();
            layoutParams.height = personView.getBmpH();
        } catch (Exception e) {
            e.printStackTrace();
            // If this fails, personView may stay null and the service stops.
            showErrorAndStop(e);
        }
    }

    /**
     * 添加小猫视图
     */
    private void addPersonView() {
        try {
            // The flag is set before addView and stays true even if addView throws, because the
            // exception is swallowed; ForegroundChecker then does not retry until removePersonView
            // clears it.
            viewAdded = true;
            personView.setVisibility(View.INVISIBLE);
            windowManager.addView(personView, layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * 获取当前前台应用
     */
    private String getForegroundPackage(Context context) {
        // From Lollipop, picks the usage-stats entry with the latest last-use time in the past
        // hour (1000 * 3600 = 3,600,000 ms); for entries used at 100, 250 and 200, j ends on the
        // second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (usm != null) {
                long now = System.currentTimeMillis();
                List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 1000 * 3600, now);
                if (stats != null && !stats.isEmpty()) {
                    int j = 0;
                    for (int i = 0; i < stats.size(); i++) {
                        if (stats.get(i).getLastTimeUsed() > stats.get(j).getLastTimeUsed()) {
                            j = i;
                        }
                    }
                    return stats.get(j).getPackageName();
                }
                // An empty string means no stats came back, as when usage access has not been
                // granted; null means the usage-stats service is unavailable.
                return "";
            }
            return null;
        } else {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Before Lollipop, the package of the top activity of the most recent task is
            // returned.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentName = taskInfo.get(0).topActivity;
            return componentName.getPackageName();
        }
    }

    /**
     * 判断本应用是否在前台
     */
    public boolean isAppForeground() {
        // Finds the first running process whose name equals the package name and reports true only
        // if its importance is IMPORTANCE_FOREGROUND; a null list or no match gives false.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> taskList = manager.getRunningAppProcesses();

        boolean isAppRunning = false;
        //跳过空项（否则null.processName会出错闪退）
        if (null == taskList) {
            return false;
        } else {
            for (ActivityManager.RunningAppProcessInfo task : taskList) {
                if ((null != task) && (task.processName.equals(getPackageName()))) {
                    isAppRunning = task.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    break;
                }
            }
        }

        return isAppRunning;
    }

    /**
     * 检测手机状态的广播接收者
     */
    public static class Receivers extends BroadcastReceiver {
        /**
         * 开机自动启动悬浮窗口
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            try {
                SharedPreferences sp = context.getSharedPreferences("person_show_name", Context.MODE_PRIVATE);

                // A null action would make this switch throw, and the catch below swallows it.
                switch (intent.getAction()) {
                    /* 开机广播 */
                    case Intent.ACTION_BOOT_COMPLETED:
                        /* 延时2分钟启动服务 */
                        if (sp.getBoolean("boot_startup", true) && sp.getBoolean("person_visible", true)) {
                            // The delay uses an alarm, so the start survives the process dying
                            // within those two minutes.
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            Intent svc = new Intent(context, SuspensionService.class);
                            // From Android O a foreground-service PendingIntent lets the start
                            // happen from the background; onStartCommand then calls
                            // startForeground.
                            PendingIntent pi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    ? PendingIntent.getForegroundService(context, 0, svc, PendingIntent.FLAG_IMMUTABLE)
                                    : PendingIntent.getService(context, 0, svc, PendingIntent.FLAG_IMMUTABLE);
                            // Uses time since boot, 2 * 60 * 1000 = 120,000 ms ahead, and wakes
                            // the device; set is not exact, so the start may come later.
                            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 2 * 60 * 1000, pi);
                        }
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        SpUtils.INSTANCE.putBoolean("screen_on", true);
                        break;
                    case Intent.ACTION_SCREEN_ON:
                        SpUtils.INSTANCE.putBoolean("screen_on", false);
                        break;
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 注册开关屏幕广播监听
     */
    private void registerScreenReceiver(){
        // Screen on and off broadcasts reach only receivers registered at runtime, not ones
        // declared in the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON); //开屏
        filter.addAction(Intent.ACTION_SCREEN_OFF); //锁屏
        registerReceiver(screenReceiver, filter);
    }

    /**
     * 启动悬浮窗口
     */
    @SuppressLint("RtlHardcoded")
    private void startFloating() {
        // The null check makes this setup run only once per service instance.
        if (windowManager == null) {
            /* 初始化布局参数 */
            layoutParams = new WindowManager.LayoutParams();
            windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            /* 设置悬浮窗类型 */
            int type = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            layoutParams.type = type;

            /* 设置窗口格式与标志 */
            layoutParams.format = PixelFormat.RGBA_8888; // 设置透明效果
            // Being not focusable also lets touches outside the cat's window reach the app behind
            // it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            ; // 保持屏幕常亮且不获取焦点

            // With top-left gravity, x and y are offsets from the screen's top-left corner, so the
            // view's own coordinates map directly onto the window.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;// 设置重心位置为左上角

            /* 创建人物布局，并添加小猫视图，绘制小猫窗口 */
            createPersonView();
            // The view must be created before it is added; inForeground is read next so the first
            // PositionUpdater run knows whether to reveal it.
            addPersonView();
            inForeground = isAppForeground();

            handler.post(positionUpdater);
            handler.post(personRefresher);
            // If the app is in the foreground at this point, the first ForegroundChecker run
            // removes the view again.
            handler.post(foregroundChecker);
        }
    }

    /*
     * 如果屏幕旋转发生变化，重绘视图
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs on every configuration change, not only rotation, and needs personView to exist.
        personView.d();
    }

    /**
     * 删除小猫视图
     */
    private void removePersonView() {
        try {
            // removeView throws when the view is not attached, and that is swallowed, so a second
            // removal (from ForegroundChecker, then onDestroy) only clears the flag.
            viewAdded = false;
            windowManager.removeView(personView);
        } catch (Exception e) {
        }
    }
}
