package cn.ralrotra.client2967037;

/**
 * Holds color resource IDs under type byte 0x08, so they start at 0x7F080000 (2131230720). Fields
 * are listed alphabetically, and that order says nothing about ID order. Each value must match the
 * entry in the compiled resource table packaged with the app. Refer to these by name rather than
 * by number, because the numbers can shift when colors are added or removed.
 */
public final class R$color
{
    /**
     * Worked example: 2131230764 minus the base 2131230720 is 44, so this is 0x7F08002C, entry
     * index 44.
     */
    public static final int BGmenubar = 2131230764;
    public static final int CustomListColor1 = 2131230817;
    public static final int CustomListColor2 = 2131230818;
    public static final int CustomListColor3 = 2131230819;
    public static final int ShopBackgroundColor = 2131230746;
    public static final int ShopBlueButtonColor_down = 2131230725;
    public static final int ShopBlueButtonColor_transparent_down = 2131230733;
    public static final int ShopBlueButtonColor_transparent_up = 2131230732;
    public static final int ShopBlueButtonColor_up = 2131230724;
    public static final int ShopButtonColor_disable = 2131230730;
    public static final int ShopButtonColor_transparent_disable = 2131230734;
    public static final int ShopCommentDelete = 2131230751;
    public static final int ShopDarkColor = 2131230750;
    public static final int ShopDateColor = 2131230747;
    public static final int ShopDefaultFontColor = 2131230735;
    public static final int ShopDiscountBGColor = 2131230754;
    public static final int ShopDiscountBGFrameColor = 2131230755;
    public static final int ShopDiscountTxtColor = 2131230753;
    public static final int ShopEnter = 2131230752;
    public static final int ShopGrayButtonColor_down = 2131230729;
    public static final int ShopGrayButtonColor_up = 2131230728;
    public static final int ShopMorePictureBackgroundColor = 2131230742;
    public static final int ShopNoticeFontColor = 2131230736;
    public static final int ShopOrgPiceColor = 2131230739;
    public static final int ShopOwnerBackgroundColor = 2131230749;
    public static final int ShopOwnerFontColor = 2131230748;
    public static final int ShopPriceColor = 2131230738;
    public static final int ShopRedButtonColor_down = 2131230727;
    public static final int ShopRedButtonColor_up = 2131230726;
    public static final int ShopSeperateColor1 = 2131230743;
    public static final int ShopSeperateColor2 = 2131230744;
    public static final int ShopSeperateColor3 = 2131230745;
    public static final int ShopTabHeaderColor = 2131230740;
    public static final int ShopTabSelectedHeaderColor = 2131230741;
    public static final int ShopTagBackgroundColor = 2131230737;
    public static final int ShopTextColor = 2131230731;
    public static final int TabBGColor = 2131230822;
    public static final int TabBGColor_Current = 2131230823;
    public static final int TabFontColor = 2131230824;
    public static final int TabFontColor_Current = 2131230825;
    public static final int TopLoadingTextColor = 2131230811;
    public static final int actioncolor_bg = 2131230778;
    public static final int actioncolor_frame = 2131230779;
    public static final int bg_webviewtoolbar = 2131230760;
    public static final int btnbgcolor = 2131230828;
    public static final int btnbgcolor_press = 2131230829;
    public static final int btncolor = 2131230830;
    /**
     * Has the highest ID here. 2131230831 is 0x7F08006F, entry 111, and with 112 fields the
     * entries run from 0 to 111.
     */
    public static final int btncolor_press = 2131230831;
    public static final int childclassifycolor = 2131230762;
    public static final int contentbg = 2131230808;
    public static final int contentbg2 = 2131230826;
    public static final int contentcolor = 2131230809;
    public static final int contentcolor2 = 2131230827;
    public static final int contents_text = 2131230784;
    public static final int detail_person_follow_down = 2131230775;
    public static final int detail_person_follow_up = 2131230774;
    public static final int detail_person_letter_down = 2131230777;
    public static final int detail_person_letter_up = 2131230776;
    public static final int detail_person_name = 2131230771;
    public static final int detail_person_number = 2131230772;
    public static final int detail_person_other = 2131230773;
    public static final int detail_shop_green_down = 2131230770;
    public static final int detail_shop_green_up = 2131230769;
    public static final int detail_shop_shopbutton_down = 2131230768;
    public static final int detail_shop_shopbutton_up = 2131230767;
    public static final int encode_view = 2131230785;
    public static final int groupclassifycolor = 2131230763;
    public static final int help_button_view = 2131230786;
    public static final int help_view = 2131230787;
    public static final int listcolor1 = 2131230812;
    public static final int listcolor2 = 2131230813;
    public static final int listcolor_press = 2131230814;
    /**
     * Has the lowest ID in the group, 0x7F080000, entry index 0, even though its name sorts in the
     * middle.
     */
    public static final int listgridtitlecolor = 2131230720;
    public static final int listsummarycolor = 2131230816;
    public static final int listtitlecolor = 2131230815;
    public static final int menuBgColorBottom = 2131230821;
    public static final int menuBgColorTop = 2131230820;
    public static final int menubarlinecolor1 = 2131230765;
    public static final int menubarlinecolor2 = 2131230766;
    public static final int menufontcolor = 2131230810;
    public static final int navitempressColor = 2131230756;
    public static final int navitemunpressColor = 2131230757;
    public static final int option_bg = 2131230781;
    public static final int option_frame = 2131230780;
    public static final int option_select = 2131230783;
    public static final int option_text = 2131230782;
    public static final int possible_result_points = 2131230788;
    public static final int result_image_border = 2131230789;
    public static final int result_minor_text = 2131230790;
    public static final int result_points = 2131230791;
    public static final int result_text = 2131230792;
    public static final int result_view = 2131230802;
    public static final int sbc_header_text = 2131230793;
    public static final int sbc_header_view = 2131230794;
    public static final int sbc_layout_view = 2131230796;
    public static final int sbc_list_item = 2131230795;
    public static final int sbc_page_number_text = 2131230797;
    public static final int sbc_snippet_text = 2131230798;
    public static final int selectclassifycolor = 2131230761;
    public static final int shake_bg = 2131230721;
    public static final int share_text = 2131230799;
    public static final int status_text = 2131230801;
    public static final int status_view = 2131230800;
    public static final int submenuCurrentColor = 2131230758;
    public static final int submenuOtherColor = 2131230759;
    public static final int transparent = 2131230723;
    public static final int transparent_background = 2131230722;
    public static final int umspay_text_color = 2131230807;
    public static final int umspay_transparent = 2131230806;
    public static final int viewfinder_frame = 2131230803;
    public static final int viewfinder_laser = 2131230804;
    public static final int viewfinder_mask = 2131230805;

    /**
     * The constructor builds an object with no state. Every field is read statically, so creating
     * an instance gains nothing. Since the fields are compile-time constants, callers that use
     * them in switch labels or constant expressions hold copies of the numbers. Recompile those
     * callers together with this class whenever the resource set changes.
     */
    public R$color()
    {
    }
}
