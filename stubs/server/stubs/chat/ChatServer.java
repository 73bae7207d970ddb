package stubs.chat;

import com.etc.commons.im.protobuf.Chat;
import com.etc.commons.im.protobuf.ProtocolBase;
import com.etc.commons.im.protobuf.ProtocolBase.CMD;
import com.etc.commons.im.protobuf.ProtocolBase.ERROR_CODE;
import com.etc.commons.im.protobuf.ProtocolBase.MESSAGE_STATUS_TYPE;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Okio;

/**
 * A replacement for the customer-service chat service that net.belmevel.sdk talks to, not the real
 * one. It keeps one merchant with its skill groups, agents, guided questions, rooms and messages in
 * memory and serves them on loopback:
 * - HTTP: the ApiService endpoints the SDK's models call (POST, JSON body, reply
 *   {"success", "code", "msg", "data"}); the image upload (multipart, part "file") keeps the file
 *   and answers its URL, which a GET serves back;
 * - TCP: ProtocolBase.Message frames, varint32 length-delimited: login, keepalive, building a
 *   conversation, chat messages both ways with their acknowledgements and status changes.
 * The agents' side is driven by the caller through sendAgentText, sendTip, markDelivered, markRead
 * and endConversation. On its own the server only follows three rules: a guest who asks for a
 * conversation gets the first agent of the skill group asked for (else the first agent); every
 * guest message is stored and answered with its server id and status SENDED (a repeat of the same
 * uuid, with the status it has reached); a rating of an agent needs a score of 1 to 5. Ports come
 * from the constructor (0 = ephemeral); main takes them, and the merchant key, from the settings
 * xvpn.chat.port (HTTP), xvpn.chat.tcp.port and xvpn.chat.key, and serves one merchant with one
 * skill group and one agent.
 */
public class ChatServer implements Closeable {

    /** A chat message of a room; status follows MESSAGE_STATUS_TYPE (1 sent, 2 received, 3 read). */
    public static final class Message {
        public final long id;
        public final String uuid;
        public final boolean fromGuest;
        public final int contentType;
        public final String content;
        public final long timestamp;
        public volatile int status;

        Message(long id, String uuid, boolean fromGuest, int contentType, String content, MESSAGE_STATUS_TYPE status) {
            this.id = id;
            this.uuid = uuid;
            this.fromGuest = fromGuest;
            this.contentType = contentType;
            this.content = content;
            this.timestamp = System.currentTimeMillis();
            this.status = status.getNumber();
        }
    }

    private record Agent(String key, long id, String name, long skillGroupId) {
    }

    private record Question(long id, long parentId, long skillGroupId, String question, String answer, int answerType) {
    }

    /** A guest's rating of an agent (score 1 to 5). */
    public record Appraisal(String guest, long staffId, int score, String content) {
    }

    private static final class Room {
        final String code;
        final String guest;
        Agent agent;
        String lang;
        final List<Message> messages = new ArrayList<>();

        Room(String code, String guest) {
            this.code = code;
            this.guest = guest;
        }

        Message find(String uuid) {
            return messages.stream().filter(m -> m.uuid.equals(uuid)).findFirst().orElse(null);
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ServerSocket tcp;
    private final AtomicLong ids = new AtomicLong(1000);
    private String merchantKey;
    private long merchantId;
    private long dataCenterId;
    private String merchantName;
    private String meetWord;
    private boolean rate;
    private final Map<Long, String> skillGroups = new LinkedHashMap<>();
    private final Map<String, Agent> agents = new LinkedHashMap<>();
    private final List<Question> questions = new ArrayList<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Set<String> acks = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Appraisal> appraisals = new ArrayList<>();

    public ChatServer(int httpPort, int tcpPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::serveHttp);
        tcp = new ServerSocket(tcpPort, 50, loopback);
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer(Integer.getInteger("xvpn.chat.port", 0), Integer.getInteger("xvpn.chat.tcp.port", 0))
                .merchant(System.getProperty("xvpn.chat.key", "kefu"), 1, 1, "XVPN", "您好，请问有什么可以帮您？", true)
                .skillGroup(1, "在线咨询").agent("agent-1", 1, "客服", 1).start();
        System.out.println("chat server: api " + server.apiBase() + " tcp " + server.tcpPort());
    }

    public ChatServer start() {
        http.start();
        new Thread(() -> {
            while (!tcp.isClosed()) {
                try {
                    new Thread(new Session(tcp.accept()), "chat-session").start();
                } catch (IOException ignored) {
                }
            }
        }, "chat-accept").start();
        return this;
    }

    @Override
    public void close() {
        http.stop(0);
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        sessions.values().forEach(Session::close);
    }

    /** The base URL to give BelmeVel.init, ending with "/". */
    public String apiBase() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    // ---- state the caller sets up --------------------------------------------------------------

    public synchronized ChatServer merchant(String key, long id, long dataCenterId, String name, String meetWord, boolean rate) {
        this.merchantKey = key;
        this.merchantId = id;
        this.dataCenterId = dataCenterId;
        this.merchantName = name;
        this.meetWord = meetWord;
        this.rate = rate;
        return this;
    }

    public synchronized ChatServer skillGroup(long id, String name) {
        skillGroups.put(id, name);
        return this;
    }

    public synchronized ChatServer agent(String key, long id, String name, long skillGroupId) {
        agents.put(key, new Agent(key, id, name, skillGroupId));
        return this;
    }

    /** answerType 2: answer is a link, 3: answer is text, 4: has child questions (parentId = id). */
    public synchronized ChatServer question(long id, long parentId, long skillGroupId, String question, String answer, int answerType) {
        questions.add(new Question(id, parentId, skillGroupId, question, answer, answerType));
        return this;
    }

    /** A conversation the guest already has with this agent (as if built earlier); returns its code. */
    public synchronized String openRoom(String guest, String agentKey) {
        Room room = rooms.computeIfAbsent(roomCode(guest), code -> new Room(code, guest));
        room.agent = agents.get(agentKey);
        return room.code;
    }

    /** A message the guest sent earlier (from another device), already read by the agent. */
    public synchronized Message addGuestMessage(String roomCode, String text) {
        Message message = new Message(ids.incrementAndGet(), UUID.randomUUID().toString(), true,
                ProtocolBase.CONTENT_TYPE.TEXT_VALUE, text, MESSAGE_STATUS_TYPE.READED);
        rooms.get(roomCode).messages.add(message);
        return message;
    }

    // ---- the agent's side ------------------------------------------------------------------------

    /** The room's agent writes; the guest gets it now if connected, else with the offline messages. */
    public synchronized Message sendAgentText(String roomCode, String text) {
        Room room = rooms.get(roomCode);
        Message message = new Message(ids.incrementAndGet(), UUID.randomUUID().toString(), false,
                ProtocolBase.CONTENT_TYPE.TEXT_VALUE, text, MESSAGE_STATUS_TYPE.SENDED);
        room.messages.add(message);
        deliver(roomCode, message);
        return message;
    }

    /** Pushes the agent's text to the guest if connected, again when it was delivered before. */
    public synchronized void deliver(String roomCode, Message message) {
        Room room = rooms.get(roomCode);
        push(room, frame(CMD.Message_Request, message.uuid, message.id).setSenderInfo(room.agent.key)
                .setRequest(any(Chat.MessageRequest.newBuilder().setHouseInfo(room.code).setSenderInfo(room.agent.key)
                        .setReceiverInfo(room.guest).setFromUserNickName(room.agent.name)
                        .setContentType(ProtocolBase.CONTENT_TYPE.TEXT).setContent(ByteString.copyFromUtf8(message.content)).build())));
    }

    /** A notice shown to the guest; returns its uuid (the guest acknowledges it). */
    public synchronized String sendTip(String roomCode, String text) {
        Room room = rooms.get(roomCode);
        String uuid = UUID.randomUUID().toString();
        push(room, frame(CMD.Message_Tips, uuid, ids.incrementAndGet()).setSenderInfo(room.agent.key)
                .setRequest(any(Chat.MessageTips.newBuilder().setHouseInfo(room.code).setGuestInfo(room.guest)
                        .setContent(ByteString.copyFromUtf8(text)).build())));
        return uuid;
    }

    /** The agent's side has received the guest's messages. */
    public synchronized void markDelivered(String roomCode) {
        changeStatus(rooms.get(roomCode), MESSAGE_STATUS_TYPE.RECEIVED);
    }

    /** The agent has read the guest's messages. */
    public synchronized void markRead(String roomCode) {
        changeStatus(rooms.get(roomCode), MESSAGE_STATUS_TYPE.READED);
    }

    /** The agent ends the conversation and leaves the room; returns the uuid of the notice. */
    public synchronized String endConversation(String roomCode) {
        Room room = rooms.get(roomCode);
        String uuid = UUID.randomUUID().toString();
        push(room, frame(CMD.Quit_SingleChat, uuid, ids.incrementAndGet()).setSenderInfo(room.agent.key)
                .setRequest(any(Chat.QuitChatroom.newBuilder().setRoomCode(room.code).setSenderInfo(room.agent.key)
                        .setReceiverInfo(room.guest).build())));
        room.agent = null;
        return uuid;
    }

    private void changeStatus(Room room, MESSAGE_STATUS_TYPE status) {
        for (Message message : room.messages) {
            if (message.fromGuest && message.status < status.getNumber()) {
                message.status = status.getNumber();
                push(room, frame(CMD.Change_MessageType, UUID.randomUUID().toString(), ids.incrementAndGet())
                        .setRequest(any(Chat.ChangeMessageType.newBuilder().setSenderInfo(room.agent.key).setReceiverInfo(room.guest)
                                .setHouseInfo(room.code).setMessageId(message.id).setMessageUUID(message.uuid)
                                .setMessageStatusType(status).build())));
            }
        }
    }

    // ---- what the caller can check -------------------------------------------------------------

    /** The code of the guest's room (dataCenterId__merchantId__GUEST__guest), built or not. */
    public synchronized String roomCode(String guest) {
        return dataCenterId + "__" + merchantId + "__GUEST__" + guest;
    }

    /** The room's messages, oldest first (empty if there is no room). */
    public synchronized List<Message> messages(String roomCode) {
        Room room = rooms.get(roomCode);
        return room == null ? List.of() : new ArrayList<>(room.messages);
    }

    /** The key of the room's agent, or null when nobody serves it. */
    public synchronized String agentOf(String roomCode) {
        Room room = rooms.get(roomCode);
        return room == null || room.agent == null ? null : room.agent.key;
    }

    /** The language the guest last chose for the room (null if none). */
    public synchronized String lang(String roomCode) {
        Room room = rooms.get(roomCode);
        return room == null ? null : room.lang;
    }

    public synchronized List<Appraisal> appraisals() {
        return new ArrayList<>(appraisals);
    }

    public boolean isOnline(String guest) {
        return sessions.containsKey(guest);
    }

    /** Whether the guest acknowledged the server command cmd with this uuid. */
    public boolean acked(CMD cmd, String uuid) {
        return acks.contains(cmd + ":" + uuid);
    }

    // ---- TCP -------------------------------------------------------------------------------------

    private final class Session implements Runnable {
        private final Socket socket;
        private String guest;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (InputStream in = socket.getInputStream()) {
                ProtocolBase.Message message;
                while ((message = ProtocolBase.Message.parseDelimitedFrom(in)) != null) {
                    handle(this, message);
                }
            } catch (IOException ignored) {
            }
            close();
        }

        synchronized void send(ProtocolBase.Message message) {
            try {
                OutputStream out = socket.getOutputStream();
                message.writeDelimitedTo(out);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            if (guest != null) {
                sessions.remove(guest, this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void handle(Session session, ProtocolBase.Message in) throws InvalidProtocolBufferException {
        ByteString body = in.getRequest().getValue();
        switch (in.getCmd()) {
            case Login_Request -> {
                String guest = ProtocolBase.LoginRequest.parseFrom(body).getUserInfo();
                boolean ok = in.getMerchantId() == merchantId && !guest.isEmpty();
                if (ok) {
                    session.guest = guest;
                    sessions.put(guest, session);
                }
                session.send(answer(in, CMD.Login_Response, response(ok ? ERROR_CODE.SUCCESS : ERROR_CODE.AUTH_FAIL)));
            }
            case Logout_Request -> sessions.remove(session.guest, session);
            case Keepalive_Request -> session.send(answer(in, CMD.Keepalive_Response, response(ERROR_CODE.SUCCESS)
                    .setFromTimeStamp(ProtocolBase.KeepaliveRequest.parseFrom(body).getFromTimeStamp())
                    .setTimestamp(System.currentTimeMillis())));
            case Build_Single -> buildConversation(session, in, Chat.BuildSingle.parseFrom(body));
            case Message_Request -> guestMessage(session, in, Chat.MessageRequest.parseFrom(body));
            case Message_Ack -> {
                Chat.MessageAck ack = Chat.MessageAck.parseFrom(body);
                acks.add(ack.getAckCmd() + ":" + ack.getMessageUUID());
                Room room = rooms.get(ack.getHouseInfo());
                Message message = room == null ? null : room.find(ack.getMessageUUID());
                if (message != null && message.status < ack.getMessageStatusTypeValue()) {
                    message.status = ack.getMessageStatusTypeValue();
                }
            }
            case Change_MessageType -> {
                Chat.ChangeMessageType change = Chat.ChangeMessageType.parseFrom(body);
                Room room = rooms.get(change.getHouseInfo());
                if (room != null && room.guest.equals(session.guest)) {
                    room.messages.stream().filter(m -> !m.fromGuest && m.id == change.getMessageId()
                            && m.status < change.getMessageStatusTypeValue()).forEach(m -> m.status = change.getMessageStatusTypeValue());
                }
            }
            default -> session.send(answer(in, CMD.Operation_Response, null));
        }
    }

    private void buildConversation(Session session, ProtocolBase.Message in, Chat.BuildSingle build) {
        if (session.guest == null) {
            session.send(answer(in, CMD.Message_Response, response(ERROR_CODE.AUTH_FAIL)));
            return;
        }
        Room room = rooms.computeIfAbsent(roomCode(session.guest), code -> new Room(code, session.guest));
        room.lang = build.getLang();
        session.send(answer(in, CMD.Message_Response, response(ERROR_CODE.SUCCESS).setMessageId("0")));
        if (room.agent == null) {
            room.agent = agents.values().stream().filter(a -> a.skillGroupId == build.getFromType()).findFirst()
                    .orElse(agents.values().stream().findFirst().orElse(null));
            if (room.agent != null) {
                push(room, frame(CMD.Join_Single, UUID.randomUUID().toString(), ids.incrementAndGet())
                        .setRequest(any(Chat.JoinSingle.newBuilder().setSenderInfo(room.agent.key)
                                .setFromUserTypeLong(room.agent.skillGroupId).setCustomerName(room.agent.name).build())));
            }
        }
    }

    private void guestMessage(Session session, ProtocolBase.Message in, Chat.MessageRequest request) {
        Room room = rooms.get(request.getHouseInfo());
        if (room == null || !room.guest.equals(session.guest)) {
            session.send(answer(in, CMD.Message_Response, response(ERROR_CODE.FAIL).setErrorMsg("no such room")));
            return;
        }
        Message message = room.find(in.getMessageUUID());
        if (message == null) {
            message = new Message(ids.incrementAndGet(), in.getMessageUUID(), true, request.getContentTypeValue(),
                    request.getContent().toStringUtf8(), MESSAGE_STATUS_TYPE.SENDED);
            room.messages.add(message);
        }
        // a message sent again (same uuid) is answered with where it stands now
        session.send(answer(in, CMD.Message_Response, response(ERROR_CODE.SUCCESS)
                .setMessageId(String.valueOf(message.id)).setMessageStatusType(MESSAGE_STATUS_TYPE.forNumber(message.status))));
    }

    private void push(Room room, ProtocolBase.Message.Builder frame) {
        Session session = sessions.get(room.guest);
        if (session != null) {
            session.send(frame.build());
        }
    }

    private static ProtocolBase.Message.Builder frame(CMD cmd, String uuid, long messageId) {
        long now = System.currentTimeMillis();
        return ProtocolBase.Message.newBuilder().setCmd(cmd).setMessageUUID(uuid).setMessageId(String.valueOf(messageId))
                .setSequence(now).setTimeStamp(now);
    }

    /** The answer to a request: same uuid and sequence. */
    private static ProtocolBase.Message answer(ProtocolBase.Message request, CMD cmd, ProtocolBase.MessageResponse.Builder response) {
        ProtocolBase.Message.Builder answer = frame(cmd, request.getMessageUUID(), 0).setSequence(request.getSequence());
        return (response == null ? answer : answer.setResponse(any(response.build()))).build();
    }

    private static ProtocolBase.MessageResponse.Builder response(ERROR_CODE code) {
        return ProtocolBase.MessageResponse.newBuilder().setErrorCode(code);
    }

    private static Any any(MessageLite body) {
        return Any.newBuilder().setTypeUrl("type.googleapis.com/etc.im." + body.getClass().getSimpleName())
                .setValue(body.toByteString()).build();
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private void serveHttp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] file = files.get(path);
            send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        Object reply;
        if ("api/merchant/customer/uploadAvatar".equals(path)) {
            reply = upload(exchange);
        } else {
            JsonElement json = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            synchronized (this) {
                reply = answerHttp(path, json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
            }
        }
        send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps the multipart part "file" under files/<n>/<its file name> and answers that URL. */
    private Object upload(HttpExchange exchange) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            return fail("not multipart");
        }
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?")
                        .matcher(String.valueOf(part.headers().get("Content-Disposition")));
                if (name.find() && "file".equals(name.group(1))) {
                    String key = "files/" + ids.incrementAndGet() + "/" + (name.group(2) == null ? "file" : name.group(2));
                    files.put(key, part.body().readByteArray());
                    return ok(Map.of("url", apiBase() + key));
                }
            }
        }
        return fail("no file");
    }

    private Object answerHttp(String path, JsonObject in) {
        switch (path) {
            case "api/guest/info/merchantInfo":
                return !merchantKey.equals(text(in, "data")) ? fail("no such merchant") : ok(Map.of("merchantId", merchantId,
                        "merchantName", merchantName, "icon", "", "datacenterId", dataCenterId, "meetWord", meetWord));
            case "api/merchant/system/systemSetting/querySystemSettingForH51":
                return merchantKey.equals(text(in, "data")) ? ok(Map.of("rate", rate)) : fail("no such merchant");
            case "api/merchant/system/systemSetting/querySystemSettingForH5":
                return String.valueOf(merchantId).equals(text(in, "data")) ? ok(Map.of("rate", rate)) : fail("no such merchant");
            case "api/merchant/entry/getConnectEntry":
                return ok(Map.of("ip", "127.0.0.1", "tcpPort", tcp.getLocalPort(), "dubboPort", 0, "websocketPort", 0,
                        "userId", 0, "userType", "GUEST"));
            case "api/merchant/user/offline/queryChatRoomInfo": {
                Room room = rooms.get(text(in, "data"));
                return room == null ? fail("no such room") : ok(Map.of("chatRoomCode", room.code, "guestInfo", room.guest,
                        "guestName", room.guest, "customerInfo", room.agent == null ? "" : room.agent.key,
                        "customerName", room.agent == null ? "" : room.agent.name, "extend", "",
                        "userTypeLong", room.agent == null ? 0 : room.agent.skillGroupId, "latelyTime",
                        room.messages.isEmpty() ? 0 : room.messages.get(room.messages.size() - 1).timestamp));
            }
        }
        if (!String.valueOf(merchantId).equals(text(in, "merchantId"))) {
            return fail("no such merchant");
        }
        switch (path) {
            case "api/merchant/user/offline/queryAllMessage": {
                Room room = rooms.get(text(in, "houseId"));
                long pageSize = in.get("pageSize").getAsLong();
                List<Map<String, Object>> items = (room == null ? List.<Message>of() : room.messages).stream()
                        .skip(in.get("currentPage").getAsLong() * pageSize).limit(pageSize).map(m -> offlineItem(room, m)).toList();
                return ok(Map.of("pageNo", in.get("currentPage").getAsInt(), "pageSize", items.size(),
                        "count", room == null ? 0 : room.messages.size(), "data", items));
            }
            case "api/guest/info/customerInfo": {
                Agent agent = agents.get(text(in, "customerInfo"));
                return agent == null ? fail("no such agent") : ok(Map.of("id", agent.id, "name", agent.name, "avatar", "", "isOnline", true));
            }
            case "api/merchant/skillGroup/listBySkillGroupForH5":
                return ok(skillGroups.entrySet().stream().map(e -> Map.of("id", e.getKey(), "name", e.getValue())).toList());
            case "api/merchant/skillGroup/listForAll":
                return ok(skillGroups.entrySet().stream().map(e -> Map.of("skillGroupId", e.getKey(), "content", e.getValue())).toList());
            case "api/merchant/question/listAllParentsForH5": {
                long skill = in.has("skillGroupId") ? in.get("skillGroupId").getAsLong() : 0;
                long parent = in.has("parentQuestionId") ? in.get("parentQuestionId").getAsLong() : 0;
                return ok(questions.stream().filter(q -> q.parentId == parent && (q.skillGroupId == 0 || q.skillGroupId == skill))
                        .map(q -> Map.of("id", q.id, "question", q.question, "answer", q.answer, "answerType", q.answerType,
                                "position", questions.indexOf(q))).toList());
            }
            case "api/guest/info/changeRoomLang":
                rooms.values().stream().filter(r -> r.guest.equals(text(in, "guestInfo"))).forEach(r -> r.lang = text(in, "lang"));
                return ok(null);
            case "api/merchant/customerAppraise/add": {
                Agent agent = agents.values().stream().filter(a -> String.valueOf(a.id).equals(text(in, "staffId"))).findFirst().orElse(null);
                String given = text(in, "score");
                int score = given == null || !given.matches("\\d{1,2}") ? 0 : Integer.parseInt(given);
                if (agent == null) {
                    return fail("no such agent");
                }
                if (score < 1 || score > 5) {
                    return fail("请选择评分");
                }
                appraisals.add(new Appraisal(text(in, "deviceId"), agent.id, score, text(in, "appraiseContent")));
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** A stored message as the offline list carries it: content in Base64, senderType GUEST for the guest's own. */
    private static Map<String, Object> offlineItem(Room room, Message message) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("cmd", CMD.Message_Request_VALUE);
        item.put("messageUUID", message.uuid);
        item.put("messageId", message.id);
        item.put("sequence", message.timestamp);
        item.put("timestamp", message.timestamp);
        item.put("houseId", room.code);
        item.put("chatRoomId", room.code);
        String agent = room.agent == null ? "" : room.agent.key;
        item.put("senderType", message.fromGuest ? "GUEST" : "CUSTOMER");
        item.put("senderId", message.fromGuest ? room.guest : agent);
        item.put("receiverId", message.fromGuest ? agent : room.guest);
        item.put("contentType", ProtocolBase.CONTENT_TYPE.forNumber(message.contentType).name());
        item.put("_content", Base64.getEncoder().encodeToString(message.content.getBytes(StandardCharsets.UTF_8)));
        item.put("receiveType", message.status);
        return item;
    }

    private static String text(JsonObject in, String name) {
        JsonElement value = in.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("code", "0");
        reply.put("msg", "ok");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String msg) {
        return Map.of("success", false, "code", "1", "msg", msg);
    }
}
