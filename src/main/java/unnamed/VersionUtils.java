/*
 * Compares dotted version strings and reports which server environment is in use, based on fixed
 * values for the server URL and the build tag.
 */
package unnamed;

public class VersionUtils {
    /**
     * Drops one leading 'v' from each version, splits on dots and compares the versions segment by
     * segment. If all shared segments are equal, the one with more segments is greater, so 1.2.0
     * vs 1.2 returns 3 - 2 = 1. An empty string throws StringIndexOutOfBoundsException at
     * charAt(0).
     */
    public static int compareVersions(String version1, String version2) {
        if (version1 == null || version2 == null) {
            throw new IllegalArgumentException("compare localVersion is null");
        }
        if ('v' == version1.charAt(0)) {
            version1 = version1.substring(1);
        }
        if ('v' == version2.charAt(0)) {
            version2 = version2.substring(1);
        }
        String[] version1Splits = version1.split("\\.");
        String[] version2Splits = version2.split("\\.");
        for (int i = 0; i < version1Splits.length && i < version2Splits.length; ++i) {
            int comp = VersionUtils.compareVersionSegments(version1Splits[i], version2Splits[i]);
            if (comp == 0) continue;
            return comp;
        }
        return version1Splits.length - version2Splits.length;
    }

    /**
     * Pads the shorter segment with leading zeros and then compares the two as strings, so 9 vs 10
     * becomes 09 vs 10 and 9 is lower. Segments that aren't digits compare by character code.
     */
    private static int compareVersionSegments(String version1Split, String version2Split) {
        String alignStr1 = VersionUtils.padToLength(version1Split, version2Split);
        String alignStr2 = VersionUtils.padToLength(version2Split, version1Split);
        return alignStr1.compareTo(alignStr2);
    }

    // left-pads targetStr with zeros up to the length of refStr
    private static String padToLength(String targetStr, String refStr) {
        if (targetStr.length() >= refStr.length()) {
            return targetStr;
        }
        StringBuilder sb = new StringBuilder(refStr.length());
        for (int i = 0; i < refStr.length() - targetStr.length(); ++i) {
            sb.append('0');
        }
        sb.append(targetStr);
        return sb.toString();
    }

    /**
     * A null wrap also counts as empty.
     */
    public static boolean isEmptyInfo(NetInfoWrap netInfoWrap) {
        return netInfoWrap == null || netInfoWrap.isEmptyWrap();
    }

    public static String getPosServerUrl() {
        return "http://pos.acme.example";
    }

    public static String getBuildTag() {
        return "1960-stavs";
    }

    public static boolean isTestEnv() {
        return "http://rms.test.acme.example".equals(VersionUtils.getPosServerUrl());
    }

    /**
     * Both environment checks compare getPosServerUrl with a fixed URL, so their results change
     * only when that constant does.
     */
    public static boolean isProductionEnv() {
        return "http://pos.acme.example".equals(VersionUtils.getPosServerUrl());
    }
}
