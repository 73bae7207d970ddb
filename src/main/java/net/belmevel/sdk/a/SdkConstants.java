/*
 * Holds the SDK's shared constants and a few mutable globals. The globals are the merchant ID and
 * two credential strings that other code assigns at runtime. The constants are integer codes for
 * message kinds and directions, plus the action strings used for broadcasts. The chat adapter
 * packs a message kind and direction into one view type as kind * 10 + direction, so the direction
 * codes must stay single digits.
 */
package net.belmevel.sdk.a;

/**
 * Every member is static, and the three non-final fields (MERCHANT_ID, KEY, LOGIN) are
 * process-wide state: MERCHANT_ID is -1 and the two strings are null until something assigns them.
 */
public class SdkConstants {
    /**
     * sdk版本号
     */
    public static final String SDK_VERSION = "1.0.001";

    /**
     * 商户ID
     */
    public static long MERCHANT_ID = -1;
    /**
     * 用户登录用户凭证
     */
    public static String KEY;

    /**
     * 商户登录用户凭证
     */
    public static String LOGIN;

    /**
     * 文本消息
     */
    public static final int MESSAGE_TYPE_TEXT = 1;
    /**
     * 表情消息
     */
    public static final int MESSAGE_TYPE_EMOJI = 2;
    /**
     * 图片消息
     */
    public static final int MESSAGE_TYPE_IMAGE = 3;
    /**
     * 语音消息
     */
    public static final int MESSAGE_TYPE_AUDIO = 4;
    /**
     * 视频消息
     */
    public static final int MESSAGE_TYPE_VIDEO = 5;
    /**
     * 文件消息
     */
    public static final int MESSAGE_TYPE_FILE = 6;
    /**
     * 网址明细
     */
    public static final int MESSAGE_TYPE_PATH = 7;
    /**
     * 其它消息
     */
    public static final int MESSAGE_TYPE_OTHER = 8;
    /**
     * 商务名片
     */
    public static final int MESSAGE_TYPE_BUSINESSCARD = 9;
    /**
     * 未知出错
     */
    public static final int MESSAGE_TYPE_ERROR = 1101;
    /**
     * 提示类，例：排队提醒，会话提醒、自动回复、催单回复
     */
    public static final int MESSAGE_TYPE_TIP = 1102;
    /**
     * 自我介绍
     */
    public static final int MESSAGE_TYPE_INTRODUCE = 1103;
    /**
     * 常见问题
     */
    public static final int MESSAGE_TYPE_COMMON_PROBLEM = 1104;
    /**
     * 预设问题
     */
    public static final int MESSAGE_TYPE_QUESTION = 1105;
    /**
     * 排队信息
     */
    public static final int MESSAGE_TYPE_LINE_UP = 1106;

    /**
     * 默认类型未设置
     */
    public static final int MESSAGE_TYPE_DEFAULT = 0;
    /**
     * 收入的消息
     */
    public static final int MESSAGE_IO_IN = 1;
    /**
     * 发出的消息
     */
    public static final int MESSAGE_IO_OUT = 2;

    /**
     * Every action string shares the net.belmevel.sdk prefix, and each must stay unique, because a
     * receiver tells broadcasts apart only by this string.
     */
    public static final String MESSAGE_ID_ACTION = "net.belmevel.sdk.msg.id.action";
    public static final String MESSAGE_STATUS_ACTION = "net.belmevel.sdk.msg.status.action";
    /**
     * 机器人消息广播
     */
    public static final String ANSWER_ACTION = "net.belmevel.sdk.answer.action";
    /**
     * 常见问题列表广播
     */
    public static final String COMMON_PROBLEM_ACTION = "net.belmevel.sdk.common.problem.action";
    /**
     * 通知有新问题消息的广播
     */
    public static final String QUESTION_NOTIFY_ACTION = "net.belmevel.sdk.question.notify.action";
    /**
     * 预设问题消息广播
     */
    public static final String QUESTION_ACTION = "net.belmevel.sdk.question.action";

    /**
     * 建立新会话的广播
     */
    public static final String CUSTOMER_JOIN_ACTION = "net.belmevel.sdk.customer.join.action";
    /**
     * 建立新会话广播描述信号，例：到第几位排队
     */
    public static final String BUILD_SIGNAL_ACTION = "net.belmevel.sdk.build.signal.action";
    /**
     * Registering for this action matches nothing else here, since Android intent filters compare
     * action strings exactly.
     */
    public static final String MESSAGE_NEW_ACTION = "net.belmevel.sdk.new.message.action";
    //是否加密传输
    public static final boolean ENCRYPT = false;


}
