// Stand-in for the maker's tunnel (long connection) server: TCP on 127.0.0.1 in the framing PacketCodec/PacketDecoder define; hands out a key, decrypts requests, forwards each to the HTTP URL it names and answers with an ack frame, then the final frame.
package standin;

import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol$DataPacketType;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CipherUtil;
import unnamed.PacketCodec;
import unnamed.ParsedData;

/**
 * Start: {@code java -cp ... standin.TunnelServer <port>}. Requests are forwarded with the JVM's
 * proxy settings ({@code -Dhttp.proxyHost/-Dhttp.proxyPort}), so they reach the HTTP stand-in.
 */
public class TunnelServer {
    private static final int DISTRIBUTION_REQUEST = SecureProtocol$DataPacketType.DISTRIBUTION_REQUEST.getType();
    private static final int DISTRIBUTION_RESPONSE = SecureProtocol$DataPacketType.DISTRIBUTION_RESPONSE.getType();
    private static final int REQUEST = SecureProtocol$DataPacketType.REQUEST.getType();
    private static final int RESPONSE = SecureProtocol$DataPacketType.RESPONSE.getType();

    private final ServerSocket server;
    private final long keyDelay;
    private final String tunnelId = UUID.randomUUID().toString();
    private final String keyId = "1";
    private final String key;
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tunnel-standin");
        t.setDaemon(true);
        return t;
    });
    /**
     * What the server saw, one line per key request and data request, in order.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * keyDelay: milliseconds the key reply is held back.
     */
    public TunnelServer(int port, long keyDelay) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.keyDelay = keyDelay;
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        this.key = sb.toString();
    }

    public static void main(String[] args) throws IOException {
        TunnelServer server = new TunnelServer(Integer.parseInt(args[0]), 0);
        server.start();
        System.out.println("tunnel stand-in listening on 127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void start() {
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    sockets.add(socket);
                    workers.execute(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        }, "tunnel-standin-accept");
        accept.start();
    }

    public void close() throws IOException {
        server.close();
        for (Socket socket : sockets) {
            socket.close();
        }
        workers.shutdownNow();
    }

    private void serve(Socket socket) {
        log("connection from " + socket.getRemoteSocketAddress());
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            int start;
            while ((start = in.read()) >= 0) {
                if (start == 0) {
                    write(out, new byte[]{0});
                    continue;
                }
                if (start != 0xFF) {
                    throw new IOException("not a frame start: " + start);
                }
                in.readUnsignedByte();
                in.readUnsignedByte();
                int type = in.readUnsignedByte();
                boolean secure = in.readUnsignedByte() == 1;
                byte[] content = new byte[in.readInt()];
                in.readFully(content);
                handle(out, type, secure, content);
            }
        } catch (Exception e) {
            log("connection ended: " + e);
        }
        sockets.remove(socket);
    }

    private void handle(OutputStream out, int type, boolean secure, byte[] content) throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(content);
        byte[] plain = new byte[buffer.getShort() & 0xFFFF];
        buffer.get(plain);
        byte[] tail = new byte[buffer.remaining()];
        buffer.get(tail);
        JSONObject head = plain.length > 0 ? new JSONObject(new String(plain)) : new JSONObject();
        if (secure) {
            if (!tunnelId.equals(head.optString("t")) || !keyId.equals(head.optString("b"))) {
                log("encrypted frame with an unknown key dropped: " + head);
                return;
            }
            tail = CipherUtil.decrypt(tail, key.getBytes());
        }
        ParsedData data = PacketCodec.parse(head.optInt("z", -1), tail);
        if (type == DISTRIBUTION_REQUEST) {
            events.add("key request");
            log("key request " + data.text + ", answering with tunnel id " + tunnelId);
            Thread.sleep(keyDelay);
            JSONObject keyInfo = new JSONObject().put("t", tunnelId).put("b", keyId).put("a", key)
                    .put("c", System.currentTimeMillis());
            send(out, DISTRIBUTION_RESPONSE, false, keyInfo.toString(), null);
            events.add("key sent");
        } else if (type == REQUEST) {
            workers.execute(() -> forward(out, secure, content.length, data));
        } else {
            log("frame of unknown type " + type + " dropped.");
        }
    }

    private void forward(OutputStream out, boolean secure, int size, ParsedData data) {
        JSONObject request = new JSONObject(data.text);
        String sessionId = request.getString("s");
        String method = request.optString("m", "GET");
        String url = request.getString("u");
        events.add((secure ? "encrypted" : "plain") + " request " + method + " " + url);
        log((secure ? "encrypted" : "plain") + " request, " + size + " bytes, session " + sessionId + ": " + method + " " + url);
        try {
            send(out, RESPONSE, secure, new JSONObject().put("s", sessionId).put("a", true).toString(), null);
            JSONObject reply = new JSONObject().put("s", sessionId);
            byte[] body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                JSONObject headers = request.optJSONObject("h");
                if (headers != null) {
                    for (String name : headers.keySet()) {
                        connection.setRequestProperty(name, headers.getString(name));
                    }
                }
                if (data.body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream requestBody = connection.getOutputStream()) {
                        requestBody.write(data.body);
                    }
                }
                int code = connection.getResponseCode();
                JSONObject replyHeaders = new JSONObject();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        replyHeaders.put(header.getKey(), connection.getHeaderField(header.getKey()));
                    }
                }
                try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                    body = in == null ? new byte[0] : in.readAllBytes();
                }
                reply.put("c", code).put("h", replyHeaders);
                log("forwarded " + url + " -> " + code + ", " + body.length + " bytes");
            } catch (IOException e) {
                log("forward of " + url + " failed: " + e);
                reply.put("c", 502);
                body = new byte[0];
            }
            send(out, RESPONSE, secure, reply.toString(), body);
        } catch (Exception e) {
            log("reply failed: " + e);
        }
    }

    /**
     * Tail: text, a 0 byte, body; encrypted with the key when secure, with {"b","t"} as the plain
     * part.
     */
    private void send(OutputStream out, int type, boolean secure, String text, byte[] body) throws Exception {
        byte[] textBytes = text.getBytes();
        byte[] bodyBytes = body == null ? new byte[0] : body;
        byte[] tail = ByteBuffer.allocate(textBytes.length + 1 + bodyBytes.length)
                .put(textBytes).put((byte) 0).put(bodyBytes).array();
        byte[] plain = new byte[0];
        if (secure) {
            tail = CipherUtil.encrypt(tail, key.getBytes());
            plain = new JSONObject().put("b", keyId).put("t", tunnelId).toString().getBytes();
        }
        ByteBuffer frame = ByteBuffer.allocate(11 + plain.length + tail.length);
        frame.put((byte) 0xFF).put((byte) 1).put((byte) 0).put((byte) type).put((byte) (secure ? 1 : 0));
        frame.putInt(2 + plain.length + tail.length).putShort((short) plain.length).put(plain).put(tail);
        write(out, frame.array());
    }

    private static void write(OutputStream out, byte[] bytes) throws IOException {
        synchronized (out) {
            out.write(bytes);
            out.flush();
        }
    }

    private static void log(String msg) {
        System.out.println("[tunnel stand-in] " + msg);
    }
}
