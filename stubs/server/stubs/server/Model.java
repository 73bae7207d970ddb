package stubs.server;

import java.util.ArrayList;
import java.util.List;

/** In-memory records of the replacement API server (see ApiServer). Plain mutable holders. */
final class Model {
    private Model() {}

    static final class User {
        int id;
        String name, password;
        String email = "", mobile = "";
        String guestDevid;            // set only for device (guest) accounts
        String inviteCode;            // user_tgid
        Integer inviterId;            // who invited this user, if anyone
        int vipGroup = 3;             // group while the VIP time runs (3 VIP, 4 SVIP)
        long vipEnd;                  // epoch seconds
        int tglever = 1, usecount = 2;
        long regTime;
        String client = "Android";
        String lastCheckinDay;        // yyyy-MM-dd of the last user_getvip
        int skPaytype;                // payout account (tgfl_sk_*)
        String skCard = "", skName = "";
    }

    static final class Token {
        String access, refresh;
        int userId;
        long accessExp, refreshExp;
    }

    static final class Code {
        String address, purpose, code, authcode;
        Integer userId;               // bind codes belong to the account that asked
        long exp;
    }

    static final class Order {
        String id;
        int userId;
        boolean line;                 // false = VIP order, true = private line order
        double price;
        String intro, paytype = "";
        int status;                   // 0 unpaid, 1 paid
        long time;
        int groupId, days;            // VIP
        int proid, day, buynum;       // private line
        List<Integer> aloneIds = new ArrayList<>();
    }

    static final class Line {        // a private (dedicated) line
        int id, userId, proid, area, port;
        String name, ip, pwd, sstype;
        long start, end, add;
    }

    static final class Session {
        int id, userId, lineId, nodetype;
        long start, lastSeen;
        boolean live = true;
    }

    static final class Rebate {
        int inviterId, fromUserId;
        String orderId;
        double orderPrice, amount;
        long time;
        boolean withdrawn;
    }

    static final class Withdrawal {
        int userId;
        double amount;
        long time;
        int status = 1;               // as the app shows paystatus: 0 not applied for, 1 payout applied for, 2 paid
    }

    static final class Card {
        String number, groupName, price;
        int groupId, days;
        long expires;
        Integer usedBy;
    }
}
