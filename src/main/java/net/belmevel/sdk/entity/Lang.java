package net.belmevel.sdk.entity;

/**
 * A language choice: code sent to the server, name shown.
 */
public class Lang {
    /**
     * Immutable, so one choice can be shared freely.
     */
    public final String code;
    public final String name;

    public Lang(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
