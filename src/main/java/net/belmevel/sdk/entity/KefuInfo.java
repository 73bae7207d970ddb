package net.belmevel.sdk.entity;

/**
 * The agent serving the guest.
 */
public class KefuInfo {
    public long id;
    public String name;
    public String avatar;
    public boolean isOnline;
}
