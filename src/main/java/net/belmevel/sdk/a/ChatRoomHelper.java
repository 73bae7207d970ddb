package net.belmevel.sdk.a;

public class ChatRoomHelper {

    /**
     * Example: (2024, 7, "ab") gives "2024__7__GUEST__ab".
     */
    public static String genRoomCode(long year_nation, long code, String hashcode) {
        return year_nation + "__" + code + "__GUEST__" + hashcode;
    }

}
