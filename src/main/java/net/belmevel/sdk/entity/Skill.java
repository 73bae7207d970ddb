package net.belmevel.sdk.entity;

/**
 * A skill group (kind of service) the guest can pick.
 */
public class Skill {
    public long kefuType;
    public String kefuName;
}
