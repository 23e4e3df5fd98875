/*
 * A test on each NetInfoWrap found by SafeVersionRepository's folder scan; the scan deletes the
 * folder when accept returns false.
 */
package unnamed;

public interface NetInfoFilter {
    boolean accept(NetInfoWrap infoWrap);
}
