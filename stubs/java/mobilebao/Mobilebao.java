package mobilebao;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the native mobilebao library (server lookup and tunnel). The candidate server
 * addresses come from the system property {@code xvpn.servers} or the environment variable
 * {@code XVPN_SERVERS} (comma-separated base URLs such as http://127.0.0.1:18080/), after the
 * address of the last lookup the app stored. The encoded address list the app passes is left
 * opaque.
 */
public class Mobilebao {
    private static final int PROBE_TIMEOUT_MS = 3000;
    private static String lastIndexUrl;
    private static ServerSocket tunnel;

    /** Candidate base URLs from the setting, in order. */
    static List<String> candidates() {
        String setting = System.getProperty("xvpn.servers");
        if (setting == null || setting.isEmpty()) {
            setting = System.getenv("XVPN_SERVERS");
        }
        List<String> list = new ArrayList<>();
        if (setting != null) {
            for (String s : setting.split(",")) {
                s = s.trim();
                if (!s.isEmpty()) {
                    list.add(s.endsWith("/") ? s : s + "/");
                }
            }
        }
        return list;
    }

    /** True when an HTTP server answers at the base URL's client.php. */
    static boolean answers(String baseUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + "client.php").openConnection();
            conn.setConnectTimeout(PROBE_TIMEOUT_MS);
            conn.setReadTimeout(PROBE_TIMEOUT_MS);
            int code = conn.getResponseCode();
            conn.disconnect();
            return code > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns {"type","indexurl","server","zdyssl"} for the first candidate that answers (the one
     * in the stored lookup first), or type -1 when none does.
     */
    public static String getMyUrlByAz(String stored, String dataUrls, long expiry, boolean debug, MobileExt ext) {
        List<String> list = candidates();
        if (stored != null && !stored.isEmpty()) {
            try {
                list.add(0, new JSONObject(stored).getString("indexurl"));
            } catch (JSONException ignored) {
                // not a stored lookup: only the setting's addresses are tried
            }
        }
        JSONObject result = new JSONObject();
        try {
            result.put("type", -1);
            for (String base : list) {
                if (answers(base)) {
                    lastIndexUrl = base;
                    result.put("type", 1).put("indexurl", base).put("server", "").put("zdyssl", "");
                    break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result.toString();
    }

    /** A download path that is not a URL is served by the server of the last lookup. */
    public static String getMyDownUrl(String path) {
        if (path == null || path.isEmpty() || lastIndexUrl == null) {
            return "";
        }
        return lastIndexUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Starts a local tunnel to the "host:port" the spec names and returns the local "host:port"
     * to connect to, or null when the spec names no target.
     */
    public static synchronized String startSD(String spec, String option) {
        stopSD();
        if (spec == null || !spec.contains(":")) {
            return null;
        }
        final String host = spec.substring(0, spec.lastIndexOf(':'));
        final int port;
        try {
            port = Integer.parseInt(spec.substring(spec.lastIndexOf(':') + 1).trim());
            tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (NumberFormatException | IOException e) {
            return null;
        }
        final ServerSocket server = tunnel;
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket local = server.accept();
                    Socket remote = new Socket(host, port);
                    pipe(local, remote);
                    pipe(remote, local);
                } catch (IOException e) {
                    return;
                }
            }
        }, "mobilebao-tunnel");
        accept.setDaemon(true);
        accept.start();
        return "127.0.0.1:" + server.getLocalPort();
    }

    private static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[8192];
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (IOException ignored) {
                // the other side closed
            } finally {
                try {
                    to.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }, "mobilebao-pipe");
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stopSD() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException ignored) {
                // already closed
            }
            tunnel = null;
        }
    }
}
