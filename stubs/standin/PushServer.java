// Stand-in for the local server's socket.io push (port 3029): sends "message" events built from the operations it is given and records the acks.
package standin;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Run: java ... standin.PushServer [port], then type lines "poiId OPERATION {message json}" on stdin,
 * e.g. 1 ADD {"id":"m1","type":"WAIMAI_HAND_RECEIPT","title":"...","duration":8000}
 */
public final class PushServer {
    private final SocketIOServer server;
    private final AtomicInteger counter = new AtomicInteger();
    private final List<String> acks = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();

    public PushServer(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    public int clientCount() {
        return server.getAllClients().size();
    }

    /** msgIds the program acknowledged, in order. */
    public List<String> acks() {
        return acks;
    }

    /**
     * Sends {"operation":..,"message":..} as the data of a message for poiId to every connected client;
     * returns its msgId.
     */
    public String push(int poiId, String operation, String messageJson) {
        String msgId = "ls-" + System.currentTimeMillis() + "-" + counter.incrementAndGet();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("operation", operation);
        data.put("message", JsonParser.parseString(messageJson));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("msgId", msgId);
        message.put("msgType", "MESSAGE_CENTER");
        message.put("poiId", poiId);
        message.put("fromDeviceId", 0);
        message.put("data", gson.toJson(data));
        for (SocketIOClient client : server.getAllClients()) {
            client.sendEvent("message", new AckCallback<Object>(Object.class) {
                @Override
                public void onSuccess(Object result) {
                    Object ackedId = result instanceof Map ? ((Map<?, ?>) result).get("msgId") : result;
                    acks.add(String.valueOf(ackedId));
                    System.out.println("ack " + ackedId);
                }
            }, message);
        }
        return msgId;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3029;
        PushServer pushServer = new PushServer(port);
        pushServer.start();
        System.out.println("socket.io push stand-in on 127.0.0.1:" + port + "; lines: poiId OPERATION {message json}");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 3) {
                continue;
            }
            System.out.println("sent " + pushServer.push(Integer.parseInt(parts[0]), parts[1], parts[2])
                    + " to " + pushServer.clientCount() + " client(s)");
        }
        pushServer.stop();
    }
}
