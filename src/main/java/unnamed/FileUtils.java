package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Files of the assistant page: one directory per name under the download directory (system
 * property cashier.downloadDir, default ./download), holding
 * &lt;version&gt;/winpos_install_&lt;version&gt;.exe, its .json record and the icon.
 */
public final class FileUtils {

    public static File getDir(String name) {
        File root = new File(System.getProperty("cashier.downloadDir", System.getProperty("user.dir") + "/download"));
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    public static File getDownloadFile(String brand, String version) {
        return versionFile(brand, version, "winpos_install_" + version + ".exe");
    }

    public static File getRecordFile(String brand, String version) {
        return versionFile(brand, version, "winpos_install_" + version + ".json");
    }

    public static File getIconFile(String brand, String version) {
        return versionFile(brand, version, "icon_" + version + ".png");
    }

    private static File versionFile(String brand, String version, String fileName) {
        File dir = new File(getDir(brand), version);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    public static String readFile(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    /** True when the file exists and its md5 (hex) equals the given one, ignoring case. */
    public static boolean checkMd5(File file, String md5) {
        if (file == null || !file.isFile() || md5 == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            Log.error("FileUtils", "md5 of " + file + " failed", e);
            return false;
        }
    }

    public static void deleteEmptyDir(File dir) {
        String[] names = dir == null ? null : dir.list();
        if (names != null && names.length == 0) {
            dir.delete();
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }
}
