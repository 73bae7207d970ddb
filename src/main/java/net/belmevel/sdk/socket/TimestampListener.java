/*
 * Callback for the two timestamps of a successful keepalive response.
 */
package net.belmevel.sdk.socket;

public interface TimestampListener {
    void onTimestamp(long fromTimestamp, long timestamp);
}
