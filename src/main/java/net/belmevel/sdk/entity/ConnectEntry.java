package net.belmevel.sdk.entity;

/**
 * Where the chat socket connects; only ip and tcpPort are used.
 */
public class ConnectEntry {
    public String ip;
    public int tcpPort;
    public int dubboPort;
    public int websocketPort;
    public long userId;
    public String userType;

    public String getIp() {
        return ip;
    }

    public int getTcpPort() {
        return tcpPort;
    }
}
