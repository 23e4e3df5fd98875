/*
 * Checks that after the time initializers run, the program's current time is about one hour ahead
 * of the local clock, and that the clock code logs the remote time it got. A loopback HTTP server
 * answers the timestamp path with the local time plus 3,600,000 ms. The JVM's HTTP proxy
 * properties send the program's requests to that server, while the tunnel address points at a port
 * nothing listens on. Log files under RuntimeLog in the temporary directory are then polled, and
 * each of the four properties set here is cleared in finally so later tests in the same JVM do not
 * inherit it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The time initializer syncs the program's clock with the time server, here one whose clock runs an
 * hour ahead, reached through the proxy settings (no tunnel server answers, so over HTTP).
 */
class TimeSyncTest {
    @TempDir
    Path dir;

    @Test
    void programTimeFollowsTheTimeServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/group/v1/timestamp/milliseconds", exchange -> {
            // The body is built per request from the current local time, so the reply is an hour
            // ahead whenever it is asked for; currentMs is sent as a JSON string, not a number.
            byte[] body = ("{\"currentMs\":\"" + (System.currentTimeMillis() + 3_600_000) + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        int deadPort;
        // Port 0 lets the system pick a free port; closing the socket at once leaves that port
        // with no listener, so the tunnel connection attempt cannot succeed.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty(TunnelPool.ADDRESS_PROPERTY, "127.0.0.1:" + deadPort);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port is read back from the started server because port 0 was requested when it was
        // created.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("cashier.logDir", dir.toString());
        try {
            new BaseConfigInitializer().init();
            new LogInitializer().init();
            TimeInitializer timeInit = new TimeInitializer();
            timeInit.init();
            timeInit.asyncInit();

            // With a 3 s tunnel wait, ahead comes to about 3,603,000, which is 3,000 from the hour
            // and inside the 10,000 ms margin.
            long ahead = TimeManager.getInstance().getCurrentTime() - System.currentTimeMillis();
            // SntpClock reads the local clock before asking, so the tunnel attempt's wait (about 3 s) adds to the offset
            assertTrue(Math.abs(ahead - 3_600_000) < 10_000, "ahead by " + ahead);
            String log = "";
            // Rereads every log file up to 100 times at 50 ms intervals, about 5 s, until some
            // file holds remoteTime=.
            for (int i = 0; i < 100 && !log.contains("remoteTime="); i++) {
                Thread.sleep(50);
                try (java.util.stream.Stream<Path> files = Files.walk(dir.resolve("RuntimeLog"))) {
                    log = files.filter(Files::isRegularFile).map(TimeSyncTest::read).reduce("", String::concat);
                }
            }
            assertTrue(log.contains("SntpClock:remoteTime="), log);
        } finally {
            server.stop(0);
            System.clearProperty(TunnelPool.ADDRESS_PROPERTY);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("cashier.logDir");
        }
    }

    /**
     * Gives an empty string for a file that cannot be read, so one unreadable log file does not
     * abort the poll.
     */
    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
