/*
 * Builds a room code by joining its parts with double underscores; for example, 1, 20 and "u9"
 * give "1__20__GUEST__u9".
 */
package net.belmevel.sdk.a;

public class ChatRoomHelper {

    public static String genRoomCode(long dataCenterId, long merchantId, String userInfo) {
        return dataCenterId + "__" + merchantId + "__GUEST__" + userInfo;
    }

}
