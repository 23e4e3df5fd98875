package unnamed;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.TunnelServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SharkService is one per process, so the tunnel round trip runs before the fallback.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SharkTunnelTest {
    private static HttpServer http;
    private static String url;

    @BeforeAll
    static void startHttp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/time", exchange -> {
            // Each call answers with the current time in milliseconds as JSON; the declared length
            // matches the body bytes.
            byte[] body = ("{\"currentMs\":\"" + System.currentTimeMillis() + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/time";
    }

    @AfterAll
    static void stopHttp() {
        http.stop(0);
        // Clears the address so later test classes in the same process do not connect to a closed
        // tunnel.
        System.clearProperty(TunnelPool.ADDRESS_PROPERTY);
    }

    @Test
    @Order(1)
    void execSyncGoesEncryptedThroughTheTunnelOnceTheKeyHasArrived() throws Exception {
        TunnelServer tunnel = new TunnelServer(0, 300);
        tunnel.start();
        // Set before SharkService.getInstance so the tunnel client connects to this server.
        System.setProperty(TunnelPool.ADDRESS_PROPERTY, "127.0.0.1:" + tunnel.getPort());
        CountDownLatch keyArrived = new CountDownLatch(1);
        CountDownLatch keyFlushed = new CountDownLatch(1);
        AtomicBoolean held = new AtomicBoolean();
        // The first request is held between its key check and its queueing until the key has
        // arrived and the waiting requests are flushed, as when the key comes right as it is sent.
        Log.addLoggerFactories(() -> (level, tag, objs) -> {
            // The hook matches log messages by prefix. Only the first "send ready-> " message is
            // held, because compareAndSet lets a single caller through.
            String msg = String.valueOf(objs[0]);
            if (msg.startsWith("onCreateB2KeyInfoEvent")) {
                keyArrived.countDown();
            } else if (msg.startsWith("encrypt success")) {
                keyFlushed.countDown();
            } else if (msg.startsWith("send ready-> ") && held.compareAndSet(false, true)) {
                try {
                    keyArrived.await(5, TimeUnit.SECONDS);
                    // Waits up to 5 s for the key and then up to 200 ms for the flush, so the held
                    // request is released after the waiting requests were encrypted.
                    keyFlushed.await(200, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, which catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
            }
        });
        try {
            SharkService shark = SharkService.getInstance(NetworkContext.getContext());
            // An earlier test class may have left this one tunnel retrying a dead address, so that
            // the first request would not connect here: it starts afresh.
            Field chain = SharkService.class.getDeclaredField("requestChain");
            // These reflective lookups read private fields by name, so renaming either field
            // breaks this setup.
            chain.setAccessible(true);
            Field service = FailoverService.class.getDeclaredField("tunnelService");
            service.setAccessible(true);
            ((TunnelService) service.get(chain.get(shark))).tunnelClient.stop();
            // Both requests must come back from /time with status 200. The expected events list
            // only one key exchange before the two encrypted requests.
            for (int i = 0; i < 2; i++) {
                HttpResponse2 response = shark.execSync(new RequestBuilder().url(url).build());
                assertEquals(200, response.getCode());
                assertTrue(new String(response.getBody()).contains("currentMs"));
            }
            // The first request was sent while the key was held back: it waited and went encrypted.
            assertEquals(List.of("key request", "key sent",
                    "encrypted request GET " + url, "encrypted request GET " + url), tunnel.events);
        } finally {
            // Closed in a finally block so the tunnel port is released even when an assertion
            // fails.
            tunnel.close();
        }
    }

    @Test
    @Order(2)
    void execSyncFallsBackToHttpWhenNoTunnelServerAnswers() throws Exception {
        int deadPort;
        // The socket is closed before use, so nothing listens on deadPort and a tunnel connection
        // there cannot succeed.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty(TunnelPool.ADDRESS_PROPERTY, "127.0.0.1:" + deadPort);
        HttpResponse2 response = SharkService.getInstance(NetworkContext.getContext())
                .execSync(new RequestBuilder().url(url).build());
        // A 200 with the /time body shows the request reached the HTTP server without a tunnel.
        assertEquals(200, response.getCode());
        assertTrue(new String(response.getBody()).contains("currentMs"));
    }

    @Test
    @Order(3)
    void requestOnATunnelThatClosesFailsAtOnceNotAtItsTimeout() throws Exception {
        TunnelServer tunnel = new TunnelServer(0, 0);
        HttpServer closing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        closing.createContext("/close", exchange -> {
            // Closing the tunnel inside the handler drops it while this very request is still in
            // flight.
            tunnel.close();
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        closing.start();
        tunnel.start();
        System.setProperty(TunnelPool.ADDRESS_PROPERTY, "127.0.0.1:" + tunnel.getPort());
        try {
            long start = System.currentTimeMillis();
            SharkService.getInstance(NetworkContext.getContext()).execSync(new RequestBuilder()
                    .url("http://127.0.0.1:" + closing.getAddress().getPort() + "/close").build());
            // The call must return well before a full request timeout once the tunnel has closed.
            assertTrue(System.currentTimeMillis() - start < 10000);
        } finally {
            closing.stop(0);
        }
    }

    @Test
    void keepAliveEchoedBeforeItsWriteReturnsKeepsTheConnection() throws Exception {
        TunnelServer tunnel = new TunnelServer(0, 0);
        tunnel.start();
        List<Throwable> lost = new CopyOnWriteArrayList<>();
        // Heartbeat 400 ms, ack timeout 150 ms; each write returns 50 ms after the echo has come.
        ConnectionHelper<TunnelConnection> helper = new ConnectionHelper<TunnelConnection>(NetworkContext.getContext(),
                new TunnelKitConfig(new ConnectionConfig(1000, 150, 400, 1000, 0, null), 1000),
                () -> List.of(new InetSocketAddress("127.0.0.1", tunnel.getPort()))) {
            @Override
            protected TnConnection createConnection(ConnectionConfig config, SocketAddress address) {
                return new TunnelConnection(config, address) {
                    @Override
                    synchronized void write(ByteBuffer buffer) throws IOException {
                        super.write(buffer);
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                };
            }

            @Override
            void connectionLost(TunnelConnection connection, Throwable t) {
                // Records every loss before passing it on, so the test can assert that none
                // happened.
                lost.add(t);
                super.connectionLost(connection, t);
            }
        };
        try {
            helper.startConnecting();
            // 1400 ms covers about three 400 ms heartbeats.
            Thread.sleep(1400);
            assertTrue(helper.hasActiveConnection());
            assertEquals(List.of(), lost);
        } finally {
            helper.stopConnecting();
            tunnel.close();
        }
    }

    @Test
    void frameCutInTwoReadsDecodesOnce() throws Exception {
        DataPacket packet = new DataPacket();
        packet.cellId = 4;
        packet.sessionId = "{\"s\":\"1\"}";
        packet.extra = "body".getBytes();
        ByteBuffer frame = KeyManager.getInstance("frame-test").encodePacket(packet);
        // The reader first hands out only the first 7 bytes of the encoded frame.
        int cut = 7;
        ByteBuffer source = frame.duplicate();
        source.limit(cut);
        // Copies as many bytes as both buffers have room for and returns that count, which is 0
        // once the source reaches its limit.
        ByteReader reader = buffer -> {
            int count = Math.min(buffer.remaining(), source.remaining());
            for (int i = 0; i < count; i++) {
                buffer.put(source.get());
            }
            return count;
        };
        PacketDecoder decoder = new PacketDecoder(new TunnelConnection(
                new ConnectionConfig(1000, 1000, 1000, 1000, 1, null), new InetSocketAddress("127.0.0.1", 1)));
        List<DataPackage> out = new ArrayList<>();
        decoder.decode(reader, out);
        // An incomplete frame must produce no package yet.
        assertTrue(out.isEmpty());
        source.limit(frame.limit());
        // Keeps decoding until all bytes are read and a package has come out.
        while (source.hasRemaining() || out.isEmpty()) {
            decoder.decode(reader, out);
        }
        assertEquals(1, out.size());
        RecvData data = (RecvData) out.get(0);
        // The flag carries the cellId set on the packet.
        assertEquals(4, data.getFlag());
        // The delivered buffer is exactly 9 bytes shorter than the whole frame, so no byte from
        // the split was lost or read twice.
        assertEquals(frame.limit() - 9, data.getBuffer().remaining());
    }
}
