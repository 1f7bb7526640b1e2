/*
 * Turns Android layout resource ids into the data-binding objects for those layouts, for use by
 * the androidx data-binding runtime. A static SparseIntArray maps each resource id to a local
 * constant from 1 to 122. getDataBinder switches on that constant, requires the root view's tag to
 * read "layout/<name>_0", and constructs the matching binding from the component and the view.
 * getLayoutId goes the other way, from tag string to resource id, through a HashMap, and
 * convertBrIdToString names the three bindable property ids. collectDependencies returns five
 * further mapper instances for the runtime to consult alongside this one.
 */
package com.bellevo.cleanandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellevo.cleanandroid.databinding.DialogAccountLogoutBindingImpl;
import com.bellevo.cleanandroid.databinding.DialogUnauthBindingImpl;
import com.bellevo.cleanandroid.databinding.ExpandCardviewBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityAccelerateLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityAdSetupBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityAntiVirusBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityAppExitAdBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityAshRemovalBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityAwardLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityBatteryCheckBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityChargingBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityCleanFinishAdBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityCompleteBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityCoolDownBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityDuplicateFileBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityDuplicatePreviewFileBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityFeedbackBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityFmImageVideoBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityFmPreviewBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityFragmentContainerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityGarbageCleanBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityLockInitBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityMainBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityMemoryAccelerateBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityNewsLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityNotificationCleanBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityNotificationCleaningBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityPermissionsSettingBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityPhoneLightenLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityPhoneManagerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityPrivacyPolicyBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityScreenLockerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityScreenLockerNewBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivitySettingsBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivitySplashBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityUniAdsTestBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityVideoBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityWifiAccelerateBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecActivityWifiChannelOptimizateBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecAdContainerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecBannerAdItemBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecCleanExpandItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecCleanItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecCompleteImgLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogChargingLockCloseBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogConfirmStopBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogDeleteConfirmLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogExitCleanBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogExitVirusBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogImproveSafeBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogImproveSpeedBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogOpenPermBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogOutsidePowerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogOutsideWeatherBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogPermRepairBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogPolicyGuideAgreeBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogProgressBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogStoragePermissionBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogUsePermissionBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecDialogWifiStateBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFileVideoItemBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFmNewsBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentAntiVirusLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentChargingBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentCleanDisplayBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentCompleteLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentDiscoverBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentFileManagerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentGcLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentHomeBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentLockerFirstBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentNewCleanBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentNewCleanUpBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentNewantiVirusLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentNotificationCollectBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentNotificationGuideBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentOptimizeBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentScreenLockerSecondBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentSpeedLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentThorLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentThorMeLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentVideoCleanLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentVirusCleanLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentVirusResultLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFragmentWxCleanLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecFuncItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemAntiVirusResultBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemCleanExpandItemViewBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemCompleteLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemDeepCleanBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemDupliateFileLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemDuplicateContentBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemDuplicateTopLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFirstAppBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFloatingNewsExpansionMultiPicLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFloatingNewsExpansionNormalLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFmCleanLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFmFilePreviewBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFmImageVideoBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemFmOtherFileBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemMeThorBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecItemMemoryAccelerateBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecLayoutPowerOptingBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecLayoutPowerShowBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecLayoutTotastBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecMainActivityFragmentContainerBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecNewUserGuideLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecOptimzeItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecOutsideDialogLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecOutsideInstallAppLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecPhoneManagerItemBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecPhoneManagerItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecThorFileItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecUnlockRedPackeyLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecVideoCleanItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingNewsCollapseLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingNewsExpansionLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingWeatherExpansionLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingWeatherPackUpLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecWxCleanItemLayoutBindingImpl;
import com.bellevo.cleanandroid.databinding.LbesecYkDialogPermissionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the switch blocks of getDataBinder(View), and a tag
 * key in InnerLayoutIdLookup. If the put is missing, getDataBinder returns null for that layout
 * because the lookup yields 0. If the case is missing, the constant falls through every block, and
 * the method also returns null. If the tag key is missing, getLayoutId answers 0. The tag literals
 * in the cases and the keys in InnerLayoutIdLookup must be identical, because the code compares
 * them by exact String equality or by hashing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats that 0 as meaning "not one of these layouts", so a constant of 0 would
   * make its layout unreachable. The values run densely from 1 to 122, with one per layout. They
   * are private, so only this class ever sees them.
   */
  private static final int LAYOUT_DIALOGACCOUNTLOGOUT = 1;

  private static final int LAYOUT_DIALOGUNAUTH = 2;

  private static final int LAYOUT_EXPANDCARDVIEW = 3;

  private static final int LAYOUT_LBESECACTIVITYACCELERATELAYOUT = 4;

  private static final int LAYOUT_LBESECACTIVITYADSETUP = 5;

  private static final int LAYOUT_LBESECACTIVITYANTIVIRUS = 6;

  private static final int LAYOUT_LBESECACTIVITYAPPEXITAD = 7;

  private static final int LAYOUT_LBESECACTIVITYASHREMOVAL = 8;

  private static final int LAYOUT_LBESECACTIVITYAWARDLAYOUT = 9;

  private static final int LAYOUT_LBESECACTIVITYBATTERYCHECK = 10;

  private static final int LAYOUT_LBESECACTIVITYCHARGING = 11;

  private static final int LAYOUT_LBESECACTIVITYCLEANFINISHAD = 12;

  private static final int LAYOUT_LBESECACTIVITYCOMPLETE = 13;

  private static final int LAYOUT_LBESECACTIVITYCOOLDOWN = 14;

  private static final int LAYOUT_LBESECACTIVITYDUPLICATEFILE = 15;

  private static final int LAYOUT_LBESECACTIVITYDUPLICATEPREVIEWFILE = 16;

  private static final int LAYOUT_LBESECACTIVITYFEEDBACK = 17;

  private static final int LAYOUT_LBESECACTIVITYFMIMAGEVIDEO = 18;

  private static final int LAYOUT_LBESECACTIVITYFMPREVIEW = 19;

  private static final int LAYOUT_LBESECACTIVITYFRAGMENTCONTAINER = 20;

  private static final int LAYOUT_LBESECACTIVITYGARBAGECLEAN = 21;

  private static final int LAYOUT_LBESECACTIVITYLOCKINIT = 22;

  private static final int LAYOUT_LBESECACTIVITYMAIN = 23;

  private static final int LAYOUT_LBESECACTIVITYMEMORYACCELERATE = 24;

  private static final int LAYOUT_LBESECACTIVITYNEWSLAYOUT = 25;

  private static final int LAYOUT_LBESECACTIVITYNOTIFICATIONCLEAN = 26;

  /**
   * 27 is the highest value handled by the first switch block in getDataBinder(View). Values 1 to
   * 27 are resolved there, by a return or a throw, and never reach the later blocks.
   */
  private static final int LAYOUT_LBESECACTIVITYNOTIFICATIONCLEANING = 27;

  /**
   * 28 opens the second switch block, which covers 28 through 77. A lookup that yields 28 first
   * passes the first block's null-tag check, then that block's switch without a match, and is
   * handled in the second block.
   */
  private static final int LAYOUT_LBESECACTIVITYPERMISSIONSSETTING = 28;

  private static final int LAYOUT_LBESECACTIVITYPHONELIGHTENLAYOUT = 29;

  private static final int LAYOUT_LBESECACTIVITYPHONEMANAGER = 30;

  private static final int LAYOUT_LBESECACTIVITYPRIVACYPOLICY = 31;

  private static final int LAYOUT_LBESECACTIVITYSCREENLOCKER = 32;

  /**
   * This constant is separate from LAYOUT_LBESECACTIVITYSCREENLOCKER (32), even though the names
   * share a prefix. Each has its own resource id, tag literal and binding class, so giving both
   * the same number would make one of the two SparseIntArray values ambiguous and leave one layout
   * without its own case.
   */
  private static final int LAYOUT_LBESECACTIVITYSCREENLOCKERNEW = 33;

  private static final int LAYOUT_LBESECACTIVITYSETTINGS = 34;

  private static final int LAYOUT_LBESECACTIVITYSPLASH = 35;

  private static final int LAYOUT_LBESECACTIVITYUNIADSTEST = 36;

  private static final int LAYOUT_LBESECACTIVITYVIDEO = 37;

  private static final int LAYOUT_LBESECACTIVITYWIFIACCELERATE = 38;

  private static final int LAYOUT_LBESECACTIVITYWIFICHANNELOPTIMIZATE = 39;

  private static final int LAYOUT_LBESECADCONTAINER = 40;

  private static final int LAYOUT_LBESECBANNERADITEM = 41;

  private static final int LAYOUT_LBESECCLEANEXPANDITEMLAYOUT = 42;

  private static final int LAYOUT_LBESECCLEANITEMLAYOUT = 43;

  private static final int LAYOUT_LBESECCOMPLETEIMGLAYOUT = 44;

  private static final int LAYOUT_LBESECDIALOGCHARGINGLOCKCLOSE = 45;

  private static final int LAYOUT_LBESECDIALOGCONFIRMSTOP = 46;

  private static final int LAYOUT_LBESECDIALOGDELETECONFIRMLAYOUT = 47;

  private static final int LAYOUT_LBESECDIALOGEXITCLEAN = 48;

  private static final int LAYOUT_LBESECDIALOGEXITVIRUS = 49;

  private static final int LAYOUT_LBESECDIALOGIMPROVESAFE = 50;

  private static final int LAYOUT_LBESECDIALOGIMPROVESPEED = 51;

  private static final int LAYOUT_LBESECDIALOGOPENPERM = 52;

  private static final int LAYOUT_LBESECDIALOGOUTSIDEPOWER = 53;

  private static final int LAYOUT_LBESECDIALOGOUTSIDEWEATHER = 54;

  private static final int LAYOUT_LBESECDIALOGPERMREPAIR = 55;

  private static final int LAYOUT_LBESECDIALOGPOLICYGUIDEAGREE = 56;

  private static final int LAYOUT_LBESECDIALOGPROGRESS = 57;

  private static final int LAYOUT_LBESECDIALOGSTORAGEPERMISSION = 58;

  private static final int LAYOUT_LBESECDIALOGUSEPERMISSION = 59;

  private static final int LAYOUT_LBESECDIALOGWIFISTATE = 60;

  private static final int LAYOUT_LBESECFILEVIDEOITEM = 61;

  private static final int LAYOUT_LBESECFMNEWS = 62;

  private static final int LAYOUT_LBESECFRAGMENTANTIVIRUSLAYOUT = 63;

  private static final int LAYOUT_LBESECFRAGMENTCHARGING = 64;

  private static final int LAYOUT_LBESECFRAGMENTCLEANDISPLAY = 65;

  private static final int LAYOUT_LBESECFRAGMENTCOMPLETELAYOUT = 66;

  private static final int LAYOUT_LBESECFRAGMENTDISCOVER = 67;

  private static final int LAYOUT_LBESECFRAGMENTFILEMANAGER = 68;

  private static final int LAYOUT_LBESECFRAGMENTGCLAYOUT = 69;

  private static final int LAYOUT_LBESECFRAGMENTHOME = 70;

  private static final int LAYOUT_LBESECFRAGMENTLOCKERFIRST = 71;

  private static final int LAYOUT_LBESECFRAGMENTNEWCLEAN = 72;

  /**
   * This constant is separate from LAYOUT_LBESECFRAGMENTNEWCLEAN (72). Its tag literal adds "_up"
   * before the "_0" suffix, and the whole string is compared, so a view from either layout is
   * accepted only by its own case.
   */
  private static final int LAYOUT_LBESECFRAGMENTNEWCLEANUP = 73;

  private static final int LAYOUT_LBESECFRAGMENTNEWANTIVIRUSLAYOUT = 74;

  private static final int LAYOUT_LBESECFRAGMENTNOTIFICATIONCOLLECT = 75;

  private static final int LAYOUT_LBESECFRAGMENTNOTIFICATIONGUIDE = 76;

  /**
   * 77 closes the range of the second block. The third block begins at 78, with
   * LAYOUT_LBESECFRAGMENTSCREENLOCKERSECOND.
   */
  private static final int LAYOUT_LBESECFRAGMENTOPTIMIZE = 77;

  private static final int LAYOUT_LBESECFRAGMENTSCREENLOCKERSECOND = 78;

  private static final int LAYOUT_LBESECFRAGMENTSPEEDLAYOUT = 79;

  private static final int LAYOUT_LBESECFRAGMENTTHORLAYOUT = 80;

  private static final int LAYOUT_LBESECFRAGMENTTHORMELAYOUT = 81;

  private static final int LAYOUT_LBESECFRAGMENTVIDEOCLEANLAYOUT = 82;

  private static final int LAYOUT_LBESECFRAGMENTVIRUSCLEANLAYOUT = 83;

  private static final int LAYOUT_LBESECFRAGMENTVIRUSRESULTLAYOUT = 84;

  private static final int LAYOUT_LBESECFRAGMENTWXCLEANLAYOUT = 85;

  private static final int LAYOUT_LBESECFUNCITEMLAYOUT = 86;

  private static final int LAYOUT_LBESECITEMANTIVIRUSRESULT = 87;

  private static final int LAYOUT_LBESECITEMCLEANEXPANDITEMVIEW = 88;

  private static final int LAYOUT_LBESECITEMCOMPLETELAYOUT = 89;

  private static final int LAYOUT_LBESECITEMDEEPCLEAN = 90;

  /**
   * The spelling of this constant follows the resource name exactly, and so does the tag literal
   * in its case. The tag is matched with String.equals and the InnerLayoutIdLookup key by hashing,
   * so any rename must change the resource reference, the put, the case literal and the lookup key
   * together.
   */
  private static final int LAYOUT_LBESECITEMDUPLIATEFILELAYOUT = 91;

  private static final int LAYOUT_LBESECITEMDUPLICATECONTENT = 92;

  private static final int LAYOUT_LBESECITEMDUPLICATETOPLAYOUT = 93;

  private static final int LAYOUT_LBESECITEMFIRSTAPP = 94;

  private static final int LAYOUT_LBESECITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT = 95;

  private static final int LAYOUT_LBESECITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT = 96;

  private static final int LAYOUT_LBESECITEMFMCLEANLAYOUT = 97;

  private static final int LAYOUT_LBESECITEMFMFILEPREVIEW = 98;

  private static final int LAYOUT_LBESECITEMFMIMAGEVIDEO = 99;

  private static final int LAYOUT_LBESECITEMFMOTHERFILE = 100;

  private static final int LAYOUT_LBESECITEMMETHOR = 101;

  private static final int LAYOUT_LBESECITEMMEMORYACCELERATE = 102;

  private static final int LAYOUT_LBESECLAYOUTPOWEROPTING = 103;

  private static final int LAYOUT_LBESECLAYOUTPOWERSHOW = 104;

  /**
   * 105 is the last value of the third switch block, which covers 78 to 105. The fourth block
   * takes 106 to 122.
   */
  private static final int LAYOUT_LBESECLAYOUTTOTAST = 105;

  private static final int LAYOUT_LBESECMAINACTIVITYFRAGMENTCONTAINER = 106;

  private static final int LAYOUT_LBESECNEWUSERGUIDELAYOUT = 107;

  private static final int LAYOUT_LBESECOPTIMZEITEMLAYOUT = 108;

  private static final int LAYOUT_LBESECOUTSIDEDIALOGLAYOUT = 109;

  private static final int LAYOUT_LBESECOUTSIDEINSTALLAPPLAYOUT = 110;

  private static final int LAYOUT_LBESECPHONEMANAGERITEM = 111;

  /**
   * This layout differs from LAYOUT_LBESECPHONEMANAGERITEM (111) only by a "_layout" ending. Both
   * sit in the fourth block, and the full-string tag comparison keeps their views apart.
   */
  private static final int LAYOUT_LBESECPHONEMANAGERITEMLAYOUT = 112;

  private static final int LAYOUT_LBESECTHORFILEITEMLAYOUT = 113;

  private static final int LAYOUT_LBESECTITLEWHITELAYOUT = 114;

  private static final int LAYOUT_LBESECUNLOCKREDPACKEYLAYOUT = 115;

  private static final int LAYOUT_LBESECVIDEOCLEANITEMLAYOUT = 116;

  private static final int LAYOUT_LBESECVIEWFLOATINGNEWSCOLLAPSELAYOUT = 117;

  private static final int LAYOUT_LBESECVIEWFLOATINGNEWSEXPANSIONLAYOUT = 118;

  private static final int LAYOUT_LBESECVIEWFLOATINGWEATHEREXPANSIONLAYOUT = 119;

  private static final int LAYOUT_LBESECVIEWFLOATINGWEATHERPACKUPLAYOUT = 120;

  private static final int LAYOUT_LBESECWXCLEANITEMLAYOUT = 121;

  /**
   * 122 is both the highest local id and the number of layouts, and it matches the initial
   * capacities given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A layout added
   * after this one would take the next free value, 123, and would need a case in the fourth switch
   * block or in a new block.
   */
  private static final int LAYOUT_LBESECYKDIALOGPERMISSIONS = 122;

  /**
   * The keys are resource ids from the R.layout table, and the values are the LAYOUT_ constants.
   * SparseIntArray keeps its keys in a sorted int array and finds them by binary search, so about
   * seven comparisons cover 122 entries (2^7 = 128), with no boxing. The 122 passed in is only an
   * initial capacity; the arrays grow if more puts arrive.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(122);

  static {
    // This runs once, at class initialization, after the field above is assigned, because static
    // initializers run in textual order. Each put pairs a resource id with a distinct local id. If
    // two puts used the same resource id, the later put would replace the earlier one, and the
    // first layout could no longer be found.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.dialog_account_logout, LAYOUT_DIALOGACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.dialog_unauth, LAYOUT_DIALOGUNAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.expand_cardview, LAYOUT_EXPANDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_accelerate_layout, LAYOUT_LBESECACTIVITYACCELERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_ad_setup, LAYOUT_LBESECACTIVITYADSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_anti_virus, LAYOUT_LBESECACTIVITYANTIVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_app_exit_ad, LAYOUT_LBESECACTIVITYAPPEXITAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_ash_removal, LAYOUT_LBESECACTIVITYASHREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_award_layout, LAYOUT_LBESECACTIVITYAWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_battery_check, LAYOUT_LBESECACTIVITYBATTERYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_charging, LAYOUT_LBESECACTIVITYCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_clean_finish_ad, LAYOUT_LBESECACTIVITYCLEANFINISHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_complete, LAYOUT_LBESECACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_cool_down, LAYOUT_LBESECACTIVITYCOOLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_duplicate_file, LAYOUT_LBESECACTIVITYDUPLICATEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_duplicate_preview_file, LAYOUT_LBESECACTIVITYDUPLICATEPREVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_feedback, LAYOUT_LBESECACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_fm_image_video, LAYOUT_LBESECACTIVITYFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_fm_preview, LAYOUT_LBESECACTIVITYFMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_fragment_container, LAYOUT_LBESECACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_garbage_clean, LAYOUT_LBESECACTIVITYGARBAGECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_lock_init, LAYOUT_LBESECACTIVITYLOCKINIT);
    // For example, the resource id of lbesec_activity_main is stored against 23. getDataBinder
    // called with that id therefore selects case LAYOUT_LBESECACTIVITYMAIN inside the first switch
    // block, which covers 1 to 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_main, LAYOUT_LBESECACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_memory_accelerate, LAYOUT_LBESECACTIVITYMEMORYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_news_layout, LAYOUT_LBESECACTIVITYNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_notification_clean, LAYOUT_LBESECACTIVITYNOTIFICATIONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_notification_cleaning, LAYOUT_LBESECACTIVITYNOTIFICATIONCLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_permissions_setting, LAYOUT_LBESECACTIVITYPERMISSIONSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_phone_lighten_layout, LAYOUT_LBESECACTIVITYPHONELIGHTENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_phone_manager, LAYOUT_LBESECACTIVITYPHONEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_privacy_policy, LAYOUT_LBESECACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_screen_locker, LAYOUT_LBESECACTIVITYSCREENLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_screen_locker_new, LAYOUT_LBESECACTIVITYSCREENLOCKERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_settings, LAYOUT_LBESECACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_splash, LAYOUT_LBESECACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_uni_ads_test, LAYOUT_LBESECACTIVITYUNIADSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_video, LAYOUT_LBESECACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_wifi_accelerate, LAYOUT_LBESECACTIVITYWIFIACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_activity_wifi_channel_optimizate, LAYOUT_LBESECACTIVITYWIFICHANNELOPTIMIZATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_ad_container, LAYOUT_LBESECADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_banner_ad_item, LAYOUT_LBESECBANNERADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_clean_expand_item_layout, LAYOUT_LBESECCLEANEXPANDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_clean_item_layout, LAYOUT_LBESECCLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_complete_img_layout, LAYOUT_LBESECCOMPLETEIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_charging_lock_close, LAYOUT_LBESECDIALOGCHARGINGLOCKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_confirm_stop, LAYOUT_LBESECDIALOGCONFIRMSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_delete_confirm_layout, LAYOUT_LBESECDIALOGDELETECONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_exit_clean, LAYOUT_LBESECDIALOGEXITCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_exit_virus, LAYOUT_LBESECDIALOGEXITVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_improve_safe, LAYOUT_LBESECDIALOGIMPROVESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_improve_speed, LAYOUT_LBESECDIALOGIMPROVESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_open_perm, LAYOUT_LBESECDIALOGOPENPERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_outside_power, LAYOUT_LBESECDIALOGOUTSIDEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_outside_weather, LAYOUT_LBESECDIALOGOUTSIDEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_perm_repair, LAYOUT_LBESECDIALOGPERMREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_policy_guide_agree, LAYOUT_LBESECDIALOGPOLICYGUIDEAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_progress, LAYOUT_LBESECDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_storage_permission, LAYOUT_LBESECDIALOGSTORAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_use_permission, LAYOUT_LBESECDIALOGUSEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_dialog_wifi_state, LAYOUT_LBESECDIALOGWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_file_video_item, LAYOUT_LBESECFILEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fm_news, LAYOUT_LBESECFMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_anti_virus_layout, LAYOUT_LBESECFRAGMENTANTIVIRUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_charging, LAYOUT_LBESECFRAGMENTCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_clean_display, LAYOUT_LBESECFRAGMENTCLEANDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_complete_layout, LAYOUT_LBESECFRAGMENTCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_discover, LAYOUT_LBESECFRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_file_manager, LAYOUT_LBESECFRAGMENTFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_gc_layout, LAYOUT_LBESECFRAGMENTGCLAYOUT);
    // This entry is stored against 70. getDataBinder finds no case for 70 in the first block (1 to
    // 27) and resolves it in the second block (28 to 77).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_home, LAYOUT_LBESECFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_locker_first, LAYOUT_LBESECFRAGMENTLOCKERFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_new_clean, LAYOUT_LBESECFRAGMENTNEWCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_new_clean_up, LAYOUT_LBESECFRAGMENTNEWCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_newanti_virus_layout, LAYOUT_LBESECFRAGMENTNEWANTIVIRUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_notification_collect, LAYOUT_LBESECFRAGMENTNOTIFICATIONCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_notification_guide, LAYOUT_LBESECFRAGMENTNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_optimize, LAYOUT_LBESECFRAGMENTOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_screen_locker_second, LAYOUT_LBESECFRAGMENTSCREENLOCKERSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_speed_layout, LAYOUT_LBESECFRAGMENTSPEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_thor_layout, LAYOUT_LBESECFRAGMENTTHORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_thor_me_layout, LAYOUT_LBESECFRAGMENTTHORMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_video_clean_layout, LAYOUT_LBESECFRAGMENTVIDEOCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_virus_clean_layout, LAYOUT_LBESECFRAGMENTVIRUSCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_virus_result_layout, LAYOUT_LBESECFRAGMENTVIRUSRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_fragment_wx_clean_layout, LAYOUT_LBESECFRAGMENTWXCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_func_item_layout, LAYOUT_LBESECFUNCITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_anti_virus_result, LAYOUT_LBESECITEMANTIVIRUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_clean_expand_item_view, LAYOUT_LBESECITEMCLEANEXPANDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_complete_layout, LAYOUT_LBESECITEMCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_deep_clean, LAYOUT_LBESECITEMDEEPCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_dupliate_file_layout, LAYOUT_LBESECITEMDUPLIATEFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_duplicate_content, LAYOUT_LBESECITEMDUPLICATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_duplicate_top_layout, LAYOUT_LBESECITEMDUPLICATETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_first_app, LAYOUT_LBESECITEMFIRSTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_floating_news_expansion_multi_pic_layout, LAYOUT_LBESECITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_floating_news_expansion_normal_layout, LAYOUT_LBESECITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_clean_layout, LAYOUT_LBESECITEMFMCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_file_preview, LAYOUT_LBESECITEMFMFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_image_video, LAYOUT_LBESECITEMFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_other_file, LAYOUT_LBESECITEMFMOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_me_thor, LAYOUT_LBESECITEMMETHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_item_memory_accelerate, LAYOUT_LBESECITEMMEMORYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_layout_power_opting, LAYOUT_LBESECLAYOUTPOWEROPTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_layout_power_show, LAYOUT_LBESECLAYOUTPOWERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_layout_totast, LAYOUT_LBESECLAYOUTTOTAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_main_activity_fragment_container, LAYOUT_LBESECMAINACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_new_user_guide_layout, LAYOUT_LBESECNEWUSERGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_optimze_item_layout, LAYOUT_LBESECOPTIMZEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_outside_dialog_layout, LAYOUT_LBESECOUTSIDEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_outside_install_app_layout, LAYOUT_LBESECOUTSIDEINSTALLAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_phone_manager_item, LAYOUT_LBESECPHONEMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_phone_manager_item_layout, LAYOUT_LBESECPHONEMANAGERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_thor_file_item_layout, LAYOUT_LBESECTHORFILEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_title_white_layout, LAYOUT_LBESECTITLEWHITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_unlock_red_packey_layout, LAYOUT_LBESECUNLOCKREDPACKEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_video_clean_item_layout, LAYOUT_LBESECVIDEOCLEANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_news_collapse_layout, LAYOUT_LBESECVIEWFLOATINGNEWSCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_news_expansion_layout, LAYOUT_LBESECVIEWFLOATINGNEWSEXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_weather_expansion_layout, LAYOUT_LBESECVIEWFLOATINGWEATHEREXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_weather_pack_up_layout, LAYOUT_LBESECVIEWFLOATINGWEATHERPACKUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_wx_clean_item_layout, LAYOUT_LBESECWXCLEANITEMLAYOUT);
    // This is the last of 122 puts, one for each LAYOUT_ constant, so the table now holds every
    // local id exactly once. No code shown here writes to the table after this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fileandroid.server.ctsward.R.layout.lbesec_yk_dialog_permissions, LAYOUT_LBESECYKDIALOGPERMISSIONS);
  }

  /**
   * Resolves the binding for a layout inflated with a single root view. The resource id is first
   * mapped to a local id; an unknown id gives 0, and the method returns null without reading the
   * tag. For a known id, the root's tag must be non-null and must equal the expected
   * "layout/<name>_0" literal, or an exception is thrown. The switch is split into four
   * consecutive if blocks covering 1 to 27, 28 to 77, 78 to 105 and 106 to 122. Each case either
   * returns or throws, so at most one case ever runs per call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 for an absent key, which is why every LAYOUT_ constant is
    // at least 1. An id for a layout missing from the table, or any unrelated int, arrives here as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same guard is repeated before each of the four switch blocks. localizedLayoutId never
    // changes inside the method, so all four guards give the same answer. When the id is 0,
    // control skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is compared with the literal expected for the layout, so the view passed in must
      // be the root view that carries that tag. Each later block reads the tag again from this
      // same view.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected here, in the first block, before any case
      // is tried. So a null tag throws for all 122 layouts, not only for the 27 in this block's
      // range.
      if(tag == null) {
        // This throws a RuntimeException rather than an IllegalArgumentException, so a caller that
        // catches only IllegalArgumentException, the type used for a wrong tag, will not catch the
        // missing-tag failure.
        throw new RuntimeException("view must have a tag");
      }
      // Only values 1 to 27 have cases in this switch. Any other positive value matches nothing,
      // the switch exits normally, and control goes on to the next if block. There is no default
      // case, so a value outside this range does not throw here.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with one literal, construct the binding
        // on a match, and throw on a mismatch. The braces give each case its own scope, and the
        // throw ends it, so control never falls through into the next case.
        case  LAYOUT_DIALOGACCOUNTLOGOUT: {
          // The literal is written first, so equals is called on a non-null string. A tag that is
          // not a String makes equals return false and leads to the throw below, not to a
          // ClassCastException.
          if ("layout/dialog_account_logout_0".equals(tag)) {
            // The binding receives both the component, which may supply binding adapters, and the
            // root view. No cache is consulted, so every successful call constructs and returns a
            // new binding object.
            return new DialogAccountLogoutBindingImpl(mapperComponent, view);
          }
          // A tag for a different layout fails here. So does the same name with a suffix other
          // than _0, such as "layout/dialog_account_logout_1". The message includes the received
          // tag, which shows which layout the view actually came from.
          throw new IllegalArgumentException("The tag for dialog_account_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNAUTH: {
          if ("layout/dialog_unauth_0".equals(tag)) {
            return new DialogUnauthBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unauth is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDCARDVIEW: {
          if ("layout/expand_cardview_0".equals(tag)) {
            return new ExpandCardviewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for expand_cardview is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYACCELERATELAYOUT: {
          if ("layout/lbesec_activity_accelerate_layout_0".equals(tag)) {
            return new LbesecActivityAccelerateLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_accelerate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYADSETUP: {
          if ("layout/lbesec_activity_ad_setup_0".equals(tag)) {
            return new LbesecActivityAdSetupBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_ad_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYANTIVIRUS: {
          if ("layout/lbesec_activity_anti_virus_0".equals(tag)) {
            return new LbesecActivityAntiVirusBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_anti_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYAPPEXITAD: {
          if ("layout/lbesec_activity_app_exit_ad_0".equals(tag)) {
            return new LbesecActivityAppExitAdBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_app_exit_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYASHREMOVAL: {
          if ("layout/lbesec_activity_ash_removal_0".equals(tag)) {
            return new LbesecActivityAshRemovalBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_ash_removal is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYAWARDLAYOUT: {
          if ("layout/lbesec_activity_award_layout_0".equals(tag)) {
            return new LbesecActivityAwardLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_award_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYBATTERYCHECK: {
          if ("layout/lbesec_activity_battery_check_0".equals(tag)) {
            return new LbesecActivityBatteryCheckBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_battery_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYCHARGING: {
          if ("layout/lbesec_activity_charging_0".equals(tag)) {
            return new LbesecActivityChargingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYCLEANFINISHAD: {
          if ("layout/lbesec_activity_clean_finish_ad_0".equals(tag)) {
            return new LbesecActivityCleanFinishAdBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_clean_finish_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYCOMPLETE: {
          if ("layout/lbesec_activity_complete_0".equals(tag)) {
            return new LbesecActivityCompleteBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYCOOLDOWN: {
          if ("layout/lbesec_activity_cool_down_0".equals(tag)) {
            return new LbesecActivityCoolDownBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_cool_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYDUPLICATEFILE: {
          if ("layout/lbesec_activity_duplicate_file_0".equals(tag)) {
            return new LbesecActivityDuplicateFileBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_duplicate_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYDUPLICATEPREVIEWFILE: {
          if ("layout/lbesec_activity_duplicate_preview_file_0".equals(tag)) {
            return new LbesecActivityDuplicatePreviewFileBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_duplicate_preview_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYFEEDBACK: {
          if ("layout/lbesec_activity_feedback_0".equals(tag)) {
            return new LbesecActivityFeedbackBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYFMIMAGEVIDEO: {
          if ("layout/lbesec_activity_fm_image_video_0".equals(tag)) {
            return new LbesecActivityFmImageVideoBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_fm_image_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYFMPREVIEW: {
          if ("layout/lbesec_activity_fm_preview_0".equals(tag)) {
            return new LbesecActivityFmPreviewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_fm_preview is invalid. Received: " + tag);
        }
        // This case is not the same layout as LAYOUT_LBESECMAINACTIVITYFRAGMENTCONTAINER (106),
        // which the fourth block handles. Each case has its own tag literal, so a root inflated
        // from one of these layouts is refused by the other's check.
        case  LAYOUT_LBESECACTIVITYFRAGMENTCONTAINER: {
          if ("layout/lbesec_activity_fragment_container_0".equals(tag)) {
            return new LbesecActivityFragmentContainerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYGARBAGECLEAN: {
          if ("layout/lbesec_activity_garbage_clean_0".equals(tag)) {
            return new LbesecActivityGarbageCleanBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_garbage_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYLOCKINIT: {
          if ("layout/lbesec_activity_lock_init_0".equals(tag)) {
            return new LbesecActivityLockInitBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_lock_init is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYMAIN: {
          if ("layout/lbesec_activity_main_0".equals(tag)) {
            return new LbesecActivityMainBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYMEMORYACCELERATE: {
          if ("layout/lbesec_activity_memory_accelerate_0".equals(tag)) {
            return new LbesecActivityMemoryAccelerateBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_memory_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYNEWSLAYOUT: {
          if ("layout/lbesec_activity_news_layout_0".equals(tag)) {
            return new LbesecActivityNewsLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYNOTIFICATIONCLEAN: {
          if ("layout/lbesec_activity_notification_clean_0".equals(tag)) {
            return new LbesecActivityNotificationCleanBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_notification_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYNOTIFICATIONCLEANING: {
          if ("layout/lbesec_activity_notification_cleaning_0".equals(tag)) {
            return new LbesecActivityNotificationCleaningBindingImpl(mapperComponent, view);
          }
          // This is the last case of the first block, at 27. Values above 27 leave this switch
          // unmatched and move on to the next if block.
          throw new IllegalArgumentException("The tag for lbesec_activity_notification_cleaning is invalid. Received: " + tag);
        }
      }
    }
    // The second block handles local ids 28 to 77. It is reached only with a positive id that the
    // first switch did not match. The tag is read and null-checked again; nothing between the two
    // reads changes the view, so this check repeats the earlier outcome.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: a lookup that gives 70 (lbesec_fragment_home) passes through the first
      // switch unmatched and enters this one. It returns a LbesecFragmentHomeBindingImpl when the
      // tag is "layout/lbesec_fragment_home_0", and throws IllegalArgumentException for any other
      // tag.
      switch(localizedLayoutId) {
        case  LAYOUT_LBESECACTIVITYPERMISSIONSSETTING: {
          if ("layout/lbesec_activity_permissions_setting_0".equals(tag)) {
            return new LbesecActivityPermissionsSettingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_permissions_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYPHONELIGHTENLAYOUT: {
          if ("layout/lbesec_activity_phone_lighten_layout_0".equals(tag)) {
            return new LbesecActivityPhoneLightenLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_phone_lighten_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYPHONEMANAGER: {
          if ("layout/lbesec_activity_phone_manager_0".equals(tag)) {
            return new LbesecActivityPhoneManagerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_phone_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYPRIVACYPOLICY: {
          if ("layout/lbesec_activity_privacy_policy_0".equals(tag)) {
            return new LbesecActivityPrivacyPolicyBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYSCREENLOCKER: {
          if ("layout/lbesec_activity_screen_locker_0".equals(tag)) {
            return new LbesecActivityScreenLockerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_screen_locker is invalid. Received: " + tag);
        }
        // The literal here differs from case 32's only by "_new" before the suffix. Because the
        // whole string is compared, a root tagged "layout/lbesec_activity_screen_locker_0" fails
        // this check and passes only case 32's.
        case  LAYOUT_LBESECACTIVITYSCREENLOCKERNEW: {
          if ("layout/lbesec_activity_screen_locker_new_0".equals(tag)) {
            return new LbesecActivityScreenLockerNewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_screen_locker_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYSETTINGS: {
          if ("layout/lbesec_activity_settings_0".equals(tag)) {
            return new LbesecActivitySettingsBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYSPLASH: {
          if ("layout/lbesec_activity_splash_0".equals(tag)) {
            return new LbesecActivitySplashBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYUNIADSTEST: {
          if ("layout/lbesec_activity_uni_ads_test_0".equals(tag)) {
            return new LbesecActivityUniAdsTestBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_uni_ads_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYVIDEO: {
          if ("layout/lbesec_activity_video_0".equals(tag)) {
            return new LbesecActivityVideoBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYWIFIACCELERATE: {
          if ("layout/lbesec_activity_wifi_accelerate_0".equals(tag)) {
            return new LbesecActivityWifiAccelerateBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_wifi_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECACTIVITYWIFICHANNELOPTIMIZATE: {
          if ("layout/lbesec_activity_wifi_channel_optimizate_0".equals(tag)) {
            return new LbesecActivityWifiChannelOptimizateBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_activity_wifi_channel_optimizate is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECADCONTAINER: {
          if ("layout/lbesec_ad_container_0".equals(tag)) {
            return new LbesecAdContainerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_ad_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECBANNERADITEM: {
          if ("layout/lbesec_banner_ad_item_0".equals(tag)) {
            return new LbesecBannerAdItemBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_banner_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECCLEANEXPANDITEMLAYOUT: {
          if ("layout/lbesec_clean_expand_item_layout_0".equals(tag)) {
            return new LbesecCleanExpandItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_clean_expand_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECCLEANITEMLAYOUT: {
          if ("layout/lbesec_clean_item_layout_0".equals(tag)) {
            return new LbesecCleanItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_clean_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECCOMPLETEIMGLAYOUT: {
          if ("layout/lbesec_complete_img_layout_0".equals(tag)) {
            return new LbesecCompleteImgLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_complete_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGCHARGINGLOCKCLOSE: {
          if ("layout/lbesec_dialog_charging_lock_close_0".equals(tag)) {
            return new LbesecDialogChargingLockCloseBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_charging_lock_close is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGCONFIRMSTOP: {
          if ("layout/lbesec_dialog_confirm_stop_0".equals(tag)) {
            return new LbesecDialogConfirmStopBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_confirm_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGDELETECONFIRMLAYOUT: {
          if ("layout/lbesec_dialog_delete_confirm_layout_0".equals(tag)) {
            return new LbesecDialogDeleteConfirmLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_delete_confirm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGEXITCLEAN: {
          if ("layout/lbesec_dialog_exit_clean_0".equals(tag)) {
            return new LbesecDialogExitCleanBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_exit_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGEXITVIRUS: {
          if ("layout/lbesec_dialog_exit_virus_0".equals(tag)) {
            return new LbesecDialogExitVirusBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_exit_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGIMPROVESAFE: {
          if ("layout/lbesec_dialog_improve_safe_0".equals(tag)) {
            return new LbesecDialogImproveSafeBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_improve_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGIMPROVESPEED: {
          if ("layout/lbesec_dialog_improve_speed_0".equals(tag)) {
            return new LbesecDialogImproveSpeedBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_improve_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGOPENPERM: {
          if ("layout/lbesec_dialog_open_perm_0".equals(tag)) {
            return new LbesecDialogOpenPermBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_open_perm is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGOUTSIDEPOWER: {
          if ("layout/lbesec_dialog_outside_power_0".equals(tag)) {
            return new LbesecDialogOutsidePowerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_outside_power is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGOUTSIDEWEATHER: {
          if ("layout/lbesec_dialog_outside_weather_0".equals(tag)) {
            return new LbesecDialogOutsideWeatherBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_outside_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGPERMREPAIR: {
          if ("layout/lbesec_dialog_perm_repair_0".equals(tag)) {
            return new LbesecDialogPermRepairBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_perm_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGPOLICYGUIDEAGREE: {
          if ("layout/lbesec_dialog_policy_guide_agree_0".equals(tag)) {
            return new LbesecDialogPolicyGuideAgreeBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_policy_guide_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGPROGRESS: {
          if ("layout/lbesec_dialog_progress_0".equals(tag)) {
            return new LbesecDialogProgressBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGSTORAGEPERMISSION: {
          if ("layout/lbesec_dialog_storage_permission_0".equals(tag)) {
            return new LbesecDialogStoragePermissionBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_storage_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGUSEPERMISSION: {
          if ("layout/lbesec_dialog_use_permission_0".equals(tag)) {
            return new LbesecDialogUsePermissionBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_use_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECDIALOGWIFISTATE: {
          if ("layout/lbesec_dialog_wifi_state_0".equals(tag)) {
            return new LbesecDialogWifiStateBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_dialog_wifi_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFILEVIDEOITEM: {
          if ("layout/lbesec_file_video_item_0".equals(tag)) {
            return new LbesecFileVideoItemBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_file_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFMNEWS: {
          if ("layout/lbesec_fm_news_0".equals(tag)) {
            return new LbesecFmNewsBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fm_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTANTIVIRUSLAYOUT: {
          if ("layout/lbesec_fragment_anti_virus_layout_0".equals(tag)) {
            return new LbesecFragmentAntiVirusLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_anti_virus_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTCHARGING: {
          if ("layout/lbesec_fragment_charging_0".equals(tag)) {
            return new LbesecFragmentChargingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTCLEANDISPLAY: {
          if ("layout/lbesec_fragment_clean_display_0".equals(tag)) {
            return new LbesecFragmentCleanDisplayBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_clean_display is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTCOMPLETELAYOUT: {
          if ("layout/lbesec_fragment_complete_layout_0".equals(tag)) {
            return new LbesecFragmentCompleteLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_complete_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTDISCOVER: {
          if ("layout/lbesec_fragment_discover_0".equals(tag)) {
            return new LbesecFragmentDiscoverBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTFILEMANAGER: {
          if ("layout/lbesec_fragment_file_manager_0".equals(tag)) {
            return new LbesecFragmentFileManagerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTGCLAYOUT: {
          if ("layout/lbesec_fragment_gc_layout_0".equals(tag)) {
            return new LbesecFragmentGcLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_gc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTHOME: {
          if ("layout/lbesec_fragment_home_0".equals(tag)) {
            return new LbesecFragmentHomeBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTLOCKERFIRST: {
          if ("layout/lbesec_fragment_locker_first_0".equals(tag)) {
            return new LbesecFragmentLockerFirstBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_locker_first is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTNEWCLEAN: {
          if ("layout/lbesec_fragment_new_clean_0".equals(tag)) {
            return new LbesecFragmentNewCleanBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_new_clean is invalid. Received: " + tag);
        }
        // Local id 73 reaches this case, right after 72 for lbesec_fragment_new_clean. The two
        // tags share the prefix "layout/lbesec_fragment_new_clean" but end differently, so each
        // view matches only its own literal.
        case  LAYOUT_LBESECFRAGMENTNEWCLEANUP: {
          if ("layout/lbesec_fragment_new_clean_up_0".equals(tag)) {
            return new LbesecFragmentNewCleanUpBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_new_clean_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTNEWANTIVIRUSLAYOUT: {
          if ("layout/lbesec_fragment_newanti_virus_layout_0".equals(tag)) {
            return new LbesecFragmentNewantiVirusLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_newanti_virus_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTNOTIFICATIONCOLLECT: {
          if ("layout/lbesec_fragment_notification_collect_0".equals(tag)) {
            return new LbesecFragmentNotificationCollectBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_notification_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTNOTIFICATIONGUIDE: {
          if ("layout/lbesec_fragment_notification_guide_0".equals(tag)) {
            return new LbesecFragmentNotificationGuideBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_notification_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTOPTIMIZE: {
          if ("layout/lbesec_fragment_optimize_0".equals(tag)) {
            return new LbesecFragmentOptimizeBindingImpl(mapperComponent, view);
          }
          // This is the last throw of the second block, which handles 50 layouts (28 to 77
          // inclusive). A positive id above 77 continues to the third block.
          throw new IllegalArgumentException("The tag for lbesec_fragment_optimize is invalid. Received: " + tag);
        }
      }
    }
    // The third block handles local ids 78 to 105, which is 28 layouts. Like the second block, it
    // runs only when no earlier switch returned or threw, which for a positive id means the id is
    // above 77.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: LAYOUT_LBESECITEMFIRSTAPP is 94, which falls in 78 to 105. A view tagged
      // "layout/lbesec_item_first_app_0" therefore gets its binding from this switch, after
      // passing through two switches that found no match.
      switch(localizedLayoutId) {
        case  LAYOUT_LBESECFRAGMENTSCREENLOCKERSECOND: {
          if ("layout/lbesec_fragment_screen_locker_second_0".equals(tag)) {
            return new LbesecFragmentScreenLockerSecondBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_screen_locker_second is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTSPEEDLAYOUT: {
          if ("layout/lbesec_fragment_speed_layout_0".equals(tag)) {
            return new LbesecFragmentSpeedLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_speed_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTTHORLAYOUT: {
          if ("layout/lbesec_fragment_thor_layout_0".equals(tag)) {
            return new LbesecFragmentThorLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_thor_layout is invalid. Received: " + tag);
        }
        // Local id 81 has its own literal ending in "thor_me_layout_0", distinct from case 80's
        // "thor_layout_0". A view from either layout is therefore bound only by the class for its
        // own layout.
        case  LAYOUT_LBESECFRAGMENTTHORMELAYOUT: {
          if ("layout/lbesec_fragment_thor_me_layout_0".equals(tag)) {
            return new LbesecFragmentThorMeLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_thor_me_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTVIDEOCLEANLAYOUT: {
          if ("layout/lbesec_fragment_video_clean_layout_0".equals(tag)) {
            return new LbesecFragmentVideoCleanLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_video_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTVIRUSCLEANLAYOUT: {
          if ("layout/lbesec_fragment_virus_clean_layout_0".equals(tag)) {
            return new LbesecFragmentVirusCleanLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_virus_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTVIRUSRESULTLAYOUT: {
          if ("layout/lbesec_fragment_virus_result_layout_0".equals(tag)) {
            return new LbesecFragmentVirusResultLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_virus_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFRAGMENTWXCLEANLAYOUT: {
          if ("layout/lbesec_fragment_wx_clean_layout_0".equals(tag)) {
            return new LbesecFragmentWxCleanLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_fragment_wx_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECFUNCITEMLAYOUT: {
          if ("layout/lbesec_func_item_layout_0".equals(tag)) {
            return new LbesecFuncItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_func_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMANTIVIRUSRESULT: {
          if ("layout/lbesec_item_anti_virus_result_0".equals(tag)) {
            return new LbesecItemAntiVirusResultBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_anti_virus_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMCLEANEXPANDITEMVIEW: {
          if ("layout/lbesec_item_clean_expand_item_view_0".equals(tag)) {
            return new LbesecItemCleanExpandItemViewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_clean_expand_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMCOMPLETELAYOUT: {
          if ("layout/lbesec_item_complete_layout_0".equals(tag)) {
            return new LbesecItemCompleteLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_complete_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMDEEPCLEAN: {
          if ("layout/lbesec_item_deep_clean_0".equals(tag)) {
            return new LbesecItemDeepCleanBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_deep_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMDUPLIATEFILELAYOUT: {
          if ("layout/lbesec_item_dupliate_file_layout_0".equals(tag)) {
            return new LbesecItemDupliateFileLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_dupliate_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMDUPLICATECONTENT: {
          if ("layout/lbesec_item_duplicate_content_0".equals(tag)) {
            return new LbesecItemDuplicateContentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_duplicate_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMDUPLICATETOPLAYOUT: {
          if ("layout/lbesec_item_duplicate_top_layout_0".equals(tag)) {
            return new LbesecItemDuplicateTopLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_duplicate_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMFIRSTAPP: {
          if ("layout/lbesec_item_first_app_0".equals(tag)) {
            return new LbesecItemFirstAppBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_first_app is invalid. Received: " + tag);
        }
        // The tag is compared in full, including the long layout name and the _0 suffix. A view
        // from this layout with any other tag throws here rather than falling back to another
        // binding, even if that tag names the sibling normal-layout variant handled in the next
        // case.
        case  LAYOUT_LBESECITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT: {
          if ("layout/lbesec_item_floating_news_expansion_multi_pic_layout_0".equals(tag)) {
            return new LbesecItemFloatingNewsExpansionMultiPicLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_floating_news_expansion_multi_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT: {
          if ("layout/lbesec_item_floating_news_expansion_normal_layout_0".equals(tag)) {
            return new LbesecItemFloatingNewsExpansionNormalLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_floating_news_expansion_normal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMFMCLEANLAYOUT: {
          if ("layout/lbesec_item_fm_clean_layout_0".equals(tag)) {
            return new LbesecItemFmCleanLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_fm_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMFMFILEPREVIEW: {
          if ("layout/lbesec_item_fm_file_preview_0".equals(tag)) {
            return new LbesecItemFmFilePreviewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_fm_file_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMFMIMAGEVIDEO: {
          if ("layout/lbesec_item_fm_image_video_0".equals(tag)) {
            return new LbesecItemFmImageVideoBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_fm_image_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMFMOTHERFILE: {
          if ("layout/lbesec_item_fm_other_file_0".equals(tag)) {
            return new LbesecItemFmOtherFileBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_fm_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMMETHOR: {
          if ("layout/lbesec_item_me_thor_0".equals(tag)) {
            return new LbesecItemMeThorBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_me_thor is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECITEMMEMORYACCELERATE: {
          if ("layout/lbesec_item_memory_accelerate_0".equals(tag)) {
            return new LbesecItemMemoryAccelerateBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_item_memory_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECLAYOUTPOWEROPTING: {
          if ("layout/lbesec_layout_power_opting_0".equals(tag)) {
            return new LbesecLayoutPowerOptingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_layout_power_opting is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECLAYOUTPOWERSHOW: {
          if ("layout/lbesec_layout_power_show_0".equals(tag)) {
            return new LbesecLayoutPowerShowBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_layout_power_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECLAYOUTTOTAST: {
          if ("layout/lbesec_layout_totast_0".equals(tag)) {
            return new LbesecLayoutTotastBindingImpl(mapperComponent, view);
          }
          // This ends the third block at 105. Ids 106 to 122 continue to the fourth block.
          throw new IllegalArgumentException("The tag for lbesec_layout_totast is invalid. Received: " + tag);
        }
      }
    }
    // This is the fourth and last block, covering 106 to 122, which is 17 layouts. After it, every
    // positive value that the lookup can return has been tried.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a lookup that yields 122 (lbesec_yk_dialog_permissions) passes through three
      // switches that find no match and is handled by the last case here.
      switch(localizedLayoutId) {
        case  LAYOUT_LBESECMAINACTIVITYFRAGMENTCONTAINER: {
          if ("layout/lbesec_main_activity_fragment_container_0".equals(tag)) {
            return new LbesecMainActivityFragmentContainerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_main_activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECNEWUSERGUIDELAYOUT: {
          if ("layout/lbesec_new_user_guide_layout_0".equals(tag)) {
            return new LbesecNewUserGuideLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_new_user_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECOPTIMZEITEMLAYOUT: {
          if ("layout/lbesec_optimze_item_layout_0".equals(tag)) {
            return new LbesecOptimzeItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_optimze_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECOUTSIDEDIALOGLAYOUT: {
          if ("layout/lbesec_outside_dialog_layout_0".equals(tag)) {
            return new LbesecOutsideDialogLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_outside_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECOUTSIDEINSTALLAPPLAYOUT: {
          if ("layout/lbesec_outside_install_app_layout_0".equals(tag)) {
            return new LbesecOutsideInstallAppLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_outside_install_app_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECPHONEMANAGERITEM: {
          if ("layout/lbesec_phone_manager_item_0".equals(tag)) {
            return new LbesecPhoneManagerItemBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_phone_manager_item is invalid. Received: " + tag);
        }
        // This literal extends case 111's literal by "_layout". Because equals compares whole
        // strings, "layout/lbesec_phone_manager_item_0" does not match here, and this literal does
        // not match there, so the shared prefix does no harm.
        case  LAYOUT_LBESECPHONEMANAGERITEMLAYOUT: {
          if ("layout/lbesec_phone_manager_item_layout_0".equals(tag)) {
            return new LbesecPhoneManagerItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_phone_manager_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECTHORFILEITEMLAYOUT: {
          if ("layout/lbesec_thor_file_item_layout_0".equals(tag)) {
            return new LbesecThorFileItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_thor_file_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECTITLEWHITELAYOUT: {
          if ("layout/lbesec_title_white_layout_0".equals(tag)) {
            return new LbesecTitleWhiteLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_title_white_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECUNLOCKREDPACKEYLAYOUT: {
          if ("layout/lbesec_unlock_red_packey_layout_0".equals(tag)) {
            return new LbesecUnlockRedPackeyLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_unlock_red_packey_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECVIDEOCLEANITEMLAYOUT: {
          if ("layout/lbesec_video_clean_item_layout_0".equals(tag)) {
            return new LbesecVideoCleanItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_video_clean_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECVIEWFLOATINGNEWSCOLLAPSELAYOUT: {
          if ("layout/lbesec_view_floating_news_collapse_layout_0".equals(tag)) {
            return new LbesecViewFloatingNewsCollapseLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_view_floating_news_collapse_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECVIEWFLOATINGNEWSEXPANSIONLAYOUT: {
          if ("layout/lbesec_view_floating_news_expansion_layout_0".equals(tag)) {
            return new LbesecViewFloatingNewsExpansionLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_view_floating_news_expansion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECVIEWFLOATINGWEATHEREXPANSIONLAYOUT: {
          if ("layout/lbesec_view_floating_weather_expansion_layout_0".equals(tag)) {
            return new LbesecViewFloatingWeatherExpansionLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_view_floating_weather_expansion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECVIEWFLOATINGWEATHERPACKUPLAYOUT: {
          if ("layout/lbesec_view_floating_weather_pack_up_layout_0".equals(tag)) {
            return new LbesecViewFloatingWeatherPackUpLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_view_floating_weather_pack_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBESECWXCLEANITEMLAYOUT: {
          if ("layout/lbesec_wx_clean_item_layout_0".equals(tag)) {
            return new LbesecWxCleanItemLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_wx_clean_item_layout is invalid. Received: " + tag);
        }
        // This is the final case; its constant equals the size of the lookup table. Together with
        // the three earlier blocks, it means every local id from 1 to 122 has exactly one case.
        case  LAYOUT_LBESECYKDIALOGPERMISSIONS: {
          if ("layout/lbesec_yk_dialog_permissions_0".equals(tag)) {
            return new LbesecYkDialogPermissionsBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for lbesec_yk_dialog_permissions is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP,
    // because every local id from 1 to 122 has a case that returns or throws. Null tells the
    // caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views rather than one. Null or empty input
   * returns null at once. For a known layout, the first view's tag must be non-null, or a
   * RuntimeException is thrown. After that check the switch has no cases, so every layout in the
   * table ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // This check comes before the lookup, so that views[0] below cannot throw NullPointerException
    // or ArrayIndexOutOfBoundsException. An empty array is treated the same as null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method. An unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other elements of the array are not read
      // anywhere in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no cases, so for any local id, execution continues past it to the return
      // below.
      switch(localizedLayoutId) {
      }
    }
    // This return is reached for an unknown layout, and for any known layout whose first view
    // carries a non-null tag.
    return null;
  }

  /**
   * Maps a tag string such as "layout/dialog_unauth_0" back to the resource id
   * R.layout.dialog_unauth, using InnerLayoutIdLookup. The result is the resource id, not a
   * LAYOUT_ constant. Passing it to getDataBinder goes through INTERNAL_LAYOUT_ID_LOOKUP again to
   * reach the local id, which is 2 for this tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched. HashMap would accept a null key, but the
    // map holds none, so the result would be the same 0 either way.
    if (tag == null) {
      // 0 is also the value Android uses for "no resource", so it cannot be mistaken for a real
      // layout id.
      return 0;
    }
    // The value is a boxed Integer because HashMap cannot store an int. A miss returns null rather
    // than a sentinel, so the next line must test for null before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed. A miss, including a known name with a wrong suffix such as "_1", becomes
    // 0. That is the same value SparseIntArray gives for an absent key, so both directions of
    // lookup report "unknown" as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a bindable property id through InnerBrLookup, so that an int id used by
   * data-binding expressions can be turned back into text.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table. Entries exist only at 0, 1
    // and 2, so a localId of 3 or -1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted, so a null from the table goes straight back to the caller.
    return tmpVal;
  }

  /**
   * Returns the further mappers that the data-binding runtime consults together with this one. A
   * new ArrayList holding new mapper instances is built on every call, so a change one caller
   * makes to the list is not seen by later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls below, so the list never has to grow its
    // backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base-adapters mapper comes first. The four that follow are built from other
    // modules of the program, each with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.global.ads.outside.DataBinderMapperImpl());
    result.add(new com.torsavio.library.DataBinderMapperImpl());
    result.add(new com.jalritec.module_base.DataBinderMapperImpl());
    result.add(new com.jalritec.ui.DataBinderMapperImpl());
    // The order of the returned list is the order of the add calls above; nothing here sorts or
    // removes duplicates.
    return result;
  }

  /**
   * Holds the names of bindable property ids, keyed by id, for convertBrIdToString. The map is
   * public, static and mutable; in the code shown, only its static block writes to it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three puts in the static block, so no growth is needed.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the data-binding name for a change that covers every property at once. Ids
      // 1 and 2 name individual properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "select");
      // The highest id is 2, so convertBrIdToString returns null for any larger id.
      sKeys.put(2, "selectAll");
    }
  }

  /**
   * This is the tag-string to resource-id table used by getLayoutId. Its keys must be the same,
   * character for character, as the literals that the cases in getDataBinder(View) compare
   * against, so that a tag accepted there also resolves here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 122 gives HashMap a 128-slot table with a resize threshold of 96 at
     * the default load factor of 0.75. The 122 puts below cross that threshold once, and the table
     * doubles to 256 slots. Lookups return the same results either way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Example entry: a tag of "layout/dialog_account_logout_0" finds this key, and getLayoutId
      // returns R.layout.dialog_account_logout. Passing that id to getDataBinder maps it to local
      // id 1.
      sKeys.put("layout/dialog_account_logout_0", com.fileandroid.server.ctsward.R.layout.dialog_account_logout);
      sKeys.put("layout/dialog_unauth_0", com.fileandroid.server.ctsward.R.layout.dialog_unauth);
      sKeys.put("layout/expand_cardview_0", com.fileandroid.server.ctsward.R.layout.expand_cardview);
      sKeys.put("layout/lbesec_activity_accelerate_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_accelerate_layout);
      sKeys.put("layout/lbesec_activity_ad_setup_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_ad_setup);
      sKeys.put("layout/lbesec_activity_anti_virus_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_anti_virus);
      sKeys.put("layout/lbesec_activity_app_exit_ad_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_app_exit_ad);
      sKeys.put("layout/lbesec_activity_ash_removal_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_ash_removal);
      sKeys.put("layout/lbesec_activity_award_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_award_layout);
      sKeys.put("layout/lbesec_activity_battery_check_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_battery_check);
      sKeys.put("layout/lbesec_activity_charging_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_charging);
      sKeys.put("layout/lbesec_activity_clean_finish_ad_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_clean_finish_ad);
      sKeys.put("layout/lbesec_activity_complete_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_complete);
      sKeys.put("layout/lbesec_activity_cool_down_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_cool_down);
      sKeys.put("layout/lbesec_activity_duplicate_file_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_duplicate_file);
      sKeys.put("layout/lbesec_activity_duplicate_preview_file_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_duplicate_preview_file);
      sKeys.put("layout/lbesec_activity_feedback_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_feedback);
      sKeys.put("layout/lbesec_activity_fm_image_video_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_fm_image_video);
      sKeys.put("layout/lbesec_activity_fm_preview_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_fm_preview);
      sKeys.put("layout/lbesec_activity_fragment_container_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_fragment_container);
      sKeys.put("layout/lbesec_activity_garbage_clean_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_garbage_clean);
      sKeys.put("layout/lbesec_activity_lock_init_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_lock_init);
      sKeys.put("layout/lbesec_activity_main_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_main);
      sKeys.put("layout/lbesec_activity_memory_accelerate_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_memory_accelerate);
      sKeys.put("layout/lbesec_activity_news_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_news_layout);
      sKeys.put("layout/lbesec_activity_notification_clean_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_notification_clean);
      sKeys.put("layout/lbesec_activity_notification_cleaning_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_notification_cleaning);
      sKeys.put("layout/lbesec_activity_permissions_setting_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_permissions_setting);
      sKeys.put("layout/lbesec_activity_phone_lighten_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_phone_lighten_layout);
      sKeys.put("layout/lbesec_activity_phone_manager_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_phone_manager);
      sKeys.put("layout/lbesec_activity_privacy_policy_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_privacy_policy);
      sKeys.put("layout/lbesec_activity_screen_locker_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_screen_locker);
      sKeys.put("layout/lbesec_activity_screen_locker_new_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_screen_locker_new);
      sKeys.put("layout/lbesec_activity_settings_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_settings);
      sKeys.put("layout/lbesec_activity_splash_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_splash);
      sKeys.put("layout/lbesec_activity_uni_ads_test_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_uni_ads_test);
      sKeys.put("layout/lbesec_activity_video_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_video);
      sKeys.put("layout/lbesec_activity_wifi_accelerate_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_wifi_accelerate);
      sKeys.put("layout/lbesec_activity_wifi_channel_optimizate_0", com.fileandroid.server.ctsward.R.layout.lbesec_activity_wifi_channel_optimizate);
      sKeys.put("layout/lbesec_ad_container_0", com.fileandroid.server.ctsward.R.layout.lbesec_ad_container);
      sKeys.put("layout/lbesec_banner_ad_item_0", com.fileandroid.server.ctsward.R.layout.lbesec_banner_ad_item);
      sKeys.put("layout/lbesec_clean_expand_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_clean_expand_item_layout);
      sKeys.put("layout/lbesec_clean_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_clean_item_layout);
      sKeys.put("layout/lbesec_complete_img_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_complete_img_layout);
      sKeys.put("layout/lbesec_dialog_charging_lock_close_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_charging_lock_close);
      sKeys.put("layout/lbesec_dialog_confirm_stop_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_confirm_stop);
      sKeys.put("layout/lbesec_dialog_delete_confirm_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_delete_confirm_layout);
      sKeys.put("layout/lbesec_dialog_exit_clean_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_exit_clean);
      sKeys.put("layout/lbesec_dialog_exit_virus_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_exit_virus);
      sKeys.put("layout/lbesec_dialog_improve_safe_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_improve_safe);
      sKeys.put("layout/lbesec_dialog_improve_speed_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_improve_speed);
      sKeys.put("layout/lbesec_dialog_open_perm_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_open_perm);
      sKeys.put("layout/lbesec_dialog_outside_power_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_outside_power);
      sKeys.put("layout/lbesec_dialog_outside_weather_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_outside_weather);
      sKeys.put("layout/lbesec_dialog_perm_repair_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_perm_repair);
      sKeys.put("layout/lbesec_dialog_policy_guide_agree_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_policy_guide_agree);
      sKeys.put("layout/lbesec_dialog_progress_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_progress);
      sKeys.put("layout/lbesec_dialog_storage_permission_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_storage_permission);
      sKeys.put("layout/lbesec_dialog_use_permission_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_use_permission);
      sKeys.put("layout/lbesec_dialog_wifi_state_0", com.fileandroid.server.ctsward.R.layout.lbesec_dialog_wifi_state);
      sKeys.put("layout/lbesec_file_video_item_0", com.fileandroid.server.ctsward.R.layout.lbesec_file_video_item);
      sKeys.put("layout/lbesec_fm_news_0", com.fileandroid.server.ctsward.R.layout.lbesec_fm_news);
      sKeys.put("layout/lbesec_fragment_anti_virus_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_anti_virus_layout);
      sKeys.put("layout/lbesec_fragment_charging_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_charging);
      sKeys.put("layout/lbesec_fragment_clean_display_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_clean_display);
      sKeys.put("layout/lbesec_fragment_complete_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_complete_layout);
      sKeys.put("layout/lbesec_fragment_discover_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_discover);
      sKeys.put("layout/lbesec_fragment_file_manager_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_file_manager);
      sKeys.put("layout/lbesec_fragment_gc_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_gc_layout);
      sKeys.put("layout/lbesec_fragment_home_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_home);
      sKeys.put("layout/lbesec_fragment_locker_first_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_locker_first);
      sKeys.put("layout/lbesec_fragment_new_clean_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_new_clean);
      sKeys.put("layout/lbesec_fragment_new_clean_up_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_new_clean_up);
      sKeys.put("layout/lbesec_fragment_newanti_virus_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_newanti_virus_layout);
      sKeys.put("layout/lbesec_fragment_notification_collect_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_notification_collect);
      sKeys.put("layout/lbesec_fragment_notification_guide_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_notification_guide);
      sKeys.put("layout/lbesec_fragment_optimize_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_optimize);
      sKeys.put("layout/lbesec_fragment_screen_locker_second_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_screen_locker_second);
      sKeys.put("layout/lbesec_fragment_speed_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_speed_layout);
      sKeys.put("layout/lbesec_fragment_thor_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_thor_layout);
      sKeys.put("layout/lbesec_fragment_thor_me_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_thor_me_layout);
      sKeys.put("layout/lbesec_fragment_video_clean_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_video_clean_layout);
      sKeys.put("layout/lbesec_fragment_virus_clean_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_virus_clean_layout);
      sKeys.put("layout/lbesec_fragment_virus_result_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_virus_result_layout);
      sKeys.put("layout/lbesec_fragment_wx_clean_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_fragment_wx_clean_layout);
      sKeys.put("layout/lbesec_func_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_func_item_layout);
      sKeys.put("layout/lbesec_item_anti_virus_result_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_anti_virus_result);
      sKeys.put("layout/lbesec_item_clean_expand_item_view_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_clean_expand_item_view);
      sKeys.put("layout/lbesec_item_complete_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_complete_layout);
      sKeys.put("layout/lbesec_item_deep_clean_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_deep_clean);
      sKeys.put("layout/lbesec_item_dupliate_file_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_dupliate_file_layout);
      sKeys.put("layout/lbesec_item_duplicate_content_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_duplicate_content);
      sKeys.put("layout/lbesec_item_duplicate_top_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_duplicate_top_layout);
      sKeys.put("layout/lbesec_item_first_app_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_first_app);
      sKeys.put("layout/lbesec_item_floating_news_expansion_multi_pic_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_floating_news_expansion_multi_pic_layout);
      sKeys.put("layout/lbesec_item_floating_news_expansion_normal_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_floating_news_expansion_normal_layout);
      sKeys.put("layout/lbesec_item_fm_clean_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_clean_layout);
      sKeys.put("layout/lbesec_item_fm_file_preview_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_file_preview);
      sKeys.put("layout/lbesec_item_fm_image_video_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_image_video);
      sKeys.put("layout/lbesec_item_fm_other_file_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_fm_other_file);
      sKeys.put("layout/lbesec_item_me_thor_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_me_thor);
      sKeys.put("layout/lbesec_item_memory_accelerate_0", com.fileandroid.server.ctsward.R.layout.lbesec_item_memory_accelerate);
      sKeys.put("layout/lbesec_layout_power_opting_0", com.fileandroid.server.ctsward.R.layout.lbesec_layout_power_opting);
      sKeys.put("layout/lbesec_layout_power_show_0", com.fileandroid.server.ctsward.R.layout.lbesec_layout_power_show);
      sKeys.put("layout/lbesec_layout_totast_0", com.fileandroid.server.ctsward.R.layout.lbesec_layout_totast);
      sKeys.put("layout/lbesec_main_activity_fragment_container_0", com.fileandroid.server.ctsward.R.layout.lbesec_main_activity_fragment_container);
      sKeys.put("layout/lbesec_new_user_guide_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_new_user_guide_layout);
      sKeys.put("layout/lbesec_optimze_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_optimze_item_layout);
      sKeys.put("layout/lbesec_outside_dialog_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_outside_dialog_layout);
      sKeys.put("layout/lbesec_outside_install_app_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_outside_install_app_layout);
      sKeys.put("layout/lbesec_phone_manager_item_0", com.fileandroid.server.ctsward.R.layout.lbesec_phone_manager_item);
      sKeys.put("layout/lbesec_phone_manager_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_phone_manager_item_layout);
      sKeys.put("layout/lbesec_thor_file_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_thor_file_item_layout);
      sKeys.put("layout/lbesec_title_white_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_title_white_layout);
      sKeys.put("layout/lbesec_unlock_red_packey_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_unlock_red_packey_layout);
      sKeys.put("layout/lbesec_video_clean_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_video_clean_item_layout);
      sKeys.put("layout/lbesec_view_floating_news_collapse_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_news_collapse_layout);
      sKeys.put("layout/lbesec_view_floating_news_expansion_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_news_expansion_layout);
      sKeys.put("layout/lbesec_view_floating_weather_expansion_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_weather_expansion_layout);
      sKeys.put("layout/lbesec_view_floating_weather_pack_up_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_view_floating_weather_pack_up_layout);
      sKeys.put("layout/lbesec_wx_clean_item_layout_0", com.fileandroid.server.ctsward.R.layout.lbesec_wx_clean_item_layout);
      // This is the last of 122 entries, one per layout. A repeated key would have replaced the
      // earlier value without any error; every key here is distinct, so each tag resolves to
      // exactly one layout.
      sKeys.put("layout/lbesec_yk_dialog_permissions_0", com.fileandroid.server.ctsward.R.layout.lbesec_yk_dialog_permissions);
    }
  }
}
