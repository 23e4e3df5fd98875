/*
 * Hook registered by GzipTool that clears the shared stream pool and sets it to null.
 */
package unnamed;

final class GzipCleanup implements Runnable {

    @Override
    public void run() {
        if (GzipTool.pool != null) {
            GzipTool.pool.clear();
            GzipTool.pool = null;
        }
    }
}
