/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before that point. BaseLogic builds its request queue from it.
 */
package per.xjx.signture.global;

import android.app.Application;

public class APPApplication extends Application {

    private static APPApplication application = null;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static final APPApplication getInstance() {
        return application;
    }
}
