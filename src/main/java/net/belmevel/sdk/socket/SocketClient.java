package net.belmevel.sdk.socket;

import com.etc.commons.im.protobuf.ProtocolBase;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.im.MessageBuilderHelper;

/**
 * One TCP connection to the chat service. Frames are ProtocolBase.Message, each prefixed with its
 * varint32 length. A reader thread hands every frame to the response and reports disconnected()
 * once when the connection ends (closed by either side or by shutdown); a keepalive goes out on
 * connecting and every 30 s.
 */
public class SocketClient {
    private static final long KEEPALIVE_SECONDS = 30;
    private final String tag;
    private final String host;
    private final int port;
    private final INettyResponse response;
    /**
     * A closed Socket cannot connect again, so each connection needs a new SocketClient.
     */
    private final Socket socket = new Socket();
    private OutputStream out;
    private ScheduledExecutorService keepalive;
    private volatile boolean open;

    public SocketClient(String tag, String host, int port, INettyResponse response) {
        this.tag = "Netty_SocketClient" + tag;
        this.host = host;
        this.port = port;
        this.response = response;
    }

    /**
     * Connects (blocking, at most 10 s), starts reading and the keepalive, then reports connected().
     */
    public void start() throws IOException {
        socket.connect(new InetSocketAddress(host, port), 10_000);
        // Frames are small; without Nagle's delay each goes out at once.
        socket.setTcpNoDelay(true);
        // Buffered so a frame's length prefix and body leave together at the flush.
        out = new BufferedOutputStream(socket.getOutputStream());
        InputStream in = socket.getInputStream();
        // Set before the reader starts, so frames it passes on can be answered through
        // sendMessage().
        open = true;
        Thread reader = new Thread(() -> read(in), tag);
        reader.setDaemon(true);
        reader.start();
        keepalive = Executors.newSingleThreadScheduledExecutor();
        // Delay 0: the first keepalive is due at once, not 30 s after connecting.
        keepalive.scheduleWithFixedDelay(() -> sendMessage(MessageBuilderHelper.buildKeepaliveRequest(DateHelper.currentTimeMillis())),
                0, KEEPALIVE_SECONDS, TimeUnit.SECONDS);
        response.connected();
    }

    private void read(InputStream in) {
        try {
            ProtocolBase.Message message;
            // null means the server ended the stream cleanly; shutdown() closing the socket ends
            // the loop through an IOException instead.
            while ((message = ProtocolBase.Message.parseDelimitedFrom(in)) != null) {
                try {
                    response.recvMessage(message);
                } catch (RuntimeException e) {
                    XfLog.error(tag, "recvMessage(" + message.getCmd() + ") " + e);
                }
            }
        } catch (IOException e) {
            XfLog.debug(tag, "read: " + e.getMessage());
        }
        shutdown();
        response.disconnected();
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Writes one frame; a failed write closes the connection. Safe from any thread.
     */
    public synchronized void sendMessage(ProtocolBase.Message message) {
        if (!open) {
            return;
        }
        try {
            message.writeDelimitedTo(out);
            out.flush();
        } catch (IOException e) {
            XfLog.error(tag, "sendMessage: " + e.getMessage());
            shutdown();
        }
    }

    public void shutdown() {
        open = false;
        if (keepalive != null) {
            keepalive.shutdownNow();
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
