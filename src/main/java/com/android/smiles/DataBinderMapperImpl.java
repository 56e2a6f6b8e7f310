/*
 * Turns a layout's inflated root view into its data-binding object. The layout resource id is
 * mapped through LAYOUT_IDS to a local number from 1 to 178. The root's tag is then checked
 * against the single tag that layout requires, and the matching binding class is built around the
 * view. Numbers 1 to 100 are switched on inside getDataBinder, while 101 to 150 and 151 to 178 go
 * to two static helpers picked by dividing into blocks of 50. The View[] overload serves the one
 * layout built from several roots, and getLayoutId maps a tag back to a resource id by reflection.
 */
package com.android.smiles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ButtonLayoutBinding;
import app.databinding.InfoCardBinding;
import app.databinding.OnboardingBinding;
import app.databinding.BottomNavBinding2;
import app.databinding.OffersSummaryBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.AwardsListItemBinding;
import app.databinding.SneakersBinding;
import app.databinding.SneakersBinding2;
import app.databinding.SneakersLayoutBinding;
import app.databinding.SneakersBinding4;
import app.databinding.CountriesListBinding;
import app.databinding.PeriodSelectorBinding;
import app.databinding.DialogAccountDeletedBinding2;
import app.databinding.ActivityStatusBinding;
import app.databinding.AwesomeCardBinding;
import app.databinding.LeaderCardBindingImpl;
import app.databinding.GradientHeaderBinding;
import app.databinding.VerifyDialogBinding;
import app.databinding.WalkDialogBinding;
import app.databinding.GradientDialogBinding;
import app.databinding.RewardClaimBinding2;
import app.databinding.RewardDetailsBindingImpl;
import app.databinding.RewardDialogBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.ContentDialogBinding;
import app.databinding.DialogCaptchaGeneralSuccessBinding;
import app.databinding.BtcThanksBinding;
import app.databinding.DifficultyBinding;
import app.databinding.SatsCongratsBindingImpl;
import app.databinding.ConnectFitFrameBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.SmilesThanksBinding;
import app.databinding.DownloadWalletBinding;
import app.databinding.CongratsImageBinding;
import app.databinding.GifDialogBinding;
import app.databinding.AuthButtonsBinding;
import app.databinding.ThanksDialogBinding;
import app.databinding.BannerDetailBinding;
import app.databinding.DialogWelvoLinBinding;
import app.databinding.WelvoLinMethodBinding;
import app.databinding.CongratsBinding;
import app.databinding.ActionCardBindingImpl;
import app.databinding.PayPerPlayButtonsBinding;
import app.databinding.ActivityRowBinding;
import app.databinding.AboutBinding;
import app.databinding.EmailConfirmationBinding;
import app.databinding.ButtonStateBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.ConfirmationBinding3;
import app.databinding.ActivityListBinding;
import app.databinding.EarningsBinding;
import app.databinding.FragmentAffiliateDealBinding2;
import app.databinding.ThemesBinding;
import app.databinding.AwardsBinding2;
import app.databinding.WalletHomeBinding;
import app.databinding.EarnSatsBlockBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.WalkMapBinding;
import app.databinding.BrowserSheetBindingImpl;
import app.databinding.BubbleOverlayStateBinding;
import app.databinding.ButtonLayoutBinding3;
import app.databinding.ChangeEmailBinding;
import app.databinding.EmailChangeBinding;
import app.databinding.EmailChangeBinding2;
import app.databinding.FragmentChangeEmailSuccessBinding;
import app.databinding.EmailAccountBinding;
import app.databinding.ChessBinding2;
import app.databinding.CongratsBinding2;
import app.databinding.SimpleLinearLayoutBinding;
import app.databinding.SatsCashbackBinding;
import app.databinding.ToolbarMemberBinding;
import app.databinding.HistoryFilterBindingImpl;
import app.databinding.FortNakamotoBinding2;
import app.databinding.FortuneWheelBinding2;
import app.databinding.LeadersBinding;
import app.databinding.LeaderboardFragmentBinding;
import app.databinding.LifetimeSatsBinding;
import app.databinding.DetailsBlockBinding;
import app.databinding.BarcodeScannerBinding2;
import app.databinding.LoginBinding;
import app.databinding.ConfirmationBinding;
import app.databinding.NotificationsBinding;
import app.databinding.GiftCardsToggleBinding;
import app.databinding.PurchaseStatusBinding;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.LocationCheckBinding;
import app.databinding.ProfileBinding3;
import app.databinding.ReferralBinding;
import app.databinding.PermissionStepsBinding;
import app.databinding.SatsSentBinding;
import app.databinding.SearchPeopleBinding;
import app.databinding.InvoiceBinding;
import app.databinding.WelvoLinBinding;
import app.databinding.WelvoLinBinding2;
import app.databinding.ProfileBinding2;
import app.databinding.AccountSettingsBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.ShowcaseWelcomeBindingImpl;
import app.databinding.SignUpFormBinding;
import app.databinding.ConfirmationBinding2;
import app.databinding.RecyclerListBinding2;
import app.databinding.FragmentStoreBinding;
import app.databinding.ListScreenBinding;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.BubbleWithdrawalSuccessBinding;
import app.databinding.BalanceHistoryItemBinding2;
import app.databinding.CollapsibleHeaderBinding;
import app.databinding.AwardsLeaderboardBinding;
import app.databinding.AwardsLeaderboardBinding2;
import app.databinding.BitcoinPriceChartBinding;
import app.databinding.RewardsInfoBinding;
import app.databinding.StepsSummaryBinding;
import app.databinding.AchievementItemBindingImpl;
import app.databinding.TitleTextBinding3;
import app.databinding.SummaryItemBinding;
import app.databinding.SingleRootBinding;
import app.databinding.ItemAwardBinding;
import app.databinding.CollapseArrowBinding;
import app.databinding.CountryItemBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.InfoSheetBinding;
import app.databinding.ItemTitleTextIconBinding;
import app.databinding.TitleBinding;
import app.databinding.NewsItemBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ImageCardBindingImpl;
import app.databinding.FriendRequestBinding;
import app.databinding.CloseableRecyclerBinding;
import app.databinding.TextModelBinding;
import app.databinding.LabelBinding;
import app.databinding.SatsIndicatorBinding;
import app.databinding.AwardsBinding;
import app.databinding.LeaderboardBinding;
import app.databinding.TitleTextIconBinding;
import app.databinding.UserInfoBinding2;
import app.databinding.NotificationItemBinding;
import app.databinding.UserProfileBinding2;
import app.databinding.SingleTextBinding3;
import app.databinding.SatsAmountBindingImpl;
import app.databinding.AmountTextBinding2;
import app.databinding.BannerBinding;
import app.databinding.BannerBinding2;
import app.databinding.ImageCardBinding;
import app.databinding.TelneViaItemBinding2;
import app.databinding.TelneViaItemBinding4;
import app.databinding.TelneViaItemBinding5;
import app.databinding.ListItemBinding2;
import app.databinding.CashbackBinding;
import app.databinding.RewardsBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.AmountTextBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.TitleLayoutBinding;
import app.databinding.DateTextBinding;
import app.databinding.SatsTextBinding;
import app.databinding.InfoBinding;
import app.databinding.TitleTextBinding;
import app.databinding.SurveyCountBinding;
import app.databinding.InfoCardBindingImpl;
import app.databinding.PrivacyOptionsBinding;
import app.databinding.ExpandableHeaderBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.SocialLinksEditBinding;
import app.databinding.ProgressWheelBinding;
import app.databinding.ProgressBlurBindingImpl;
import app.databinding.AwardLayoutBinding;
import app.databinding.TimerCardBinding;
import app.databinding.AvatarBinding2;
import app.databinding.HistoryItemBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.TimerButtonBinding;
import app.databinding.ScrollContentBinding;
import app.databinding.ToggleTextBindingImpl;
import app.databinding.TitledTextBinding;
import app.databinding.HeartButtonBinding;
import app.databinding.AvatarBinding;
import app.databinding.FilterToggleBinding2;

/**
 * The class holds no instance fields. Every answer comes from the static LAYOUT_IDS table and the
 * fixed switch tables, so any two instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local numbers the switches use.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts" and no
   * real entry may use it. The initial capacity of 178 equals the number of put calls below, so
   * filling the table never grows its backing arrays.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(178);

  static {
    // Local numbers 1 through 50 form block 0 of the (n - 1) / 50 split; for about_bitcoin, (1 -
    // 1) / 50 = 0. That split is never computed for numbers up to 100, because each of them is
    // matched by a case in the main switch, which returns or throws first.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.about_bitcoin, 1);
    // Each number is tied to one case in one switch. Suppose the values of about_lightning_network
    // and about_wallet_of_satoshi were swapped here but their cases were not. Then lookups for
    // both would fail the tag check, since case 2 would expect about_lightning_network's tag while
    // receiving the other layout's root.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.about_lightning_network, 2);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.about_wallet_of_satoshi, 3);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.activity_main, 4);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.activity_steps_week_month_summary, 5);
    // appearance_theme_item, at 6, is the only number the View[] overload of getDataBinder
    // recognises. Both overloads construct ImageTextBinding2 from an array of root views.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.appearance_theme_item, 6);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.awards_list_item, 7);
    // The four onboarding pages each get their own number and binding class. A root tagged
    // "layout/valtatro_onboarding_page_2_0" passed with page 1's resource id reaches case 8, fails
    // its equals test and throws, rather than building page 1's binding around page 2's views.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.valtatro_onboarding_page_1, 8);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.valtatro_onboarding_page_2, 9);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.valtatro_onboarding_page_3, 10);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.valtatro_onboarding_page_4, 11);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.bottom_sheet_choose_country_phone, 12);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.chart_date_selector_popup, 13);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_account_deleted, 14);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_activity_status, 15);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_award, 16);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_base, 17);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_already_claimed, 18);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_captcha, 19);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_first_popup_explanation, 20);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_location_permission, 21);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_reward, 22);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_reward_info, 23);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_valtatro_timer, 24);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_captcha, 25);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_captcha_general, 26);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_captcha_general_success, 27);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_cashback_activating, 28);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_chess_difficulty_level, 29);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_congrats_earned_sats_activity_popup, 30);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_connect_to_google_fit, 31);
    // Local numbers only need to be unique, positive and backed by a case in the block their value
    // falls into. The spacing of the names has no effect on lookup.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_delete_confirmation, 32);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_double_sats_walking_boost, 33);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_download_wallet, 34);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_gif_congrats, 35);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_link_desktop_info, 36);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_login_signup, 37);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_pending_rewards_info, 38);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_pregame_sponsor, 39);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_send_sats, 40);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_send_sats_method, 41);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_sponsor_congrats, 42);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_what_new, 43);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.dialog_win_sats, 44);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.earnings_list_item, 45);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_about, 46);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_activate_email, 47);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_activate_email_captcha, 48);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_activate_phone, 49);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_activate_phone_code, 50);
    // fragment_activity at 51 is the first number of block 1: (51 - 1) / 50 = 1. Like block 0,
    // this block has no helper of its own, because the main switch covers each of its numbers.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_activity, 51);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_activity_details, 52);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_affiliate_deal, 53);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_appearance, 54);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_awards, 55);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_balance, 56);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_balance_login, 57);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_bitcoin_specials, 58);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_valtatro, 59);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_browser, 60);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_btcverse_onboarding, 61);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_captcha, 62);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_change_email, 63);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_change_email_confirmation, 64);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_change_email_new_email, 65);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_change_email_success, 66);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_change_google_fit, 67);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_chess_puzzle, 68);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_congrats_account_ready, 69);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_deals_page, 70);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_deals_placeholder, 71);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_delete_account, 72);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_earned_sats_history, 73);
    // fragment_fort_nakamoto (74), item_stack_sats_fort_nakamoto (146) and
    // layout_fort_nakamoto_timer (165) fall into blocks 1, 2 and 3. They are therefore handled by
    // the main switch, createBindingPart1 and createBindingPart2 respectively, despite their
    // shared name part.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_fort_nakamoto, 74);
    // fragment_fortune_wheel (75), item_stack_sats_fortune_wheel (147) and layout_fw_timer (166)
    // are likewise spread over the main switch and both helpers. The block depends only on the
    // number, never on the layout name.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_fortune_wheel, 75);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_leader_board_details, 76);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_leaderboard, 77);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_lifetime_sats, 78);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_limits, 79);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_link_desktop_scanner, 80);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_login, 81);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_login_enter_confirmation, 82);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_notifications, 83);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_offers, 84);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_order_details, 85);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_order_history, 86);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_permissions, 87);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_profile, 88);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_referrals, 89);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_rewards_info, 90);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_sats_sent, 91);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_search, 92);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_send_sats, 93);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_send_sats_amount, 94);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_send_sats_to_user, 95);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_sent_sats_history, 96);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_settings, 97);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_showcase, 98);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_showcase_welcome, 99);
    // fragment_sign_up at 100 is the last number the main switch handles. Since (100 - 1) / 50 =
    // 1, it stays in block 1 although 100 is a multiple of 50; subtracting 1 before dividing is
    // what keeps 50, 100 and 150 at the ends of their blocks.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_sign_up, 100);
    // fragment_sign_up_enter_confirmation at 101 opens block 2: (101 - 1) / 50 = 2. It is
    // therefore built in createBindingPart1 rather than next to fragment_sign_up in the main
    // switch, and its case must stay in that helper.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_sign_up_enter_confirmation, 101);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_stack_sats, 102);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_store, 103);
    // fragment_transaction_details (104) is handled in createBindingPart1, while the
    // item_transaction_details_* layouts (153 to 160) are all in createBindingPart2. Renumbering
    // any of them across 150 means moving its case to the other helper.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_transaction_details, 104);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_user_profile, 105);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.fragment_withdrawal_success, 106);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.history_item, 107);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_account_deletion, 108);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_awards_leaderboard_new, 109);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_awards_leaderboard_pager, 110);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_bitcoin_price_chart, 111);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_rewards_info, 112);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_steps_summary, 113);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_title_bar, 114);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_title_text, 115);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_update, 116);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_activity_weekly_summary, 117);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_award, 118);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_collapsable_title, 119);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_country_phone, 120);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_deals_filter, 121);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_double_sats_from_shopping_banner, 122);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_email_verification, 123);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_message_date, 124);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_news, 125);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_notification_activity, 126);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_notification_page, 127);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_notification_request, 128);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_notifications_pager, 129);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_notifications_title, 130);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_order, 131);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_order_history, 132);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_page_awards, 133);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_page_leaderboard, 134);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_phone_verification, 135);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_profile_friends_person, 136);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_received_sats_activity_update, 137);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_search_people_person, 138);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_send_sats_amount, 139);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_sent_sats_history_incoming, 140);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_sent_sats_history_outgoing, 141);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_specials_banner, 142);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_specials_screen_banner, 143);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_sponsored_ad_store, 144);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_stack_sats, 145);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_stack_sats_fort_nakamoto, 146);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_stack_sats_fortune_wheel, 147);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_status_balance_shopping_details, 148);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_store_deal, 149);
    // item_store_orders_info at 150 is the last number of block 2, since (150 - 1) / 50 = 2.
    // Raising it to 151 would send it to createBindingPart2, which has no case for it under that
    // number until one is added.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_store_orders_info, 150);
    // item_title at 151 opens block 3: (151 - 1) / 50 = 3, so it is served by createBindingPart2.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_title, 151);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_title_subtitle, 152);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_boost, 153);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_boost_box, 154);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_date, 155);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_rewards, 156);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_send_receive_info, 157);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_steps, 158);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_surveys, 159);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_transaction_details_withdraw_info, 160);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_user_profile_account_privacy, 161);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_user_profile_friends, 162);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_user_profile_header, 163);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.item_user_profile_social, 164);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.layout_fort_nakamoto_timer, 165);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.layout_fw_timer, 166);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.leaders_list_item, 167);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.offer_item, 168);
    // profile_user_avatar (169) and user_avatar (177) are separate entries with separate cases.
    // Their tags differ by the "profile_" part, which the whole-string equals test does not
    // ignore.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.profile_user_avatar, 169);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.referrals_list_item, 170);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.settings_pager_item, 171);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.special_offer_item, 172);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.store_placeholder, 173);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.toolbar_new, 174);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.toolbar_new_small, 175);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.toolbar_with_like, 176);
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.user_avatar, 177);
    // widget_feature_toggle_button at 178 is the highest number; (178 - 1) / 50 = 3. A new entry
    // numbered 179 to 200 would still reach createBindingPart2 and needs a case there. One
    // numbered 201 or more lands in block 4, for which getDataBinder calls no helper and returns
    // null.
    LAYOUT_IDS.put(com.smilesbitcoin.smiles.R.layout.widget_feature_toggle_button, 178);
  }

  /**
   * Builds the binding for a single-root layout in four steps. It looks the layout up in the
   * table, requires a tag on the root, then switches on the local number. Each case returns a new
   * binding when the tag matches exactly and throws otherwise, and numbers above 100 are handed to
   * one of the two static helpers. A layoutId missing from LAYOUT_IDS yields null without the tag
   * ever being read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown resource id yields 0 here. The positive check below turns that into a null result
    // rather than an exception.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is expected to be the string "layout/<name>_0" for the layout being bound.
      // It is read once and shared by the main switch and both helpers.
      final Object tag = view.getTag();
        // For a mapped layout, a root without a tag is an error rather than a null result, and it
        // is reported before any case is tried.
        if(tag == null) {
          // A missing tag raises a plain RuntimeException, whereas a wrong tag raises the
          // IllegalArgumentException of a case below. Code that catches only the latter will not
          // see this one.
          throw new RuntimeException("view must have a tag");
        }
        // Each case tests "...".equals(tag). A tag that is not a String, or one naming a different
        // layout, never matches and falls to that case's IllegalArgumentException.
        switch(localizedLayoutId) {
          // Trace with about_bitcoin's resource id: LAYOUT_IDS gives 1. A root tagged
          // "layout/about_bitcoin_0" yields a ButtonLayoutBinding, while a root tagged
          // "layout/about_bitcoin_1" reaches the throw below.
          case  1: {
            if ("layout/about_bitcoin_0".equals(tag)) {
              return new ButtonLayoutBinding(bindingComponent, view);
            }
            // The received tag is appended by string concatenation, so a wrong layout name shows
            // in full and a non-String tag shows through its toString.
            throw new IllegalArgumentException("The tag for about_bitcoin is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/about_lightning_network_0".equals(tag)) {
              return new InfoCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for about_lightning_network is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/about_wallet_of_satoshi_0".equals(tag)) {
              return new OnboardingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for about_wallet_of_satoshi is invalid. Received: " + tag);
          }
          // A root tagged "layout/fragment_about_0" passed with activity_main's resource id fails
          // here, even though fragment_about is mapped (46). The case is chosen by the resource
          // id, and the tag only confirms it.
          case  4: {
            if ("layout/activity_main_0".equals(tag)) {
              return new BottomNavBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/activity_steps_week_month_summary_0".equals(tag)) {
              return new OffersSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_steps_week_month_summary is invalid. Received: " + tag);
          }
          // This overload wraps the single view in a one-element array because ImageTextBinding2
          // is constructed from View[]. It makes the same constructor call the View[] overload
          // would make for a one-root array.
          case  6: {
            if ("layout/appearance_theme_item_0".equals(tag)) {
              return new ImageTextBinding2(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for appearance_theme_item is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/awards_list_item_0".equals(tag)) {
              return new AwardsListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for awards_list_item is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/valtatro_onboarding_page_1_0".equals(tag)) {
              return new SneakersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for valtatro_onboarding_page_1 is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/valtatro_onboarding_page_2_0".equals(tag)) {
              return new SneakersBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for valtatro_onboarding_page_2 is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/valtatro_onboarding_page_3_0".equals(tag)) {
              return new SneakersLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for valtatro_onboarding_page_3 is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/valtatro_onboarding_page_4_0".equals(tag)) {
              return new SneakersBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for valtatro_onboarding_page_4 is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/bottom_sheet_choose_country_phone_0".equals(tag)) {
              return new CountriesListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_choose_country_phone is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/chart_date_selector_popup_0".equals(tag)) {
              return new PeriodSelectorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for chart_date_selector_popup is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/dialog_account_deleted_0".equals(tag)) {
              return new DialogAccountDeletedBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_account_deleted is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/dialog_activity_status_0".equals(tag)) {
              return new ActivityStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_activity_status is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/dialog_award_0".equals(tag)) {
              return new AwesomeCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_award is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/dialog_base_0".equals(tag)) {
              return new LeaderCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/dialog_valtatro_already_claimed_0".equals(tag)) {
              return new GradientHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_already_claimed is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/dialog_valtatro_captcha_0".equals(tag)) {
              return new VerifyDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_captcha is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/dialog_valtatro_first_popup_explanation_0".equals(tag)) {
              return new WalkDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_first_popup_explanation is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/dialog_valtatro_location_permission_0".equals(tag)) {
              return new GradientDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_location_permission is invalid. Received: " + tag);
          }
          // dialog_valtatro_reward (22) and dialog_valtatro_reward_info (23) share a prefix. A
          // root tagged "layout/dialog_valtatro_reward_info_0" with case 22's id still fails this
          // whole-string test and throws.
          case  22: {
            if ("layout/dialog_valtatro_reward_0".equals(tag)) {
              return new RewardClaimBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_reward is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/dialog_valtatro_reward_info_0".equals(tag)) {
              return new RewardDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_reward_info is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/dialog_valtatro_timer_0".equals(tag)) {
              return new RewardDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_valtatro_timer is invalid. Received: " + tag);
          }
          // dialog_captcha (25), dialog_captcha_general (26) and dialog_captcha_general_success
          // (27) share a prefix. For example, "layout/dialog_captcha_general_0" reaching this case
          // throws, because equals compares the full tag, not its start.
          case  25: {
            if ("layout/dialog_captcha_0".equals(tag)) {
              return new ButtonCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_captcha is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/dialog_captcha_general_0".equals(tag)) {
              return new ContentDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_captcha_general is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/dialog_captcha_general_success_0".equals(tag)) {
              return new DialogCaptchaGeneralSuccessBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_captcha_general_success is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/dialog_cashback_activating_0".equals(tag)) {
              return new BtcThanksBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_cashback_activating is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/dialog_chess_difficulty_level_0".equals(tag)) {
              return new DifficultyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_chess_difficulty_level is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/dialog_congrats_earned_sats_activity_popup_0".equals(tag)) {
              return new SatsCongratsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_congrats_earned_sats_activity_popup is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/dialog_connect_to_google_fit_0".equals(tag)) {
              return new ConnectFitFrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_connect_to_google_fit is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/dialog_delete_confirmation_0".equals(tag)) {
              return new ConfirmDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_delete_confirmation is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/dialog_double_sats_walking_boost_0".equals(tag)) {
              return new SmilesThanksBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_double_sats_walking_boost is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/dialog_download_wallet_0".equals(tag)) {
              return new DownloadWalletBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_download_wallet is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/dialog_gif_congrats_0".equals(tag)) {
              return new CongratsImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_gif_congrats is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/dialog_link_desktop_info_0".equals(tag)) {
              return new GifDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_link_desktop_info is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/dialog_login_signup_0".equals(tag)) {
              return new AuthButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_login_signup is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/dialog_pending_rewards_info_0".equals(tag)) {
              return new ThanksDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_pending_rewards_info is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/dialog_pregame_sponsor_0".equals(tag)) {
              return new BannerDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_pregame_sponsor is invalid. Received: " + tag);
          }
          // dialog_send_sats (40) and dialog_send_sats_method (41) each accept only their own full
          // tag, so a method dialog root passed with this id throws here.
          case  40: {
            if ("layout/dialog_send_sats_0".equals(tag)) {
              return new DialogWelvoLinBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_send_sats is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/dialog_send_sats_method_0".equals(tag)) {
              return new WelvoLinMethodBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_send_sats_method is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/dialog_sponsor_congrats_0".equals(tag)) {
              return new CongratsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sponsor_congrats is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/dialog_what_new_0".equals(tag)) {
              return new ActionCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_what_new is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/dialog_win_sats_0".equals(tag)) {
              return new PayPerPlayButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_win_sats is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/earnings_list_item_0".equals(tag)) {
              return new ActivityRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for earnings_list_item is invalid. Received: " + tag);
          }
          // With fragment_about's resource id, LAYOUT_IDS gives 46. The (46 - 1) / 50 = 0 split is
          // never reached, because this case either returns an AboutBinding or throws.
          case  46: {
            if ("layout/fragment_about_0".equals(tag)) {
              return new AboutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
          }
          // fragment_activate_email (47) and fragment_activate_email_captcha (48) differ only by
          // the trailing "_captcha". The "_0" suffix in the tag keeps the shorter name from
          // matching as a prefix of the longer one.
          case  47: {
            if ("layout/fragment_activate_email_0".equals(tag)) {
              return new EmailConfirmationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activate_email is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/fragment_activate_email_captcha_0".equals(tag)) {
              return new ButtonStateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activate_email_captcha is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/fragment_activate_phone_0".equals(tag)) {
              return new PhoneInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activate_phone is invalid. Received: " + tag);
          }
          case  50: {
            if ("layout/fragment_activate_phone_code_0".equals(tag)) {
              return new ConfirmationBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activate_phone_code is invalid. Received: " + tag);
          }
          case  51: {
            if ("layout/fragment_activity_0".equals(tag)) {
              return new ActivityListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/fragment_activity_details_0".equals(tag)) {
              return new EarningsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_details is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/fragment_affiliate_deal_0".equals(tag)) {
              return new FragmentAffiliateDealBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_affiliate_deal is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/fragment_appearance_0".equals(tag)) {
              return new ThemesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_appearance is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/fragment_awards_0".equals(tag)) {
              return new AwardsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_awards is invalid. Received: " + tag);
          }
          // fragment_balance (56) and fragment_balance_login (57) are distinct.
          // "layout/fragment_balance_login_0" reaching this case throws instead of building a
          // WalletHomeBinding.
          case  56: {
            if ("layout/fragment_balance_0".equals(tag)) {
              return new WalletHomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/fragment_balance_login_0".equals(tag)) {
              return new EarnSatsBlockBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_balance_login is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/fragment_bitcoin_specials_0".equals(tag)) {
              return new RecyclerScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bitcoin_specials is invalid. Received: " + tag);
          }
          // fragment_valtatro (59) shares its name part with the dialog_valtatro_* entries (18 to
          // 24) and the onboarding pages (8 to 11). Only the exact tag
          // "layout/fragment_valtatro_0" passes here.
          case  59: {
            if ("layout/fragment_valtatro_0".equals(tag)) {
              return new WalkMapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_valtatro is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/fragment_browser_0".equals(tag)) {
              return new BrowserSheetBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/fragment_btcverse_onboarding_0".equals(tag)) {
              return new BubbleOverlayStateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_btcverse_onboarding is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/fragment_captcha_0".equals(tag)) {
              return new ButtonLayoutBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_captcha is invalid. Received: " + tag);
          }
          // The four fragment_change_email layouts take numbers 63 to 66 in a row, each with its
          // own case and binding class. A tag from one of them passed with a sibling's id throws.
          case  63: {
            if ("layout/fragment_change_email_0".equals(tag)) {
              return new ChangeEmailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/fragment_change_email_confirmation_0".equals(tag)) {
              return new EmailChangeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_email_confirmation is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/fragment_change_email_new_email_0".equals(tag)) {
              return new EmailChangeBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_email_new_email is invalid. Received: " + tag);
          }
          case  66: {
            if ("layout/fragment_change_email_success_0".equals(tag)) {
              return new FragmentChangeEmailSuccessBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_email_success is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/fragment_change_google_fit_0".equals(tag)) {
              return new EmailAccountBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_google_fit is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/fragment_chess_puzzle_0".equals(tag)) {
              return new ChessBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chess_puzzle is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/fragment_congrats_account_ready_0".equals(tag)) {
              return new CongratsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_congrats_account_ready is invalid. Received: " + tag);
          }
          // fragment_deals_page (70) and fragment_deals_placeholder (71) are checked separately; a
          // root carrying the other's tag reaches the throw below.
          case  70: {
            if ("layout/fragment_deals_page_0".equals(tag)) {
              return new SimpleLinearLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_deals_page is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/fragment_deals_placeholder_0".equals(tag)) {
              return new SatsCashbackBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_deals_placeholder is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/fragment_delete_account_0".equals(tag)) {
              return new ToolbarMemberBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/fragment_earned_sats_history_0".equals(tag)) {
              return new HistoryFilterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_earned_sats_history is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/fragment_fort_nakamoto_0".equals(tag)) {
              return new FortNakamotoBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fort_nakamoto is invalid. Received: " + tag);
          }
          case  75: {
            if ("layout/fragment_fortune_wheel_0".equals(tag)) {
              return new FortuneWheelBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fortune_wheel is invalid. Received: " + tag);
          }
          // fragment_leader_board_details (76) and fragment_leaderboard (77) differ by an
          // underscore and a suffix. The tag test keeps them apart exactly as written.
          case  76: {
            if ("layout/fragment_leader_board_details_0".equals(tag)) {
              return new LeadersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_leader_board_details is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/fragment_leaderboard_0".equals(tag)) {
              return new LeaderboardFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/fragment_lifetime_sats_0".equals(tag)) {
              return new LifetimeSatsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lifetime_sats is invalid. Received: " + tag);
          }
          case  79: {
            if ("layout/fragment_limits_0".equals(tag)) {
              return new DetailsBlockBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_limits is invalid. Received: " + tag);
          }
          case  80: {
            if ("layout/fragment_link_desktop_scanner_0".equals(tag)) {
              return new BarcodeScannerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_link_desktop_scanner is invalid. Received: " + tag);
          }
          // fragment_login (81) and fragment_login_enter_confirmation (82) both start
          // "layout/fragment_login_". Only the full string decides the match.
          case  81: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new LoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  82: {
            if ("layout/fragment_login_enter_confirmation_0".equals(tag)) {
              return new ConfirmationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_enter_confirmation is invalid. Received: " + tag);
          }
          case  83: {
            if ("layout/fragment_notifications_0".equals(tag)) {
              return new NotificationsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          case  84: {
            if ("layout/fragment_offers_0".equals(tag)) {
              return new GiftCardsToggleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
          }
          case  85: {
            if ("layout/fragment_order_details_0".equals(tag)) {
              return new PurchaseStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
          }
          case  86: {
            if ("layout/fragment_order_history_0".equals(tag)) {
              return new RecyclerToolbarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
          }
          case  87: {
            if ("layout/fragment_permissions_0".equals(tag)) {
              return new LocationCheckBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
          }
          // fragment_profile (88) is handled here, while fragment_user_profile (105) is handled in
          // createBindingPart1. The two tags never match each other's case.
          case  88: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new ProfileBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  89: {
            if ("layout/fragment_referrals_0".equals(tag)) {
              return new ReferralBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_referrals is invalid. Received: " + tag);
          }
          case  90: {
            if ("layout/fragment_rewards_info_0".equals(tag)) {
              return new PermissionStepsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rewards_info is invalid. Received: " + tag);
          }
          case  91: {
            if ("layout/fragment_sats_sent_0".equals(tag)) {
              return new SatsSentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sats_sent is invalid. Received: " + tag);
          }
          case  92: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new SearchPeopleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          // fragment_send_sats, fragment_send_sats_amount and fragment_send_sats_to_user take 93
          // to 95. Each case accepts only its own tag, so a wrong pairing of resource id and root
          // throws.
          case  93: {
            if ("layout/fragment_send_sats_0".equals(tag)) {
              return new InvoiceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_send_sats is invalid. Received: " + tag);
          }
          case  94: {
            if ("layout/fragment_send_sats_amount_0".equals(tag)) {
              return new WelvoLinBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_send_sats_amount is invalid. Received: " + tag);
          }
          case  95: {
            if ("layout/fragment_send_sats_to_user_0".equals(tag)) {
              return new WelvoLinBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_send_sats_to_user is invalid. Received: " + tag);
          }
          case  96: {
            if ("layout/fragment_sent_sats_history_0".equals(tag)) {
              return new ProfileBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sent_sats_history is invalid. Received: " + tag);
          }
          // fragment_settings (97) is unrelated to settings_pager_item (171) as far as lookup
          // goes. They sit in different blocks and check different tags.
          case  97: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new AccountSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          // fragment_showcase (98) and fragment_showcase_welcome (99) are adjacent and distinct. A
          // welcome root passed with this id throws.
          case  98: {
            if ("layout/fragment_showcase_0".equals(tag)) {
              return new OnboardingBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_showcase is invalid. Received: " + tag);
          }
          case  99: {
            if ("layout/fragment_showcase_welcome_0".equals(tag)) {
              return new ShowcaseWelcomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_showcase_welcome is invalid. Received: " + tag);
          }
          // This is the last case in the main switch. fragment_sign_up_enter_confirmation is not
          // here, because its number 101 belongs to block 2.
          case  100: {
            if ("layout/fragment_sign_up_0".equals(tag)) {
              return new SignUpFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
          }
      }
      // Ids are grouped by 50: the first two groups are handled above, the rest by the helpers.
      int group = (localizedLayoutId - 1) / 50;
      // Worked examples: local number 137 gives (137 - 1) / 50 = 2 and goes to createBindingPart1,
      // and 160 gives 159 / 50 = 3 and goes to createBindingPart2. The tag already read is passed
      // along, so the helpers neither read it again nor repeat the null check.
      if(group == 2) {
        // The helper's result is returned as is. A null from a helper for a number it has no case
        // for therefore reaches the caller of getDataBinder.
        return createBindingPart1(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block 3 covers 151 to 200, but createBindingPart2 has cases only up to 178.
      if(group == 3) {
        return createBindingPart2(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // This is reached for a resource id absent from LAYOUT_IDS, or for a mapped number in a block
    // with no helper. Numbers 1 to 178 are each matched earlier, so with the current table only
    // unmapped ids end here.
    return null;
  }

  /**
   * Builds a binding from several root views. Only appearance_theme_item is handled; any other
   * layout, mapped or not, returns null here even when the single-view overload has a case for it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so there is no root to read a tag from
    // and no missing-tag exception.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload; 0 for an unknown resource id skips
    // the tag check entirely.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The remaining views in the array go to the binding
      // constructor without any tag check here.
      final Object tag = views[0].getTag();
      // For any mapped layout, even one this overload would otherwise answer with null, an
      // untagged first root throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Trace: appearance_theme_item's resource id gives 6, and a first root tagged
        // "layout/appearance_theme_item_0" gives an ImageTextBinding2 over the caller's array
        // itself, with no copy made here.
        case  6: {
          if ("layout/appearance_theme_item_0".equals(tag)) {
            return new ImageTextBinding2(bindingComponent, views);
          }
          // The message matches the one from case 6 of the single-view overload, so it does not
          // reveal which overload raised it.
          throw new IllegalArgumentException("The tag for appearance_theme_item is invalid. Received: " + tag);
        }
      }
    }
    // A mapped layout other than number 6 whose first root has a tag, or an unmapped layout, ends
    // here.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 150, block 2 of the split. It receives the tag
   * getDataBinder already read and does no null check itself, so a null tag fails each equals test
   * and throws the case's IllegalArgumentException with "Received: null". A number outside 101 to
   * 150 matches no case and returns null.
   */
  public static ViewDataBinding createBindingPart1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: fragment_sign_up_enter_confirmation's resource id gives 101, then (101 - 1) / 50 =
      // 2 selects this helper. The tag "layout/fragment_sign_up_enter_confirmation_0" then yields
      // a ConfirmationBinding2.
      case  101: {
        if ("layout/fragment_sign_up_enter_confirmation_0".equals(tag)) {
          return new ConfirmationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_enter_confirmation is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_stack_sats_0".equals(tag)) {
          return new RecyclerListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stack_sats is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_transaction_details_0".equals(tag)) {
          return new ListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new RecyclerToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_withdrawal_success_0".equals(tag)) {
          return new BubbleWithdrawalSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal_success is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/history_item_0".equals(tag)) {
          return new BalanceHistoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_account_deletion_0".equals(tag)) {
          return new CollapsibleHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_deletion is invalid. Received: " + tag);
      }
      // item_activity_awards_leaderboard_new (109) and item_activity_awards_leaderboard_pager
      // (110) differ only at the end. The full-string test is what separates them.
      case  109: {
        if ("layout/item_activity_awards_leaderboard_new_0".equals(tag)) {
          return new AwardsLeaderboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_awards_leaderboard_new is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_activity_awards_leaderboard_pager_0".equals(tag)) {
          return new AwardsLeaderboardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_awards_leaderboard_pager is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_activity_bitcoin_price_chart_0".equals(tag)) {
          return new BitcoinPriceChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_bitcoin_price_chart is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_activity_rewards_info_0".equals(tag)) {
          return new RewardsInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_rewards_info is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_activity_steps_summary_0".equals(tag)) {
          return new StepsSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_steps_summary is invalid. Received: " + tag);
      }
      // item_activity_title_bar (114) and item_activity_title_text (115) each accept only their
      // own tag; a text-row root passed with this id throws.
      case  114: {
        if ("layout/item_activity_title_bar_0".equals(tag)) {
          return new AchievementItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_title_bar is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_activity_title_text_0".equals(tag)) {
          return new TitleTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_title_text is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_activity_update_0".equals(tag)) {
          return new SummaryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_update is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_activity_weekly_summary_0".equals(tag)) {
          return new SingleRootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_weekly_summary is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_award_0".equals(tag)) {
          return new ItemAwardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_collapsable_title_0".equals(tag)) {
          return new CollapseArrowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_collapsable_title is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_country_phone_0".equals(tag)) {
          return new CountryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_country_phone is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_deals_filter_0".equals(tag)) {
          return new RecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deals_filter is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_double_sats_from_shopping_banner_0".equals(tag)) {
          return new InfoSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_double_sats_from_shopping_banner is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_email_verification_0".equals(tag)) {
          return new ItemTitleTextIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_email_verification is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_message_date_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_date is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_news_0".equals(tag)) {
          return new NewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      // item_notification_activity, item_notification_page and item_notification_request (126 to
      // 128) use "notification", while 129 and 130 use "notifications". Thus
      // "layout/item_notifications_pager_0" does not match case 127's
      // "layout/item_notification_page_0".
      case  126: {
        if ("layout/item_notification_activity_0".equals(tag)) {
          return new IconTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_activity is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_notification_page_0".equals(tag)) {
          return new ImageCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_page is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_notification_request_0".equals(tag)) {
          return new FriendRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_request is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_notifications_pager_0".equals(tag)) {
          return new CloseableRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications_pager is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_notifications_title_0".equals(tag)) {
          return new TextModelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications_title is invalid. Received: " + tag);
      }
      // item_order (131) and item_order_history (132) are separate. "layout/item_order_history_0"
      // reaching this case throws, because equals needs the whole string.
      case  131: {
        if ("layout/item_order_0".equals(tag)) {
          return new LabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new SatsIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_page_awards_0".equals(tag)) {
          return new AwardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_page_awards is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_page_leaderboard_0".equals(tag)) {
          return new LeaderboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_page_leaderboard is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_phone_verification_0".equals(tag)) {
          return new TitleTextIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_verification is invalid. Received: " + tag);
      }
      // item_profile_friends_person (136) is distinct from item_user_profile_friends (162), which
      // is handled in createBindingPart2, and from item_search_people_person (138).
      case  136: {
        if ("layout/item_profile_friends_person_0".equals(tag)) {
          return new UserInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_friends_person is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_received_sats_activity_update_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_received_sats_activity_update is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_search_people_person_0".equals(tag)) {
          return new UserProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_people_person is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_send_sats_amount_0".equals(tag)) {
          return new SingleTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_send_sats_amount is invalid. Received: " + tag);
      }
      // Incoming (140) and outgoing (141) history rows build different binding classes. Pairing
      // one row's root with the other's resource id throws rather than swapping bindings.
      case  140: {
        if ("layout/item_sent_sats_history_incoming_0".equals(tag)) {
          return new SatsAmountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_sats_history_incoming is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_sent_sats_history_outgoing_0".equals(tag)) {
          return new AmountTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_sats_history_outgoing is invalid. Received: " + tag);
      }
      // item_specials_banner (142) and item_specials_screen_banner (143) differ in the middle of
      // the name; only the exact tag matches.
      case  142: {
        if ("layout/item_specials_banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_specials_banner is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_specials_screen_banner_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_specials_screen_banner is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_sponsored_ad_store_0".equals(tag)) {
          return new ImageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sponsored_ad_store is invalid. Received: " + tag);
      }
      // The three item_stack_sats layouts take 145 to 147 and build three different binding
      // classes. Each checks only its own tag.
      case  145: {
        if ("layout/item_stack_sats_0".equals(tag)) {
          return new TelneViaItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stack_sats is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_stack_sats_fort_nakamoto_0".equals(tag)) {
          return new TelneViaItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stack_sats_fort_nakamoto is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_stack_sats_fortune_wheel_0".equals(tag)) {
          return new TelneViaItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stack_sats_fortune_wheel is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_status_balance_shopping_details_0".equals(tag)) {
          return new ListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_status_balance_shopping_details is invalid. Received: " + tag);
      }
      // item_store_deal (149) is distinct from fragment_store (103), handled earlier in this
      // helper, and from store_placeholder (173), handled in createBindingPart2.
      case  149: {
        if ("layout/item_store_deal_0".equals(tag)) {
          return new CashbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_deal is invalid. Received: " + tag);
      }
      // This is the last case of this helper: (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/item_store_orders_info_0".equals(tag)) {
          return new RewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_orders_info is invalid. Received: " + tag);
      }
    }
    // This is reached only when the helper is called directly with a number outside 101 to 150.
    // getDataBinder sends it only numbers from block 2.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 to 178. Block 3 spans 151 to 200, but only 151 to 178
   * have cases, so 179 to 200 return null here. As in createBindingPart1, the tag comes from the
   * caller and is not checked for null, so a null tag leads to a case's IllegalArgumentException.
   */
  public static ViewDataBinding createBindingPart2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_title (151) and item_title_subtitle (152) share a prefix.
      // "layout/item_title_subtitle_0" reaching this case throws instead of building an
      // ItemTitleBinding.
      case  151: {
        if ("layout/item_title_0".equals(tag)) {
          return new ItemTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_title_subtitle_0".equals(tag)) {
          return new AmountTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_title_subtitle is invalid. Received: " + tag);
      }
      // item_transaction_details_boost (153) and item_transaction_details_boost_box (154) differ
      // only by "_box", and the whole-string test keeps them apart.
      case  153: {
        if ("layout/item_transaction_details_boost_0".equals(tag)) {
          return new TitleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_boost is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_transaction_details_boost_box_0".equals(tag)) {
          return new TitleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_boost_box is invalid. Received: " + tag);
      }
      // The eight item_transaction_details_* layouts occupy 153 to 160 consecutively. A root from
      // one of them paired with another's resource id throws.
      case  155: {
        if ("layout/item_transaction_details_date_0".equals(tag)) {
          return new DateTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_date is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_transaction_details_rewards_0".equals(tag)) {
          return new SatsTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_rewards is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_transaction_details_send_receive_info_0".equals(tag)) {
          return new InfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_send_receive_info is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_transaction_details_steps_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_steps is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_transaction_details_surveys_0".equals(tag)) {
          return new SurveyCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_surveys is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_transaction_details_withdraw_info_0".equals(tag)) {
          return new InfoCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_details_withdraw_info is invalid. Received: " + tag);
      }
      // The four item_user_profile_* layouts (161 to 164) are handled here, while
      // fragment_user_profile (105) is handled in createBindingPart1.
      case  161: {
        if ("layout/item_user_profile_account_privacy_0".equals(tag)) {
          return new PrivacyOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_account_privacy is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_user_profile_friends_0".equals(tag)) {
          return new ExpandableHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_friends is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_user_profile_header_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_header is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_user_profile_social_0".equals(tag)) {
          return new SocialLinksEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_social is invalid. Received: " + tag);
      }
      // layout_fort_nakamoto_timer (165) and layout_fw_timer (166) are separate cases with
      // separate tags and binding classes.
      case  165: {
        if ("layout/layout_fort_nakamoto_timer_0".equals(tag)) {
          return new ProgressWheelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fort_nakamoto_timer is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/layout_fw_timer_0".equals(tag)) {
          return new ProgressBlurBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fw_timer is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/leaders_list_item_0".equals(tag)) {
          return new AwardLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for leaders_list_item is invalid. Received: " + tag);
      }
      // offer_item (168) and special_offer_item (172): "layout/special_offer_item_0" ends with the
      // same "offer_item_0" text. It still fails here, because equals compares the full string
      // from its start.
      case  168: {
        if ("layout/offer_item_0".equals(tag)) {
          return new TimerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/profile_user_avatar_0".equals(tag)) {
          return new AvatarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_user_avatar is invalid. Received: " + tag);
      }
      // referrals_list_item (170) is unrelated in lookup to fragment_referrals (89), which the
      // main switch handles.
      case  170: {
        if ("layout/referrals_list_item_0".equals(tag)) {
          return new HistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for referrals_list_item is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/settings_pager_item_0".equals(tag)) {
          return new ImageTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_pager_item is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/special_offer_item_0".equals(tag)) {
          return new TimerButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_offer_item is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/store_placeholder_0".equals(tag)) {
          return new ScrollContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_placeholder is invalid. Received: " + tag);
      }
      // toolbar_new (174), toolbar_new_small (175) and toolbar_with_like (176) share a prefix.
      // Each accepts only its own full tag.
      case  174: {
        if ("layout/toolbar_new_0".equals(tag)) {
          return new ToggleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_new is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/toolbar_new_small_0".equals(tag)) {
          return new TitledTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_new_small is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/toolbar_with_like_0".equals(tag)) {
          return new HeartButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_like is invalid. Received: " + tag);
      }
      // user_avatar (177) accepts only "layout/user_avatar_0"; a root tagged for
      // profile_user_avatar throws here.
      case  177: {
        if ("layout/user_avatar_0".equals(tag)) {
          return new AvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_avatar is invalid. Received: " + tag);
      }
      // This is the highest number in the table, and (178 - 1) / 50 = 3 routes it here.
      case  178: {
        if ("layout/widget_feature_toggle_button_0".equals(tag)) {
          return new FilterToggleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_feature_toggle_button is invalid. Received: " + tag);
      }
    }
    // This is reached for a number this helper has no case for, such as 179 to 200, or any number
    // passed to it directly from outside its range.
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/about_bitcoin_0", or 0 when the tag names none of
   * this mapper's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Anything not shaped "layout/..._0" is rejected before reflection. For example,
    // "layout/fragment_about_1" returns 0 because it ends with "_1", and a null tag returns 0
    // without an exception.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7-character "layout/" prefix and the 2-character "_0"
      // suffix. "layout/fragment_about_0" has 23 characters, so characters 7 through 20 give
      // "fragment_about". getField then looks that up among R.layout's public fields, and
      // getInt(null) reads it as a static int. "layout/_0" gives an empty name, which no field
      // has.
      int layoutId = com.smilesbitcoin.smiles.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // getField accepts any public field name of R.layout. The table check keeps only ids that
      // have a local number, so a field whose id is not in LAYOUT_IDS gives 0, the same answer as
      // an unmatched tag.
      return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException are both
      // ReflectiveOperationException, so each lookup failure becomes 0.
      return 0;
    }
  }

  /** The BR field name of a bindable property id, or null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans the public fields of BR in order, comparing each field's int value with localId, and
    // returns the first match's name. Class.getFields returns fields in no fixed order, so if two
    // fields held the same value, which name comes back is not determined.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads the field as a static value, and the comparison is plain int
        // equality.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure on any one field ends the whole scan with null, even if a later field
        // would have matched.
        return null;
      }
    }
    // This is reached when no public field of BR holds localId.
    return null;
  }

  /**
   * Returns the further mappers this one depends on, in a new list built on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the base adapters mapper from the androidx.databinding library, created anew on each
    // call rather than kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
