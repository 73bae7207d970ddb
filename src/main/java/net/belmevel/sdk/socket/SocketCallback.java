package net.belmevel.sdk.socket;

/**
 * Result of login/logout; the callers pass null and the socket reports through INettyResponse.
 */
public interface SocketCallback {
}
