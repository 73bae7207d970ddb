/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding
 * implementation, and answers two reverse lookups: from a root-view tag string to a layout id, and
 * from a numeric BR id to its property name. Layout resource ids first pass through
 * INTERNAL_LAYOUT_ID_LOOKUP, which maps them to the local constants 1 to 102. getDataBinder then
 * switches on that local id, checks that the view's tag names the same layout, and constructs the
 * binding. getLayoutId and convertBrIdToString read two nested holder classes whose tables are
 * filled in static initializers on first access, so callers need no particular call order. This
 * class writes to its static tables only inside those static initializers.
 */
package com.example.xvpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.xvpn.databinding.ActivityAboutBindingImpl;
import com.example.xvpn.databinding.ActivityBuyLinePrivateBindingImpl;
import com.example.xvpn.databinding.ActivityBuyListBindingImpl;
import com.example.xvpn.databinding.ActivityBuyPanelBindingImpl;
import com.example.xvpn.databinding.ActivityCheckInBindingImpl;
import com.example.xvpn.databinding.ActivityExchangeVipBindingImpl;
import com.example.xvpn.databinding.ActivityExchangeVipSubmitBindingImpl;
import com.example.xvpn.databinding.ActivityFeedbackBindingImpl;
import com.example.xvpn.databinding.ActivityGoPayBindingImpl;
import com.example.xvpn.databinding.ActivityHelpDetailBindingImpl;
import com.example.xvpn.databinding.ActivityHelpListBindingImpl;
import com.example.xvpn.databinding.ActivityInvitationRewardBindingImpl;
import com.example.xvpn.databinding.ActivityKefuBindingImpl;
import com.example.xvpn.databinding.ActivityLanguageBindingImpl;
import com.example.xvpn.databinding.ActivityLauncherBindingImpl;
import com.example.xvpn.databinding.ActivityLineList2BindingImpl;
import com.example.xvpn.databinding.ActivityLineListBindingImpl;
import com.example.xvpn.databinding.ActivityLinePanelBindingImpl;
import com.example.xvpn.databinding.ActivityLinePrivateBindingImpl;
import com.example.xvpn.databinding.ActivityLinePublicBindingImpl;
import com.example.xvpn.databinding.ActivityMainBindingImpl;
import com.example.xvpn.databinding.ActivityMessageDetailBindingImpl;
import com.example.xvpn.databinding.ActivityMessageListBindingImpl;
import com.example.xvpn.databinding.ActivityOrderListBindingImpl;
import com.example.xvpn.databinding.ActivityPayTypeChooseBindingImpl;
import com.example.xvpn.databinding.ActivityPrivacyBindingImpl;
import com.example.xvpn.databinding.ActivityPromoteBindingImpl;
import com.example.xvpn.databinding.ActivityPromoteIncomeListBindingImpl;
import com.example.xvpn.databinding.ActivityProxyModeBindingImpl;
import com.example.xvpn.databinding.ActivityRenewPrivateLineBindingImpl;
import com.example.xvpn.databinding.ActivitySdkPayBindingImpl;
import com.example.xvpn.databinding.ActivityShare1BindingImpl;
import com.example.xvpn.databinding.ActivityShare2BindingImpl;
import com.example.xvpn.databinding.ActivityShare2IncomeListBindingImpl;
import com.example.xvpn.databinding.ActivityShare2ListBindingImpl;
import com.example.xvpn.databinding.ActivityShare2RegisteredListBindingImpl;
import com.example.xvpn.databinding.ActivityShare2WithdrawAccountBindingImpl;
import com.example.xvpn.databinding.ActivityShare2WithdrawBindingImpl;
import com.example.xvpn.databinding.ActivityShare2WithdrawnListBindingImpl;
import com.example.xvpn.databinding.ActivityShare4BindingImpl;
import com.example.xvpn.databinding.ActivitySwitchUserBindingImpl;
import com.example.xvpn.databinding.ActivityTaskCenterBindingImpl;
import com.example.xvpn.databinding.ActivityUrlPayBindingImpl;
import com.example.xvpn.databinding.ActivityUserBindEmailBindingImpl;
import com.example.xvpn.databinding.ActivityUserBindMobileBindingImpl;
import com.example.xvpn.databinding.ActivityUserForgotBindingImpl;
import com.example.xvpn.databinding.ActivityUserInfoBindingImpl;
import com.example.xvpn.databinding.ActivityUserLoginBindingImpl;
import com.example.xvpn.databinding.ActivityUserMineBindingImpl;
import com.example.xvpn.databinding.ActivityUserPasswordBindingImpl;
import com.example.xvpn.databinding.ActivityUserRegisterBindingImpl;
import com.example.xvpn.databinding.ActivityWebviewBindingImpl;
import com.example.xvpn.databinding.ActivityWwwBindingImpl;
import com.example.xvpn.databinding.DialogAlertBindingImpl;
import com.example.xvpn.databinding.DialogConfirmBindingImpl;
import com.example.xvpn.databinding.DialogLoadingBindingImpl;
import com.example.xvpn.databinding.DialogMessageDetailBindingImpl;
import com.example.xvpn.databinding.DialogOvertimeBindingImpl;
import com.example.xvpn.databinding.DialogPayTypeChooseBindingImpl;
import com.example.xvpn.databinding.DialogPromoteInviteBindingImpl;
import com.example.xvpn.databinding.DialogPromoteRuleBindingImpl;
import com.example.xvpn.databinding.DialogSendToTelegramBindingImpl;
import com.example.xvpn.databinding.DialogShareCheckInBindingImpl;
import com.example.xvpn.databinding.DialogUpgradeBindingImpl;
import com.example.xvpn.databinding.FragmentBuyPrivateLineBindingImpl;
import com.example.xvpn.databinding.FragmentBuyVipBindingImpl;
import com.example.xvpn.databinding.FragmentEmptyBindingImpl;
import com.example.xvpn.databinding.FragmentLinePrivateBindingImpl;
import com.example.xvpn.databinding.FragmentLinePublicBindingImpl;
import com.example.xvpn.databinding.FragmentLinePublicListBindingImpl;
import com.example.xvpn.databinding.FragmentMainBuyBindingImpl;
import com.example.xvpn.databinding.FragmentMainMyBindingImpl;
import com.example.xvpn.databinding.FragmentMainPromoteBindingImpl;
import com.example.xvpn.databinding.FragmentMainVpnBindingImpl;
import com.example.xvpn.databinding.FragmentOrderListBindingImpl;
import com.example.xvpn.databinding.FragmentRenewPrivateLineBindingImpl;
import com.example.xvpn.databinding.FragmentUserForgotEmailBindingImpl;
import com.example.xvpn.databinding.FragmentUserForgotMobileBindingImpl;
import com.example.xvpn.databinding.FragmentUserRegisterEmailBindingImpl;
import com.example.xvpn.databinding.FragmentUserRegisterMobileBindingImpl;
import com.example.xvpn.databinding.ItemBuyLinePrivateBindingImpl;
import com.example.xvpn.databinding.ItemBuyVipBindingImpl;
import com.example.xvpn.databinding.ItemHelpBindingImpl;
import com.example.xvpn.databinding.ItemLanguageBindingImpl;
import com.example.xvpn.databinding.ItemLine2BindingImpl;
import com.example.xvpn.databinding.ItemLineListBindingImpl;
import com.example.xvpn.databinding.ItemLineTagBindingImpl;
import com.example.xvpn.databinding.ItemMessage2BindingImpl;
import com.example.xvpn.databinding.ItemMessageBindingImpl;
import com.example.xvpn.databinding.ItemOrderBindingImpl;
import com.example.xvpn.databinding.ItemPayTypeLineBindingImpl;
import com.example.xvpn.databinding.ItemPayTypeVipBindingImpl;
import com.example.xvpn.databinding.ItemPromoteIncomeBindingImpl;
import com.example.xvpn.databinding.ItemPromoteIncomeMoneyBindingImpl;
import com.example.xvpn.databinding.ItemRenewPrivateBindingImpl;
import com.example.xvpn.databinding.ItemShare2BindingImpl;
import com.example.xvpn.databinding.ItemShare2IncomeBindingImpl;
import com.example.xvpn.databinding.ItemShare2RegisteredBindingImpl;
import com.example.xvpn.databinding.ItemShare2WithdrawnBindingImpl;
import com.example.xvpn.databinding.ItemUserBindingImpl;
import com.example.xvpn.databinding.TabMainBindingImpl;
import com.example.xvpn.databinding.TabTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper subclass with no instance fields, so every instance answers the same way.
 * Four places must change together when a layout is added or removed. They are a LAYOUT_ constant,
 * an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one is missed, that layout either resolves to null or throws on a tag
 * mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are positive and contiguous from 1, because getDataBinder treats 0 as "not
   * registered": SparseIntArray.get returns 0 for an absent key. They follow the alphabetical
   * order of the layout names, so activity_about is 1 and tab_tag is 102. A new constant must stay
   * above 0 and must not reuse a number, or two layouts would land in the same switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBUYLINEPRIVATE = 2;

  private static final int LAYOUT_ACTIVITYBUYLIST = 3;

  private static final int LAYOUT_ACTIVITYBUYPANEL = 4;

  private static final int LAYOUT_ACTIVITYCHECKIN = 5;

  private static final int LAYOUT_ACTIVITYEXCHANGEVIP = 6;

  private static final int LAYOUT_ACTIVITYEXCHANGEVIPSUBMIT = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYGOPAY = 9;

  private static final int LAYOUT_ACTIVITYHELPDETAIL = 10;

  private static final int LAYOUT_ACTIVITYHELPLIST = 11;

  private static final int LAYOUT_ACTIVITYINVITATIONREWARD = 12;

  private static final int LAYOUT_ACTIVITYKEFU = 13;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 14;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 15;

  /**
   * activity_line_list takes 16 and activity_line_list_2 takes 17. Sorting by layout name puts the
   * suffixed name second, and its constant drops the underscore, giving LINELIST2.
   */
  private static final int LAYOUT_ACTIVITYLINELIST = 16;

  private static final int LAYOUT_ACTIVITYLINELIST2 = 17;

  private static final int LAYOUT_ACTIVITYLINEPANEL = 18;

  private static final int LAYOUT_ACTIVITYLINEPRIVATE = 19;

  private static final int LAYOUT_ACTIVITYLINEPUBLIC = 20;

  /**
   * activity_main sits at 21 only because of its alphabetical position. Nothing in this class
   * gives the main screen special treatment.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 23;

  private static final int LAYOUT_ACTIVITYORDERLIST = 24;

  private static final int LAYOUT_ACTIVITYPAYTYPECHOOSE = 25;

  private static final int LAYOUT_ACTIVITYPRIVACY = 26;

  private static final int LAYOUT_ACTIVITYPROMOTE = 27;

  private static final int LAYOUT_ACTIVITYPROMOTEINCOMELIST = 28;

  private static final int LAYOUT_ACTIVITYPROXYMODE = 29;

  private static final int LAYOUT_ACTIVITYRENEWPRIVATELINE = 30;

  /**
   * activity_sdk_pay is 31. It is resolved in the second switch block of getDataBinder, which
   * handles local ids 26 to 47.
   */
  private static final int LAYOUT_ACTIVITYSDKPAY = 31;

  private static final int LAYOUT_ACTIVITYSHARE1 = 32;

  private static final int LAYOUT_ACTIVITYSHARE2 = 33;

  private static final int LAYOUT_ACTIVITYSHARE2INCOMELIST = 34;

  private static final int LAYOUT_ACTIVITYSHARE2LIST = 35;

  private static final int LAYOUT_ACTIVITYSHARE2REGISTEREDLIST = 36;

  private static final int LAYOUT_ACTIVITYSHARE2WITHDRAW = 37;

  private static final int LAYOUT_ACTIVITYSHARE2WITHDRAWACCOUNT = 38;

  private static final int LAYOUT_ACTIVITYSHARE2WITHDRAWNLIST = 39;

  private static final int LAYOUT_ACTIVITYSHARE4 = 40;

  private static final int LAYOUT_ACTIVITYSWITCHUSER = 41;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 42;

  private static final int LAYOUT_ACTIVITYURLPAY = 43;

  private static final int LAYOUT_ACTIVITYUSERBINDEMAIL = 44;

  private static final int LAYOUT_ACTIVITYUSERBINDMOBILE = 45;

  private static final int LAYOUT_ACTIVITYUSERFORGOT = 46;

  private static final int LAYOUT_ACTIVITYUSERINFO = 47;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 48;

  private static final int LAYOUT_ACTIVITYUSERMINE = 49;

  private static final int LAYOUT_ACTIVITYUSERPASSWORD = 50;

  private static final int LAYOUT_ACTIVITYUSERREGISTER = 51;

  /**
   * activity_webview is 52, in the same numbering as the rest. Its resource id, though, comes from
   * a different R class, as the lookup tables below show.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 52;

  private static final int LAYOUT_ACTIVITYWWW = 53;

  /**
   * Layouts whose names start with dialog_ take the contiguous range 54 to 64, directly after the
   * last activity_ layout at 53.
   */
  private static final int LAYOUT_DIALOGALERT = 54;

  private static final int LAYOUT_DIALOGCONFIRM = 55;

  private static final int LAYOUT_DIALOGLOADING = 56;

  private static final int LAYOUT_DIALOGMESSAGEDETAIL = 57;

  private static final int LAYOUT_DIALOGOVERTIME = 58;

  private static final int LAYOUT_DIALOGPAYTYPECHOOSE = 59;

  private static final int LAYOUT_DIALOGPROMOTEINVITE = 60;

  private static final int LAYOUT_DIALOGPROMOTERULE = 61;

  private static final int LAYOUT_DIALOGSENDTOTELEGRAM = 62;

  private static final int LAYOUT_DIALOGSHARECHECKIN = 63;

  private static final int LAYOUT_DIALOGUPGRADE = 64;

  /**
   * Layouts whose names start with fragment_ take 65 to 80, so there are sixteen of them.
   */
  private static final int LAYOUT_FRAGMENTBUYPRIVATELINE = 65;

  private static final int LAYOUT_FRAGMENTBUYVIP = 66;

  private static final int LAYOUT_FRAGMENTEMPTY = 67;

  private static final int LAYOUT_FRAGMENTLINEPRIVATE = 68;

  private static final int LAYOUT_FRAGMENTLINEPUBLIC = 69;

  private static final int LAYOUT_FRAGMENTLINEPUBLICLIST = 70;

  private static final int LAYOUT_FRAGMENTMAINBUY = 71;

  private static final int LAYOUT_FRAGMENTMAINMY = 72;

  private static final int LAYOUT_FRAGMENTMAINPROMOTE = 73;

  private static final int LAYOUT_FRAGMENTMAINVPN = 74;

  private static final int LAYOUT_FRAGMENTORDERLIST = 75;

  private static final int LAYOUT_FRAGMENTRENEWPRIVATELINE = 76;

  private static final int LAYOUT_FRAGMENTUSERFORGOTEMAIL = 77;

  private static final int LAYOUT_FRAGMENTUSERFORGOTMOBILE = 78;

  private static final int LAYOUT_FRAGMENTUSERREGISTEREMAIL = 79;

  private static final int LAYOUT_FRAGMENTUSERREGISTERMOBILE = 80;

  /**
   * Layouts whose names start with item_ take 81 to 100.
   */
  private static final int LAYOUT_ITEMBUYLINEPRIVATE = 81;

  private static final int LAYOUT_ITEMBUYVIP = 82;

  private static final int LAYOUT_ITEMHELP = 83;

  private static final int LAYOUT_ITEMLANGUAGE = 84;

  private static final int LAYOUT_ITEMLINE2 = 85;

  private static final int LAYOUT_ITEMLINELIST = 86;

  private static final int LAYOUT_ITEMLINETAG = 87;

  /**
   * item_message is 88 and item_message2 is 89, following the same sort rule as activity_line_list
   * and activity_line_list_2.
   */
  private static final int LAYOUT_ITEMMESSAGE = 88;

  private static final int LAYOUT_ITEMMESSAGE2 = 89;

  private static final int LAYOUT_ITEMORDER = 90;

  private static final int LAYOUT_ITEMPAYTYPELINE = 91;

  private static final int LAYOUT_ITEMPAYTYPEVIP = 92;

  private static final int LAYOUT_ITEMPROMOTEINCOME = 93;

  private static final int LAYOUT_ITEMPROMOTEINCOMEMONEY = 94;

  private static final int LAYOUT_ITEMRENEWPRIVATE = 95;

  private static final int LAYOUT_ITEMSHARE2 = 96;

  private static final int LAYOUT_ITEMSHARE2INCOME = 97;

  private static final int LAYOUT_ITEMSHARE2REGISTERED = 98;

  private static final int LAYOUT_ITEMSHARE2WITHDRAWN = 99;

  /**
   * item_user is 100, the last item_ layout. It is handled in the fourth switch block, together
   * with tab_main.
   */
  private static final int LAYOUT_ITEMUSER = 100;

  /**
   * The two tab_ layouts close the range. tab_tag at 102 is the highest local id and equals the
   * number of registered layouts. That is the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TABMAIN = 101;

  private static final int LAYOUT_TABTAG = 102;

  // Maps layout resource ids to the local ids used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each put maps an Android layout resource id (a large int assigned by the resource compiler)
    // to a small local constant. For example, R.layout.activity_about becomes 1. getDataBinder
    // then looks up R.layout.activity_about, gets 1, and enters the LAYOUT_ACTIVITYABOUT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_buy_line_private, LAYOUT_ACTIVITYBUYLINEPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_buy_list, LAYOUT_ACTIVITYBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_buy_panel, LAYOUT_ACTIVITYBUYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_exchange_vip, LAYOUT_ACTIVITYEXCHANGEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_exchange_vip_submit, LAYOUT_ACTIVITYEXCHANGEVIPSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_go_pay, LAYOUT_ACTIVITYGOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_help_detail, LAYOUT_ACTIVITYHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_help_list, LAYOUT_ACTIVITYHELPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_invitation_reward, LAYOUT_ACTIVITYINVITATIONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_kefu, LAYOUT_ACTIVITYKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_line_list, LAYOUT_ACTIVITYLINELIST);
    // The _2 resource maps to LAYOUT_ACTIVITYLINELIST2 (17). The tag string checked later,
    // "layout/activity_line_list_2_0", keeps the underscore from the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_line_list_2, LAYOUT_ACTIVITYLINELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_line_panel, LAYOUT_ACTIVITYLINEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_line_private, LAYOUT_ACTIVITYLINEPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_line_public, LAYOUT_ACTIVITYLINEPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_pay_type_choose, LAYOUT_ACTIVITYPAYTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_promote, LAYOUT_ACTIVITYPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_promote_income_list, LAYOUT_ACTIVITYPROMOTEINCOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_proxy_mode, LAYOUT_ACTIVITYPROXYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_renew_private_line, LAYOUT_ACTIVITYRENEWPRIVATELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_sdk_pay, LAYOUT_ACTIVITYSDKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share1, LAYOUT_ACTIVITYSHARE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2, LAYOUT_ACTIVITYSHARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2_income_list, LAYOUT_ACTIVITYSHARE2INCOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2_list, LAYOUT_ACTIVITYSHARE2LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2_registered_list, LAYOUT_ACTIVITYSHARE2REGISTEREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2_withdraw, LAYOUT_ACTIVITYSHARE2WITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2_withdraw_account, LAYOUT_ACTIVITYSHARE2WITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share2_withdrawn_list, LAYOUT_ACTIVITYSHARE2WITHDRAWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_share4, LAYOUT_ACTIVITYSHARE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_switch_user, LAYOUT_ACTIVITYSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_url_pay, LAYOUT_ACTIVITYURLPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_bind_email, LAYOUT_ACTIVITYUSERBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_bind_mobile, LAYOUT_ACTIVITYUSERBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_forgot, LAYOUT_ACTIVITYUSERFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_mine, LAYOUT_ACTIVITYUSERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_password, LAYOUT_ACTIVITYUSERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_user_register, LAYOUT_ACTIVITYUSERREGISTER);
    // The only put whose resource id comes from a different R class than every other entry. The
    // local id, tag string and binding class still follow the same naming scheme, so the webview
    // layout resolves exactly like the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allpayx.sdk.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.activity_www, LAYOUT_ACTIVITYWWW);
    // Dialog entries start here. They map to 54 through 64 in the same order as the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_message_detail, LAYOUT_DIALOGMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_overtime, LAYOUT_DIALOGOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_pay_type_choose, LAYOUT_DIALOGPAYTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_promote_invite, LAYOUT_DIALOGPROMOTEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_promote_rule, LAYOUT_DIALOGPROMOTERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_send_to_telegram, LAYOUT_DIALOGSENDTOTELEGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_share_check_in, LAYOUT_DIALOGSHARECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_buy_private_line, LAYOUT_FRAGMENTBUYPRIVATELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_buy_vip, LAYOUT_FRAGMENTBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_line_private, LAYOUT_FRAGMENTLINEPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_line_public, LAYOUT_FRAGMENTLINEPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_line_public_list, LAYOUT_FRAGMENTLINEPUBLICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_main_buy, LAYOUT_FRAGMENTMAINBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_main_my, LAYOUT_FRAGMENTMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_main_promote, LAYOUT_FRAGMENTMAINPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_main_vpn, LAYOUT_FRAGMENTMAINVPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_renew_private_line, LAYOUT_FRAGMENTRENEWPRIVATELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_user_forgot_email, LAYOUT_FRAGMENTUSERFORGOTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_user_forgot_mobile, LAYOUT_FRAGMENTUSERFORGOTMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_user_register_email, LAYOUT_FRAGMENTUSERREGISTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.fragment_user_register_mobile, LAYOUT_FRAGMENTUSERREGISTERMOBILE);
    // Item entries start here. They map to 81 through 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_buy_line_private, LAYOUT_ITEMBUYLINEPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_buy_vip, LAYOUT_ITEMBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_line_2, LAYOUT_ITEMLINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_line_list, LAYOUT_ITEMLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_line_tag, LAYOUT_ITEMLINETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_message2, LAYOUT_ITEMMESSAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_pay_type_line, LAYOUT_ITEMPAYTYPELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_pay_type_vip, LAYOUT_ITEMPAYTYPEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_promote_income, LAYOUT_ITEMPROMOTEINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_promote_income_money, LAYOUT_ITEMPROMOTEINCOMEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_renew_private, LAYOUT_ITEMRENEWPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_share2, LAYOUT_ITEMSHARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_share2_income, LAYOUT_ITEMSHARE2INCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_share2_registered, LAYOUT_ITEMSHARE2REGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_share2_withdrawn, LAYOUT_ITEMSHARE2WITHDRAWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.tab_main, LAYOUT_TABMAIN);
    // The final put brings the table to 102 entries, one per LAYOUT_ constant. A layout missing
    // here makes getDataBinder return null for it even though a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.andy.ae8a3c20.R.layout.tab_tag, LAYOUT_TABTAG);
  }

  /**
   * Returns a fresh list on each call, holding one new instance of the androidx base-adapters
   * DataBinderMapperImpl. The data binding runtime can then also consult that mapper for layouts
   * and ids this one does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in three steps: translate layoutId to a local id, check that the root
   * view's tag is exactly "layout/<name>_0" for that layout, then construct the matching
   * *BindingImpl with the given component and view. An unregistered layoutId yields null. A
   * registered one with a null tag throws RuntimeException, and a registered one with any other
   * tag throws IllegalArgumentException. This method never returns null for a registered id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key reads back as 0, which every guard below rejects. So a layout from another
    // module falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The first of five identical guards. The 102 cases are split across five switch statements,
    // covering local ids 1–25, 26–47, 48–87, 88–101 and 102. When a block has no case for the id,
    // control leaves its switch and the next guard re-reads the tag and repeats the null check. A
    // block never falls through once its case matches, because every case either returns or
    // throws.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout produced it. The cases compare it by
      // string value.
      final Object tag = view.getTag();
      // This check runs before the switch. A null-tagged view with any registered id therefore
      // throws here, even when its case is in a later block.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch handles local ids 1 to 25, activity_about through activity_pay_type_choose.
      // Any other positive id leaves it without a match.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_about gives local id 1, so this case is
        // chosen. A root tag of "layout/activity_about_0" then returns a new
        // ActivityAboutBindingImpl.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a non-String tag such as an Integer simply
          // fails the comparison rather than throwing ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the tag is non-null but names something else. For example, passing a view
          // tagged "layout/dialog_alert_0" with layoutId R.layout.activity_about produces the
          // message "The tag for activity_about is invalid. Received: layout/dialog_alert_0". The
          // tag's toString is appended, so non-String tags still yield a readable message.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Local id 2. It follows the same return-or-throw pattern as every other case, so control
        // never falls through to the next label.
        case  LAYOUT_ACTIVITYBUYLINEPRIVATE: {
          if ("layout/activity_buy_line_private_0".equals(tag)) {
            return new ActivityBuyLinePrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_line_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYLIST: {
          if ("layout/activity_buy_list_0".equals(tag)) {
            return new ActivityBuyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYPANEL: {
          if ("layout/activity_buy_panel_0".equals(tag)) {
            return new ActivityBuyPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIN: {
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEVIP: {
          if ("layout/activity_exchange_vip_0".equals(tag)) {
            return new ActivityExchangeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEVIPSUBMIT: {
          if ("layout/activity_exchange_vip_submit_0".equals(tag)) {
            return new ActivityExchangeVipSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_vip_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Local id 9. The tag string mirrors the resource name activity_go_pay with the "layout/"
        // prefix and "_0" suffix.
        case  LAYOUT_ACTIVITYGOPAY: {
          if ("layout/activity_go_pay_0".equals(tag)) {
            return new ActivityGoPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPDETAIL: {
          if ("layout/activity_help_detail_0".equals(tag)) {
            return new ActivityHelpDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPLIST: {
          if ("layout/activity_help_list_0".equals(tag)) {
            return new ActivityHelpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONREWARD: {
          if ("layout/activity_invitation_reward_0".equals(tag)) {
            return new ActivityInvitationRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_reward is invalid. Received: " + tag);
        }
        // Local id 13. The tag "layout/activity_kefu_0" must match exactly, including case,
        // because String.equals is case-sensitive.
        case  LAYOUT_ACTIVITYKEFU: {
          if ("layout/activity_kefu_0".equals(tag)) {
            return new ActivityKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINELIST: {
          if ("layout/activity_line_list_0".equals(tag)) {
            return new ActivityLineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_list is invalid. Received: " + tag);
        }
        // Local id 17, constructing ActivityLineList2BindingImpl. The expected tag keeps the
        // underscore before 2, while the constant and class name do not.
        case  LAYOUT_ACTIVITYLINELIST2: {
          if ("layout/activity_line_list_2_0".equals(tag)) {
            return new ActivityLineList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_list_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEPANEL: {
          if ("layout/activity_line_panel_0".equals(tag)) {
            return new ActivityLinePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEPRIVATE: {
          if ("layout/activity_line_private_0".equals(tag)) {
            return new ActivityLinePrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEPUBLIC: {
          if ("layout/activity_line_public_0".equals(tag)) {
            return new ActivityLinePublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_public is invalid. Received: " + tag);
        }
        // Local id 21. It resolves in this first block, so the tag is read only once on this path.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        // Local id 25, the last case of the first block. Ids above 25 skip every case here and
        // continue to the second guard.
        case  LAYOUT_ACTIVITYPAYTYPECHOOSE: {
          if ("layout/activity_pay_type_choose_0".equals(tag)) {
            return new ActivityPayTypeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_type_choose is invalid. Received: " + tag);
        }
      }
    }
    // Second guard, reached only for local ids 26 to 102, since ids 1 to 25 have already returned
    // or thrown. The tag is fetched again, so a root view whose tag changed between reads would be
    // judged by the newer value.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch handles local ids 26 to 47, activity_privacy through activity_user_info.
      switch(localizedLayoutId) {
        // Local id 26. It is the first case of the second block, reached after one failed pass
        // through the first switch.
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOTE: {
          if ("layout/activity_promote_0".equals(tag)) {
            return new ActivityPromoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOTEINCOMELIST: {
          if ("layout/activity_promote_income_list_0".equals(tag)) {
            return new ActivityPromoteIncomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promote_income_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROXYMODE: {
          if ("layout/activity_proxy_mode_0".equals(tag)) {
            return new ActivityProxyModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proxy_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWPRIVATELINE: {
          if ("layout/activity_renew_private_line_0".equals(tag)) {
            return new ActivityRenewPrivateLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renew_private_line is invalid. Received: " + tag);
        }
        // Local id 31. Same tag rule: the root must carry "layout/activity_sdk_pay_0" or the call
        // throws.
        case  LAYOUT_ACTIVITYSDKPAY: {
          if ("layout/activity_sdk_pay_0".equals(tag)) {
            return new ActivitySdkPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdk_pay is invalid. Received: " + tag);
        }
        // Local id 32. The tag names share1 without an underscore, matching the resource
        // activity_share1.
        case  LAYOUT_ACTIVITYSHARE1: {
          if ("layout/activity_share1_0".equals(tag)) {
            return new ActivityShare1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2: {
          if ("layout/activity_share2_0".equals(tag)) {
            return new ActivityShare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2INCOMELIST: {
          if ("layout/activity_share2_income_list_0".equals(tag)) {
            return new ActivityShare2IncomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2_income_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2LIST: {
          if ("layout/activity_share2_list_0".equals(tag)) {
            return new ActivityShare2ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2REGISTEREDLIST: {
          if ("layout/activity_share2_registered_list_0".equals(tag)) {
            return new ActivityShare2RegisteredListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2_registered_list is invalid. Received: " + tag);
        }
        // Local id 37. The withdraw, withdraw_account and withdrawn_list layouts have distinct
        // tags, so a view from one cannot be bound as another.
        case  LAYOUT_ACTIVITYSHARE2WITHDRAW: {
          if ("layout/activity_share2_withdraw_0".equals(tag)) {
            return new ActivityShare2WithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2WITHDRAWACCOUNT: {
          if ("layout/activity_share2_withdraw_account_0".equals(tag)) {
            return new ActivityShare2WithdrawAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2_withdraw_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE2WITHDRAWNLIST: {
          if ("layout/activity_share2_withdrawn_list_0".equals(tag)) {
            return new ActivityShare2WithdrawnListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share2_withdrawn_list is invalid. Received: " + tag);
        }
        // Local id 40. Layouts named share3 have no entry in this mapper, so the numbering goes
        // from the share2 group straight to share4.
        case  LAYOUT_ACTIVITYSHARE4: {
          if ("layout/activity_share4_0".equals(tag)) {
            return new ActivityShare4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHUSER: {
          if ("layout/activity_switch_user_0".equals(tag)) {
            return new ActivitySwitchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCENTER: {
          if ("layout/activity_task_center_0".equals(tag)) {
            return new ActivityTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURLPAY: {
          if ("layout/activity_url_pay_0".equals(tag)) {
            return new ActivityUrlPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERBINDEMAIL: {
          if ("layout/activity_user_bind_email_0".equals(tag)) {
            return new ActivityUserBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERBINDMOBILE: {
          if ("layout/activity_user_bind_mobile_0".equals(tag)) {
            return new ActivityUserBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFORGOT: {
          if ("layout/activity_user_forgot_0".equals(tag)) {
            return new ActivityUserForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_forgot is invalid. Received: " + tag);
        }
        // Local id 47, the last case of the second block. Higher ids continue to the third guard.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Third guard, for local ids 48 to 102. On this path the tag has already been read twice and
    // found non-null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is the largest, covering local ids 48 to 87: the remaining activity_ layouts,
      // all dialog_ and fragment_ layouts, and the first seven item_ layouts.
      switch(localizedLayoutId) {
        // Local id 48. It is the first case that needs three tag reads to resolve.
        case  LAYOUT_ACTIVITYUSERLOGIN: {
          if ("layout/activity_user_login_0".equals(tag)) {
            return new ActivityUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMINE: {
          if ("layout/activity_user_mine_0".equals(tag)) {
            return new ActivityUserMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPASSWORD: {
          if ("layout/activity_user_password_0".equals(tag)) {
            return new ActivityUserPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREGISTER: {
          if ("layout/activity_user_register_0".equals(tag)) {
            return new ActivityUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register is invalid. Received: " + tag);
        }
        // Local id 52. The tag and binding class follow the normal naming, even though the layout
        // resource id comes from a different R class in both lookup tables.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWWW: {
          if ("layout/activity_www_0".equals(tag)) {
            return new ActivityWwwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_www is invalid. Received: " + tag);
        }
        // Local id 54, the first dialog_ case. It validates its tag the same way as the activity
        // cases.
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        // Local id 56. Its root must also carry a tag. A dialog view inflated without data binding
        // has no such tag and would throw instead of returning null.
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEDETAIL: {
          if ("layout/dialog_message_detail_0".equals(tag)) {
            return new DialogMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOVERTIME: {
          if ("layout/dialog_overtime_0".equals(tag)) {
            return new DialogOvertimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_overtime is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYTYPECHOOSE: {
          if ("layout/dialog_pay_type_choose_0".equals(tag)) {
            return new DialogPayTypeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_type_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTEINVITE: {
          if ("layout/dialog_promote_invite_0".equals(tag)) {
            return new DialogPromoteInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promote_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMOTERULE: {
          if ("layout/dialog_promote_rule_0".equals(tag)) {
            return new DialogPromoteRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promote_rule is invalid. Received: " + tag);
        }
        // Local id 62. Only the tag text "layout/dialog_send_to_telegram_0" decides the match.
        case  LAYOUT_DIALOGSENDTOTELEGRAM: {
          if ("layout/dialog_send_to_telegram_0".equals(tag)) {
            return new DialogSendToTelegramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_to_telegram is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARECHECKIN: {
          if ("layout/dialog_share_check_in_0".equals(tag)) {
            return new DialogShareCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADE: {
          if ("layout/dialog_upgrade_0".equals(tag)) {
            return new DialogUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
        }
        // Local id 65, the first fragment_ case.
        case  LAYOUT_FRAGMENTBUYPRIVATELINE: {
          if ("layout/fragment_buy_private_line_0".equals(tag)) {
            return new FragmentBuyPrivateLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_private_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYVIP: {
          if ("layout/fragment_buy_vip_0".equals(tag)) {
            return new FragmentBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_vip is invalid. Received: " + tag);
        }
        // Local id 67. A layout with this name still needs its tagged root; the check makes no
        // exception for it.
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEPRIVATE: {
          if ("layout/fragment_line_private_0".equals(tag)) {
            return new FragmentLinePrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_private is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEPUBLIC: {
          if ("layout/fragment_line_public_0".equals(tag)) {
            return new FragmentLinePublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_public is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEPUBLICLIST: {
          if ("layout/fragment_line_public_list_0".equals(tag)) {
            return new FragmentLinePublicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_public_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINBUY: {
          if ("layout/fragment_main_buy_0".equals(tag)) {
            return new FragmentMainBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMY: {
          if ("layout/fragment_main_my_0".equals(tag)) {
            return new FragmentMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPROMOTE: {
          if ("layout/fragment_main_promote_0".equals(tag)) {
            return new FragmentMainPromoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_promote is invalid. Received: " + tag);
        }
        // Local id 74. The expected tag is "layout/fragment_main_vpn_0".
        case  LAYOUT_FRAGMENTMAINVPN: {
          if ("layout/fragment_main_vpn_0".equals(tag)) {
            return new FragmentMainVpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENEWPRIVATELINE: {
          if ("layout/fragment_renew_private_line_0".equals(tag)) {
            return new FragmentRenewPrivateLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_renew_private_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERFORGOTEMAIL: {
          if ("layout/fragment_user_forgot_email_0".equals(tag)) {
            return new FragmentUserForgotEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_forgot_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERFORGOTMOBILE: {
          if ("layout/fragment_user_forgot_mobile_0".equals(tag)) {
            return new FragmentUserForgotMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_forgot_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERREGISTEREMAIL: {
          if ("layout/fragment_user_register_email_0".equals(tag)) {
            return new FragmentUserRegisterEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_register_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERREGISTERMOBILE: {
          if ("layout/fragment_user_register_mobile_0".equals(tag)) {
            return new FragmentUserRegisterMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_register_mobile is invalid. Received: " + tag);
        }
        // Local id 81, the first item_ case.
        case  LAYOUT_ITEMBUYLINEPRIVATE: {
          if ("layout/item_buy_line_private_0".equals(tag)) {
            return new ItemBuyLinePrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_line_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP: {
          if ("layout/item_buy_vip_0".equals(tag)) {
            return new ItemBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELP: {
          if ("layout/item_help_0".equals(tag)) {
            return new ItemHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        // Local id 85. The tag keeps the underscore, "layout/item_line_2_0", while the class is
        // ItemLine2BindingImpl.
        case  LAYOUT_ITEMLINE2: {
          if ("layout/item_line_2_0".equals(tag)) {
            return new ItemLine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINELIST: {
          if ("layout/item_line_list_0".equals(tag)) {
            return new ItemLineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_list is invalid. Received: " + tag);
        }
        // Local id 87, the last case of the third block. Ids 88 to 102 continue to the fourth
        // guard.
        case  LAYOUT_ITEMLINETAG: {
          if ("layout/item_line_tag_0".equals(tag)) {
            return new ItemLineTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_tag is invalid. Received: " + tag);
        }
      }
    }
    // Fourth guard, for local ids 88 to 102.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers local ids 88 to 101: the remaining item_ layouts and tab_main.
      switch(localizedLayoutId) {
        // Local id 88. Its tag "layout/item_message_0" differs from item_message2's only by the 2,
        // so equals keeps the two apart.
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // Local id 89. It constructs ItemMessage2BindingImpl.
        case  LAYOUT_ITEMMESSAGE2: {
          if ("layout/item_message2_0".equals(tag)) {
            return new ItemMessage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPELINE: {
          if ("layout/item_pay_type_line_0".equals(tag)) {
            return new ItemPayTypeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPEVIP: {
          if ("layout/item_pay_type_vip_0".equals(tag)) {
            return new ItemPayTypeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTEINCOME: {
          if ("layout/item_promote_income_0".equals(tag)) {
            return new ItemPromoteIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promote_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTEINCOMEMONEY: {
          if ("layout/item_promote_income_money_0".equals(tag)) {
            return new ItemPromoteIncomeMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promote_income_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENEWPRIVATE: {
          if ("layout/item_renew_private_0".equals(tag)) {
            return new ItemRenewPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_renew_private is invalid. Received: " + tag);
        }
        // Local id 96. Its tag "layout/item_share2_0" is distinct from the three longer
        // item_share2_ tags that follow.
        case  LAYOUT_ITEMSHARE2: {
          if ("layout/item_share2_0".equals(tag)) {
            return new ItemShare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE2INCOME: {
          if ("layout/item_share2_income_0".equals(tag)) {
            return new ItemShare2IncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share2_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE2REGISTERED: {
          if ("layout/item_share2_registered_0".equals(tag)) {
            return new ItemShare2RegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share2_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE2WITHDRAWN: {
          if ("layout/item_share2_withdrawn_0".equals(tag)) {
            return new ItemShare2WithdrawnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share2_withdrawn is invalid. Received: " + tag);
        }
        // Local id 100, the last item_ case.
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        // Local id 101, tab_main, the final case of the fourth block.
        case  LAYOUT_TABMAIN: {
          if ("layout/tab_main_0".equals(tag)) {
            return new TabMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main is invalid. Received: " + tag);
        }
      }
    }
    // Fifth guard, reached only by local id 102. On this path the tag has been fetched four times
    // before, and this is the fifth read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds a single case. It completes coverage of all 102 local ids.
      switch(localizedLayoutId) {
        // Local id 102. For example, layoutId R.layout.tab_tag with tag "layout/tab_tag_0" returns
        // a TabTagBindingImpl.
        case  LAYOUT_TABTAG: {
          if ("layout/tab_tag_0".equals(tag)) {
            return new TabTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because every id from 1 to 102 has a case that returns
    // or throws. A null result therefore means this mapper does not know the layout.
    return null;
  }

  /**
   * Overload for a root made of several views. It returns null for a null or empty array and for
   * an unregistered layoutId. For a registered id it requires the first view to carry a tag, but
   * its switch has no cases, so it then returns null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. An unregistered layout gives 0 and skips
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so every local id leaves the switch unmatched.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that did not throw above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/activity_about_0" to its layout resource
   * id. A null or unknown tag returns 0, the same "absent" value used by the id lookup above.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null tag returns 0 directly instead of going through the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static initializer, so the
    // 102-entry map is built on first use. For example, "layout/tab_tag_0" yields
    // R.layout.tab_tag, while "layout/tab_tag_1" yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Maps a missing entry to 0 rather than unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for a BR id, such as "title" for 12. Ids outside 0 to 15
   * return null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static initializer.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class, so the BR name table is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 16 matches the keys 0 to 15 added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is named "_all"; every other id names a single property. The names are listed in
      // alphabetical order from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "addTime");
      sKeys.put(2, "bili");
      sKeys.put(3, "buyDesc");
      sKeys.put(4, "buyName");
      sKeys.put(5, "check");
      sKeys.put(6, "checked");
      sKeys.put(7, "data");
      sKeys.put(8, "global");
      sKeys.put(9, "lineName");
      sKeys.put(10, "model");
      sKeys.put(11, "name");
      sKeys.put(12, "title");
      sKeys.put(13, "user");
      sKeys.put(14, "userName");
      // The highest BR id is 15. Any larger id passed to convertBrIdToString returns null.
      sKeys.put(15, "what");
    }
  }

  /**
   * Holder class for the tag-to-layout map, loaded only by getLayoutId. It keeps that map from
   * being built when only getDataBinder is used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder compares against, with values equal to the
     * keys of INTERNAL_LAYOUT_ID_LOOKUP. The two tables must list the same 102 layouts for tag and
     * id lookups to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the exact string the matching
      // getDataBinder case expects. The value is the resource id, not the local constant.
      sKeys.put("layout/activity_about_0", com.andy.ae8a3c20.R.layout.activity_about);
      sKeys.put("layout/activity_buy_line_private_0", com.andy.ae8a3c20.R.layout.activity_buy_line_private);
      sKeys.put("layout/activity_buy_list_0", com.andy.ae8a3c20.R.layout.activity_buy_list);
      sKeys.put("layout/activity_buy_panel_0", com.andy.ae8a3c20.R.layout.activity_buy_panel);
      sKeys.put("layout/activity_check_in_0", com.andy.ae8a3c20.R.layout.activity_check_in);
      sKeys.put("layout/activity_exchange_vip_0", com.andy.ae8a3c20.R.layout.activity_exchange_vip);
      sKeys.put("layout/activity_exchange_vip_submit_0", com.andy.ae8a3c20.R.layout.activity_exchange_vip_submit);
      sKeys.put("layout/activity_feedback_0", com.andy.ae8a3c20.R.layout.activity_feedback);
      sKeys.put("layout/activity_go_pay_0", com.andy.ae8a3c20.R.layout.activity_go_pay);
      sKeys.put("layout/activity_help_detail_0", com.andy.ae8a3c20.R.layout.activity_help_detail);
      sKeys.put("layout/activity_help_list_0", com.andy.ae8a3c20.R.layout.activity_help_list);
      sKeys.put("layout/activity_invitation_reward_0", com.andy.ae8a3c20.R.layout.activity_invitation_reward);
      sKeys.put("layout/activity_kefu_0", com.andy.ae8a3c20.R.layout.activity_kefu);
      sKeys.put("layout/activity_language_0", com.andy.ae8a3c20.R.layout.activity_language);
      sKeys.put("layout/activity_launcher_0", com.andy.ae8a3c20.R.layout.activity_launcher);
      sKeys.put("layout/activity_line_list_0", com.andy.ae8a3c20.R.layout.activity_line_list);
      sKeys.put("layout/activity_line_list_2_0", com.andy.ae8a3c20.R.layout.activity_line_list_2);
      sKeys.put("layout/activity_line_panel_0", com.andy.ae8a3c20.R.layout.activity_line_panel);
      sKeys.put("layout/activity_line_private_0", com.andy.ae8a3c20.R.layout.activity_line_private);
      sKeys.put("layout/activity_line_public_0", com.andy.ae8a3c20.R.layout.activity_line_public);
      sKeys.put("layout/activity_main_0", com.andy.ae8a3c20.R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", com.andy.ae8a3c20.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_list_0", com.andy.ae8a3c20.R.layout.activity_message_list);
      sKeys.put("layout/activity_order_list_0", com.andy.ae8a3c20.R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_type_choose_0", com.andy.ae8a3c20.R.layout.activity_pay_type_choose);
      sKeys.put("layout/activity_privacy_0", com.andy.ae8a3c20.R.layout.activity_privacy);
      sKeys.put("layout/activity_promote_0", com.andy.ae8a3c20.R.layout.activity_promote);
      sKeys.put("layout/activity_promote_income_list_0", com.andy.ae8a3c20.R.layout.activity_promote_income_list);
      sKeys.put("layout/activity_proxy_mode_0", com.andy.ae8a3c20.R.layout.activity_proxy_mode);
      sKeys.put("layout/activity_renew_private_line_0", com.andy.ae8a3c20.R.layout.activity_renew_private_line);
      sKeys.put("layout/activity_sdk_pay_0", com.andy.ae8a3c20.R.layout.activity_sdk_pay);
      sKeys.put("layout/activity_share1_0", com.andy.ae8a3c20.R.layout.activity_share1);
      sKeys.put("layout/activity_share2_0", com.andy.ae8a3c20.R.layout.activity_share2);
      sKeys.put("layout/activity_share2_income_list_0", com.andy.ae8a3c20.R.layout.activity_share2_income_list);
      sKeys.put("layout/activity_share2_list_0", com.andy.ae8a3c20.R.layout.activity_share2_list);
      sKeys.put("layout/activity_share2_registered_list_0", com.andy.ae8a3c20.R.layout.activity_share2_registered_list);
      sKeys.put("layout/activity_share2_withdraw_0", com.andy.ae8a3c20.R.layout.activity_share2_withdraw);
      sKeys.put("layout/activity_share2_withdraw_account_0", com.andy.ae8a3c20.R.layout.activity_share2_withdraw_account);
      sKeys.put("layout/activity_share2_withdrawn_list_0", com.andy.ae8a3c20.R.layout.activity_share2_withdrawn_list);
      sKeys.put("layout/activity_share4_0", com.andy.ae8a3c20.R.layout.activity_share4);
      sKeys.put("layout/activity_switch_user_0", com.andy.ae8a3c20.R.layout.activity_switch_user);
      sKeys.put("layout/activity_task_center_0", com.andy.ae8a3c20.R.layout.activity_task_center);
      sKeys.put("layout/activity_url_pay_0", com.andy.ae8a3c20.R.layout.activity_url_pay);
      sKeys.put("layout/activity_user_bind_email_0", com.andy.ae8a3c20.R.layout.activity_user_bind_email);
      sKeys.put("layout/activity_user_bind_mobile_0", com.andy.ae8a3c20.R.layout.activity_user_bind_mobile);
      sKeys.put("layout/activity_user_forgot_0", com.andy.ae8a3c20.R.layout.activity_user_forgot);
      sKeys.put("layout/activity_user_info_0", com.andy.ae8a3c20.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_login_0", com.andy.ae8a3c20.R.layout.activity_user_login);
      sKeys.put("layout/activity_user_mine_0", com.andy.ae8a3c20.R.layout.activity_user_mine);
      sKeys.put("layout/activity_user_password_0", com.andy.ae8a3c20.R.layout.activity_user_password);
      sKeys.put("layout/activity_user_register_0", com.andy.ae8a3c20.R.layout.activity_user_register);
      // The same out-of-class R reference as in INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId("layout/activity_webview_0") returns the resource id that getDataBinder also
      // accepts for this layout.
      sKeys.put("layout/activity_webview_0", com.allpayx.sdk.R.layout.activity_webview);
      sKeys.put("layout/activity_www_0", com.andy.ae8a3c20.R.layout.activity_www);
      sKeys.put("layout/dialog_alert_0", com.andy.ae8a3c20.R.layout.dialog_alert);
      sKeys.put("layout/dialog_confirm_0", com.andy.ae8a3c20.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_loading_0", com.andy.ae8a3c20.R.layout.dialog_loading);
      sKeys.put("layout/dialog_message_detail_0", com.andy.ae8a3c20.R.layout.dialog_message_detail);
      sKeys.put("layout/dialog_overtime_0", com.andy.ae8a3c20.R.layout.dialog_overtime);
      sKeys.put("layout/dialog_pay_type_choose_0", com.andy.ae8a3c20.R.layout.dialog_pay_type_choose);
      sKeys.put("layout/dialog_promote_invite_0", com.andy.ae8a3c20.R.layout.dialog_promote_invite);
      sKeys.put("layout/dialog_promote_rule_0", com.andy.ae8a3c20.R.layout.dialog_promote_rule);
      sKeys.put("layout/dialog_send_to_telegram_0", com.andy.ae8a3c20.R.layout.dialog_send_to_telegram);
      sKeys.put("layout/dialog_share_check_in_0", com.andy.ae8a3c20.R.layout.dialog_share_check_in);
      sKeys.put("layout/dialog_upgrade_0", com.andy.ae8a3c20.R.layout.dialog_upgrade);
      sKeys.put("layout/fragment_buy_private_line_0", com.andy.ae8a3c20.R.layout.fragment_buy_private_line);
      sKeys.put("layout/fragment_buy_vip_0", com.andy.ae8a3c20.R.layout.fragment_buy_vip);
      sKeys.put("layout/fragment_empty_0", com.andy.ae8a3c20.R.layout.fragment_empty);
      sKeys.put("layout/fragment_line_private_0", com.andy.ae8a3c20.R.layout.fragment_line_private);
      sKeys.put("layout/fragment_line_public_0", com.andy.ae8a3c20.R.layout.fragment_line_public);
      sKeys.put("layout/fragment_line_public_list_0", com.andy.ae8a3c20.R.layout.fragment_line_public_list);
      sKeys.put("layout/fragment_main_buy_0", com.andy.ae8a3c20.R.layout.fragment_main_buy);
      sKeys.put("layout/fragment_main_my_0", com.andy.ae8a3c20.R.layout.fragment_main_my);
      sKeys.put("layout/fragment_main_promote_0", com.andy.ae8a3c20.R.layout.fragment_main_promote);
      sKeys.put("layout/fragment_main_vpn_0", com.andy.ae8a3c20.R.layout.fragment_main_vpn);
      sKeys.put("layout/fragment_order_list_0", com.andy.ae8a3c20.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_renew_private_line_0", com.andy.ae8a3c20.R.layout.fragment_renew_private_line);
      sKeys.put("layout/fragment_user_forgot_email_0", com.andy.ae8a3c20.R.layout.fragment_user_forgot_email);
      sKeys.put("layout/fragment_user_forgot_mobile_0", com.andy.ae8a3c20.R.layout.fragment_user_forgot_mobile);
      sKeys.put("layout/fragment_user_register_email_0", com.andy.ae8a3c20.R.layout.fragment_user_register_email);
      sKeys.put("layout/fragment_user_register_mobile_0", com.andy.ae8a3c20.R.layout.fragment_user_register_mobile);
      sKeys.put("layout/item_buy_line_private_0", com.andy.ae8a3c20.R.layout.item_buy_line_private);
      sKeys.put("layout/item_buy_vip_0", com.andy.ae8a3c20.R.layout.item_buy_vip);
      sKeys.put("layout/item_help_0", com.andy.ae8a3c20.R.layout.item_help);
      sKeys.put("layout/item_language_0", com.andy.ae8a3c20.R.layout.item_language);
      sKeys.put("layout/item_line_2_0", com.andy.ae8a3c20.R.layout.item_line_2);
      sKeys.put("layout/item_line_list_0", com.andy.ae8a3c20.R.layout.item_line_list);
      sKeys.put("layout/item_line_tag_0", com.andy.ae8a3c20.R.layout.item_line_tag);
      sKeys.put("layout/item_message_0", com.andy.ae8a3c20.R.layout.item_message);
      sKeys.put("layout/item_message2_0", com.andy.ae8a3c20.R.layout.item_message2);
      sKeys.put("layout/item_order_0", com.andy.ae8a3c20.R.layout.item_order);
      sKeys.put("layout/item_pay_type_line_0", com.andy.ae8a3c20.R.layout.item_pay_type_line);
      sKeys.put("layout/item_pay_type_vip_0", com.andy.ae8a3c20.R.layout.item_pay_type_vip);
      sKeys.put("layout/item_promote_income_0", com.andy.ae8a3c20.R.layout.item_promote_income);
      sKeys.put("layout/item_promote_income_money_0", com.andy.ae8a3c20.R.layout.item_promote_income_money);
      sKeys.put("layout/item_renew_private_0", com.andy.ae8a3c20.R.layout.item_renew_private);
      sKeys.put("layout/item_share2_0", com.andy.ae8a3c20.R.layout.item_share2);
      sKeys.put("layout/item_share2_income_0", com.andy.ae8a3c20.R.layout.item_share2_income);
      sKeys.put("layout/item_share2_registered_0", com.andy.ae8a3c20.R.layout.item_share2_registered);
      sKeys.put("layout/item_share2_withdrawn_0", com.andy.ae8a3c20.R.layout.item_share2_withdrawn);
      sKeys.put("layout/item_user_0", com.andy.ae8a3c20.R.layout.item_user);
      sKeys.put("layout/tab_main_0", com.andy.ae8a3c20.R.layout.tab_main);
      // The final entry. Keeping this map's entry count equal to the 102 LAYOUT_ constants keeps
      // getLayoutId and getDataBinder consistent for every registered layout.
      sKeys.put("layout/tab_tag_0", com.andy.ae8a3c20.R.layout.tab_tag);
    }
  }
}
