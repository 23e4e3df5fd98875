/*
 * Holds two mutable static font family names, a primary and a secondary.
 */
package unnamed;

public class FontNames {
    public static String primaryFont = "微软雅黑";
    public static String secondaryFont = "宋体";

}
