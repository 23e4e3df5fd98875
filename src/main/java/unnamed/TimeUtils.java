package unnamed;

public class TimeUtils {

    /**
     * Wall-clock time in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Return elapsed time between the start and end nanoseconds in milliseconds.
     *
     * @param nanoStartTime start time
     * @param nanoEndTime   end time
     */
    public static long elapsedMillis(long nanoStartTime, long nanoEndTime) {
        // Integer division truncates, e.g. 1,999,999 ns gives 1 ms.
        return (nanoEndTime - nanoStartTime) / 1000000L;
    }

}
