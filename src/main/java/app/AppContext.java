/*
 * A static holder for the Application: init stores it, and every getter returns that same object,
 * typed as Application or as Context.
 */
package app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application so that code without a Context (static initialisers, repositories,
 * utils) can reach it. The App class calls {@link #init(Application)} first thing in onCreate.
 */
public class AppContext {

    /**
     * Null until init runs, so a getter called earlier returns null; a later init call replaces
     * the value.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getInstance() {
        return application;
    }
}
