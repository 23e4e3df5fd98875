/*
 * Request codes held as public static ints from 50000 to 50036, each equal to the number in its
 * name. They are not final, so any code can reassign one at runtime, and a reassigned code no
 * longer matches its name.
 */
package unnamed;

public final class RequestCodes
{
    /**
     * The values are consecutive, 37 codes in all, so two codes share a value only if one is
     * reassigned.
     */
    public static int REQUEST_50000 = 50000;
    public static int REQUEST_50001 = 50001;
    public static int REQUEST_50002 = 50002;
    public static int REQUEST_50003 = 50003;
    public static int REQUEST_50004 = 50004;
    public static int REQUEST_50005 = 50005;
    public static int REQUEST_50006 = 50006;
    public static int REQUEST_50007 = 50007;
    public static int REQUEST_50008 = 50008;
    public static int REQUEST_50009 = 50009;
    public static int REQUEST_50010 = 50010;
    public static int REQUEST_50011 = 50011;
    public static int REQUEST_50012 = 50012;
    public static int REQUEST_50013 = 50013;
    public static int REQUEST_50014 = 50014;
    public static int REQUEST_50015 = 50015;
    public static int REQUEST_50016 = 50016;
    public static int REQUEST_50017 = 50017;
    public static int REQUEST_50018 = 50018;
    public static int REQUEST_50019 = 50019;
    public static int REQUEST_50020 = 50020;
    public static int REQUEST_50021 = 50021;
    public static int REQUEST_50022 = 50022;
    public static int REQUEST_50023 = 50023;
    public static int REQUEST_50024 = 50024;
    public static int REQUEST_50025 = 50025;
    public static int REQUEST_50026 = 50026;
    public static int REQUEST_50027 = 50027;
    public static int REQUEST_50028 = 50028;
    public static int REQUEST_50029 = 50029;
    public static int REQUEST_50030 = 50030;
    public static int REQUEST_50031 = 50031;
    public static int REQUEST_50032 = 50032;
    public static int REQUEST_50033 = 50033;
    public static int REQUEST_50034 = 50034;
    public static int REQUEST_50035 = 50035;
    /**
     * Highest code here; the next consecutive value would be 50037.
     */
    public static int REQUEST_50036 = 50036;
}
