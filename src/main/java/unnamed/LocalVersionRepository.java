/*
 * Finds the installed version by reading the application path from the auto-start registry value.
 * It then scans the lib folder next to that executable for cashier_*.jar files and keeps the
 * highest version. observeLocalVersion does this on the IO scheduler through
 * LocalVersionSubscriber, and any failure becomes an empty LocalInfo instead of an error.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class LocalVersionRepository {
    public static Observable<LocalInfo> observeLocalVersion() {
        // onErrorReturn turns a stream error into an empty LocalInfo, and subscribeOn moves the
        // registry and disk reads off the subscribing thread.
        return Observable.create(new LocalVersionSubscriber()).onErrorReturn(new ErrorToEmptyInfoFunction()).subscribeOn(Schedulers.io());
    }

    static LocalInfo readLocalInfo() {
        LocalInfo ret = new LocalInfo();
        // Every exception is caught and logged, so the caller always gets a LocalInfo, which stays
        // empty unless fillLocalInfo set its installed fields.
        try {
            String appPath = RegistryReader.getAutoStartValue();
            Log.info("CheckLocalVersionRepository", "appPath=" + appPath);
            LocalVersionRepository.fillLocalInfo(ret, appPath);
        }
        catch (NullPointerException e) {
            Log.error("CheckLocalVersionRepository", "parse getRunPath occur exception", e);
        }
        catch (IllegalArgumentException e) {
            Log.error("CheckLocalVersionRepository", "parse getRunPath occur exception", e);
        }
        catch (IllegalAccessException e) {
            Log.error("CheckLocalVersionRepository", "parseLocal occur exception", e);
        }
        catch (IOException e) {
            Log.error("CheckLocalVersionRepository", "parse getRunPath occur exception", e);
        }
        catch (InvocationTargetException e) {
            Log.error("CheckLocalVersionRepository", "parse getRunPath occur exception", e);
        }
        catch (Exception e) {
            Log.error("CheckLocalVersionRepository", "parse getRunPath occur exception", e);
        }
        return ret;
    }

    private static void fillLocalInfo(LocalInfo ret, String appPath) {
        if (ret == null || EmptyUtils.isEmpty(appPath)) {
            return;
        }
        File file = new File(appPath);
        if (!file.exists() || !file.isFile()) {
            return;
        }
        File parentFile = file.getParentFile();
        File libDirFile = new File(parentFile, "lib");
        // The lib folder must exist and must not be a plain file.
        if (!libDirFile.exists() || libDirFile.isFile()) {
            return;
        }
        File[] cashierJars = libDirFile.listFiles(new CashierJarFilter());
        String lastVersion = null;
        // If listFiles returns null, this loop throws NullPointerException, and readLocalInfo
        // catches and logs it.
        for (File f : cashierJars) {
            String version = LocalVersionRepository.extractVersion(f.getName());
            if (lastVersion == null) {
                lastVersion = version;
                continue;
            }
            // Keeps the higher version. Given cashier_1.2.jar and then cashier_1.10.jar,
            // compareVersions("1.2", "1.10") is negative ("02" is less than "10"), so lastVersion
            // becomes 1.10.
            if (VersionUtils.compareVersions(lastVersion, version) >= 0) continue;
            lastVersion = version;
        }
        Log.info("CheckLocalVersionRepository", "lastVersion:" + lastVersion);
        // The installed flag, version and path are set only when a non-empty version was found.
        if (!EmptyUtils.isEmpty(lastVersion)) {
            ret.setMInstalled(true);
            ret.setMInstalledVersion(lastVersion);
            ret.setMLocalPath(appPath);
        }
    }

    private static String extractVersion(String fileName) {
        // Takes the text between the last underscore and the last dot, so cashier_3.1.0.jar gives
        // 3.1.0. It returns an empty string when there is no underscore or no dot after it.
        int startIndex = fileName.lastIndexOf("_");
        int endIndex = fileName.lastIndexOf(".");
        if (endIndex > startIndex && startIndex >= 0) {
            return fileName.substring(startIndex + 1, endIndex);
        }
        return "";
    }
}
