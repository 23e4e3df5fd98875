/*
 * Accepts only non-null names that start with cashier_ and end with .jar, which picks out the
 * versioned jars in a lib folder.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class CashierJarFilter implements FilenameFilter {
    CashierJarFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        if (name != null && name.startsWith("cashier_") && name.endsWith(".jar")) {
            return true;
        }
        return false;
    }
}
