package net.belmevel.sdk.socket;

import com.etc.commons.im.protobuf.ProtocolBase;

/**
 * Events of one socket connection; all but connected() arrive on the client's reader thread.
 */
public interface INettyResponse {
    /**
     * Called on start()'s thread after reading has begun, so recvMessage() may come first.
     */
    void connected();

    void disconnected();

    void recvMessage(ProtocolBase.Message message);
}
