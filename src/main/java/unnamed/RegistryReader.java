package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

public class RegistryReader {
    private static Preferences userPrefs = Preferences.userRoot();
    private static Preferences systemPrefs = Preferences.systemRoot();
    private static Class<? extends Preferences> preferencesClass = RegistryReader.userPrefs.getClass();
    private static Method openKeyMethod;
    private static Method closeKeyMethod;
    private static Method queryValueMethod;
    private static Method enumValueMethod;
    private static Method queryInfoKeyMethod;
    private static Method enumKeyMethod;
    private static Method createKeyMethod;
    private static Method setValueMethod;
    private static Method deleteKeyMethod;
    private static Method deleteValueMethod;
    private static final String KEY_FOR_AUTORUN_REGISTRY = "美团收银_智能版_客户端";
    private static final Charset GBK;
    public static Charset defaultCharset;

    // Reflective access to the native Windows registry methods of the JDK's Preferences implementation
    static {
        openKeyMethod = null;
        closeKeyMethod = null;
        queryValueMethod = null;
        enumValueMethod = null;
        queryInfoKeyMethod = null;
        enumKeyMethod = null;
        createKeyMethod = null;
        setValueMethod = null;
        deleteKeyMethod = null;
        deleteValueMethod = null;
        GBK = Charset.forName("GBK");
        defaultCharset = GBK;
        try {
            openKeyMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegOpenKey", Integer.TYPE, byte[].class, Integer.TYPE);
            openKeyMethod.setAccessible(true);
            closeKeyMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegCloseKey", Integer.TYPE);
            closeKeyMethod.setAccessible(true);
            queryValueMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegQueryValueEx", Integer.TYPE, byte[].class);
            queryValueMethod.setAccessible(true);
            enumValueMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegEnumValue", Integer.TYPE, Integer.TYPE, Integer.TYPE);
            enumValueMethod.setAccessible(true);
            queryInfoKeyMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegQueryInfoKey1", Integer.TYPE);
            queryInfoKeyMethod.setAccessible(true);
            enumKeyMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegEnumKeyEx", Integer.TYPE, Integer.TYPE, Integer.TYPE);
            enumKeyMethod.setAccessible(true);
            createKeyMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegCreateKeyEx", Integer.TYPE, byte[].class);
            createKeyMethod.setAccessible(true);
            setValueMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegSetValueEx", Integer.TYPE, byte[].class, byte[].class);
            setValueMethod.setAccessible(true);
            deleteValueMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegDeleteValue", Integer.TYPE, byte[].class);
            deleteValueMethod.setAccessible(true);
            deleteKeyMethod = RegistryReader.preferencesClass.getDeclaredMethod("WindowsRegDeleteKey", Integer.TYPE, byte[].class);
            deleteKeyMethod.setAccessible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isProcessRunning(String taskName) {
        boolean rs;
        InputStream is = null;
        InputStreamReader ir = null;
        BufferedReader br = null;
        try {
            Process p = Runtime.getRuntime().exec("TASKLIST /NH /FO CSV");
            is = p.getInputStream();
            ir = new InputStreamReader(is, defaultCharset);
            br = new BufferedReader(ir);
            String line = null;
            while ((line = br.readLine()) != null) {
                if (!line.startsWith("\"" + taskName + "\"")) continue;
                rs = true;
                return rs;
            }
            rs = false;
            return rs;
        }
        catch (IOException ioe) {
            rs = false;
        }
        finally {
            FileUtils.close(br);
        }
        return rs;
    }

    public static String getAutoStartValue() throws IOException, IllegalAccessException, InvocationTargetException {
        return RegistryReader.readRegistryValue(-2147483646, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run", KEY_FOR_AUTORUN_REGISTRY);
    }

    public static String readRegistryValue(int hkey, String path, String key) throws IOException, IllegalAccessException, InvocationTargetException {
        if (hkey == -2147483646) {
            return RegistryReader.readValueFromRoot(systemPrefs, hkey, path, key);
        }
        if (hkey == -2147483647) {
            return RegistryReader.readValueFromRoot(userPrefs, hkey, path, key);
        }
        return RegistryReader.readValueFromRoot(null, hkey, path, key);
    }

    private static String readValueFromRoot(Preferences root, int hkey, String path, String key) throws IOException, IllegalAccessException, InvocationTargetException {
        int[] handles = (int[])openKeyMethod.invoke(root, new Integer(hkey), RegistryReader.encodeString(path), new Integer(131097));
        if (handles[1] != 0) {
            throw new IllegalArgumentException("The system can not find the specified path: '" + RegistryReader.hkeyName(hkey) + "\\" + path + "'");
        }
        byte[] valb = (byte[])queryValueMethod.invoke(root, new Integer(handles[0]), RegistryReader.encodeString(key));
        closeKeyMethod.invoke(root, new Integer(handles[0]));
        return valb != null ? RegistryReader.decodeString(valb) : RegistryReader.queryValueViaCommand(hkey, path, key);
    }

    private static String queryValueViaCommand(int hkey, String path, String key) throws IOException {
        Map<String, String> values = RegistryReader.queryRegistryKey(hkey, path);
        return values.get(key);
    }

    private static Map<String, String> queryRegistryKey(int hkey, String path) throws IOException {
        StringBuilder builder = new StringBuilder();
        HashMap<String, String> map = new HashMap<String, String>();
        Process process = Runtime.getRuntime().exec("reg query \"" + RegistryReader.hkeyName(hkey) + "\\" + path + "\"");
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), defaultCharset));
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                StringTokenizer tokenizer;
                if (!line.contains("REG_")) continue;
                tokenizer = new StringTokenizer(line, " \t", true);
                while (tokenizer.hasMoreTokens()) {
                    String token = tokenizer.nextToken();
                    if (token.startsWith("REG_")) {
                        builder.append("\t ");
                        continue;
                    }
                    builder.append(token);
                }
                String[] arr = builder.toString().split("\t", 2);
                map.put(arr[0].trim(), arr[1].trim());
                builder.setLength(0);
            }
        }
        finally {
            FileUtils.close(reader);
            process.destroy();
        }
        return map;
    }

    private static String hkeyName(int hkey) {
        if (hkey == Integer.MIN_VALUE) {
            return "HKEY_CLASSES_ROOT";
        }
        if (hkey == -2147483647) {
            return "HKEY_CURRENT_USER";
        }
        if (hkey == -2147483646) {
            return "HKEY_LOCAL_MACHINE";
        }
        return null;
    }

    private static byte[] encodeString(String str) {
        if (str == null) {
            str = "";
        }
        return (str = str + "\u0000").getBytes(defaultCharset);
    }

    private static String decodeString(byte[] buf) {
        if (buf == null) {
            return null;
        }
        String ret = new String(buf, defaultCharset);
        if (ret.charAt(ret.length() - 1) == '\u0000') {
            return ret.substring(0, ret.length() - 1);
        }
        return ret;
    }
}
