/*
 * Holds timeout values exposed through getters only: acknowledgement timeouts split into edge, 3G
 * and default cases, and response timeouts into edge and default. getTimeouts returns null while
 * no Timeouts object is held.
 */
package unnamed;

/**
 * Remote tunnel timings ConfigManager reads once it is initialized.
 */
public class ConnectionConfig {
    private Timeouts timeouts;

    public Timeouts getTimeouts() {
        return timeouts;
    }

    public static class Timeouts {
        private long ackTimeoutEdge;
        private long ackTimeoutThreeG;
        private long ackTimeoutDefault;
        private long respTimeoutEdge;
        private long respTimeoutDefault;

        public long getAckTimeoutEdge() {
            return ackTimeoutEdge;
        }

        public long getAckTimeoutThreeG() {
            return ackTimeoutThreeG;
        }

        public long getAckTimeoutDefault() {
            return ackTimeoutDefault;
        }

        public long getRespTimeoutEdge() {
            return respTimeoutEdge;
        }

        public long getRespTimeoutDefault() {
            return respTimeoutDefault;
        }
    }
}
