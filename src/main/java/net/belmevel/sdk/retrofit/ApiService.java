/*
 * Endpoint paths kept as string constants. Each is relative and has no leading slash, so it can be
 * appended directly to a base that ends in '/', such as ApiConfig.BASE_URL_API.
 */
package net.belmevel.sdk.retrofit;

/**
 * Api Service
 * 所有API
 *
 */

public interface ApiService {
    String merchantInfo = "api/guest/info/merchantInfo";
    /**
     * Image, video and voice uploads each use a separate path.
     */
    String chatMessageImageUpload = "api/merchant/customer/uploadAvatar";
    String chatMessageVideoUpload = "api/merchant/user/chat/upload";
    String chatMessageAudioUpload = "api/merchant/user/chat/uploadVoice";

    String kefuInfoGet = "api/guest/info/customerInfo";
    String changeRoomLang = "api/guest/info/changeRoomLang";

    String queryChatRoom = "api/merchant/user/offline/queryChatRoomInfo";
    String offlineMessagePageQuery = "api/merchant/user/offline/queryAllMessage";

    String kefuTypeList = "api/merchant/skillGroup/listForAll";
    String skillGroupFindByMerchantId = "api/merchant/skillGroup/listBySkillGroupForH5";
    String questionFindByMerchantId = "api/merchant/question/listAllParentsForH5";
    String commonProblemQueryAll = "api/merchant/commonProblem/queryAllCommonProblem";
    String connectEntryGet = "api/merchant/entry/getConnectEntry";
    /**
     * Differs from the next path only by its final '1'. The constant names tie this path to a
     * merchant id and the next one to the key.
     */
    String merchantSettingByMchId = "api/merchant/system/systemSetting/querySystemSettingForH5";
    String merchantSettingByMchKey = "api/merchant/system/systemSetting/querySystemSettingForH51";
    String appriseAdd = "api/merchant/customerAppraise/add";
}
