/*
 * Searches the version subfolders of a download folder for an installer that has a readable JSON
 * description and an exe whose md5 matches the one in that JSON. findMatchingInfo sorts the
 * subfolders newest first and checks each in turn. observeSafeVersion scans the base-exe folder
 * with no filter and deletes nothing. findVersionInfo scans the brand folder, keeps the newest
 * folder whose version matches, and deletes the folders that don't match and every folder after
 * the match.
 */
package unnamed;

import com.sankuai.win.assistant.repository.bean.NetInfoBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeVersionRepository {
    public static NetInfoWrap findVersionInfo(String versionStr) {
        File baseExeDowloadDir = FileUtils.getDir(GlobalConfig.brandName);
        NetInfoWrap netInfoWrap = SafeVersionRepository.findMatchingInfo(baseExeDowloadDir, true, new VersionMatchFilter(versionStr));
        return netInfoWrap;
    }

    public static Observable<NetInfoWrap> observeSafeVersion() {
        return Observable.create(new SafeVersionSubscriber()).subscribeOn(Schedulers.io());
    }

    static NetInfoWrap findMatchingInfo(File parentDir, boolean deleteOthers, NetInfoFilter filter) {
        Log.info("CheckSafeVersionRepository", "check file:" + parentDir);
        NetInfoWrap netInfoWrap = null;
        File[] subDirFiles = parentDir.listFiles(new DirectoryFilter());
        Log.info("CheckSafeVersionRepository", "subDirFiles:" + (subDirFiles == null ? null : Integer.valueOf(subDirFiles.length)));
        // A null listing (the path is not a readable folder) or a folder with no subfolders
        // returns null.
        if (subDirFiles != null && subDirFiles.length != 0) {
            // Arrays.asList is backed by the array, so sorting dirList also reorders subDirFiles.
            List<File> dirList = Arrays.asList(subDirFiles);
            // newest version directory first
            Collections.sort(dirList, new FileVersionComparator());
            int foundCount = 0;
            for (File file : dirList) {
                // In delete mode, once one match has been kept, every later (older) folder is
                // deleted without being read.
                if (deleteOthers && foundCount >= 1) {
                    SafeVersionRepository.deleteRecursively(file);
                    continue;
                }
                NetInfoWrap tmpNetInfoWrap = SafeVersionRepository.readInstallInfo(file);
                // A folder that can't be read or fails the md5 check is skipped and left on disk,
                // unless it comes after a match in delete mode.
                if (tmpNetInfoWrap == null) continue;
                // A readable folder rejected by the filter is deleted in either mode, and with a
                // null filter every readable folder is accepted.
                if (filter != null && !filter.accept(tmpNetInfoWrap)) {
                    SafeVersionRepository.deleteRecursively(file);
                    continue;
                }
                Log.info("CheckSafeVersionRepository", "tmpNetInfoWrap:" + tmpNetInfoWrap + " file:" + file);
                if (tmpNetInfoWrap == null) continue;
                if (netInfoWrap == null) {
                    netInfoWrap = tmpNetInfoWrap;
                }
                // Without deleteOthers, the first accepted folder, which is the newest, ends the
                // scan.
                if (!deleteOthers) break;
                ++foundCount;
            }
            Log.info("CheckSafeVersionRepository", "safeVersion netInfoWrap:" + netInfoWrap);
        }
        return netInfoWrap;
    }

    /**
     * Deletes depth first, removing the children before the folder itself because File.delete
     * fails on a non-empty folder. The result of each delete is not checked.
     */
    private static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            SafeVersionRepository.deleteRecursively(f);
        }
        file.delete();
    }

    /**
     * Returns a wrap flagged as local only when the JSON parses and the exe's md5 matches it. It
     * returns null for a missing folder, an md5 mismatch or any exception while reading.
     */
    private static NetInfoWrap readInstallInfo(File dirFile) {
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) {
            return null;
        }
        try {
            File[] files = dirFile.listFiles();
            // Both files must be named winpos_install_*, and for each suffix the first match in
            // listing order is used.
            File exeFile = SafeVersionRepository.findFileBySuffix(files, ".exe");
            File jsonFile = SafeVersionRepository.findFileBySuffix(files, ".json");
            Log.info("CheckSafeVersionRepository", "getFile exe:" + exeFile + ", json:" + jsonFile);
            String jsonStr = FileUtils.readFile(jsonFile, Charset.forName("UTF-8"));
            Log.info("CheckSafeVersionRepository", "jsonStr:" + jsonStr);
            NetInfoBean netInfoBean = JsonUtils.fromJson(jsonStr, NetInfoBean.class);
            Log.info("CheckSafeVersionRepository", "netInfoBean:" + netInfoBean);
            if (jsonStr != null && netInfoBean != null) {
                boolean checked = FileUtils.checkMd5(exeFile, netInfoBean.getMd5());
                Log.info("CheckSafeVersionRepository", "checked:" + checked);
                if (!checked) {
                    return null;
                }
                NetInfoWrap netInfoWrap = new NetInfoWrap();
                netInfoWrap.setLocalInfo(true);
                netInfoWrap.setMNetInfoBean(netInfoBean);
                netInfoWrap.setMInstallExe(exeFile);
                return netInfoWrap;
            }
            return null;
        }
        catch (Exception e) {
            return null;
        }
    }

    private static File findFileBySuffix(File[] files, String suffix) {
        if (files == null) {
            return null;
        }
        for (File f : files) {
            String name = f.getName();
            if (!name.startsWith("winpos_install_") || !name.endsWith(suffix)) continue;
            return f;
        }
        return null;
    }

    /**
     * The plain name is what FileVersionComparator uses as the version, so version folders must be
     * named like 1.2.3 or v1.2.3.
     */
    public static String getFileName(File f) {
        String fileName = f.getName();
        return fileName;
    }
}
