/*
 * Eager singleton that records activities and, on exit, finishes each one and then kills the
 * current process.
 */
package com.norvano.manager;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/** 游戏的界面，退出时全部关闭 */
public class KLAppManager {
    private static final KLAppManager instance = new KLAppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static KLAppManager getInstance() {
        return instance;
    }

    /**
     * Duplicates are not checked, so adding the same activity twice makes exitApp finish it twice.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exitApp() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Clearing drops the references before the process is killed.
        activities.clear();
        // Kills the current process at once, so code after exitApp in the caller does not run.
        Process.killProcess(Process.myPid());
    }
}
