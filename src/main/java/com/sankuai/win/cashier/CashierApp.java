/*
 * Starts the cashier program: it initializes the UI from the command-line arguments, forces the
 * default charset, installs a global uncaught-exception handler, preloads the splash image and
 * starts app initialization, then hands over to ExitEventProcess's waitForExit for "cashier".
 */
package com.sankuai.win.cashier;

import java.lang.reflect.Field;
import java.nio.charset.Charset;

import unnamed.AppInitManager;
import unnamed.CashierExceptionHandler;
import unnamed.ExitEventProcess;
import unnamed.ImagePreloader;
import unnamed.Log;
import unnamed.UiInitializer;

/**
 * Cashier App Main Entry
 */
public class CashierApp {
    public static void main(String[] args) {
        UiInitializer.init(args);

        try {
            // Overwrites Charset's private static cached default by reflection, so later
            // default-charset lookups yield UTF-8; any failure is only logged and startup
            // continues.
            Field charset = Charset.class.getDeclaredField("defaultCharset");
            charset.setAccessible(true);
            charset.set(null, Charset.forName("UTF-8"));
        } catch (Exception e) {
            Log.exception("CashierApp", e);
        }
        Thread.setDefaultUncaughtExceptionHandler(new CashierExceptionHandler());

        ImagePreloader.preload(new String[]{"/splash_bg.jpg"});

        // init something
        new AppInitManager().start();

        ExitEventProcess.getInstance("cashier").waitForExit();
    }
}
