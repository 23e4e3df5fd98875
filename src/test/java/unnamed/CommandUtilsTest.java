/*
 * Checks that a synchronous run reports success for the true command and failure for false, and
 * that a program that cannot start gives false.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandUtilsTest {

    @Test
    void syncRunReportsExitCodeAndStartFailure() {
        assertTrue(CommandUtils.executeSync("true"));
        assertFalse(CommandUtils.executeSync("false"));
        assertFalse(CommandUtils.execute("/no/such/program", false));
    }
}
