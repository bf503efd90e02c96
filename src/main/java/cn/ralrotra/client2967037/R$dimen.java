package cn.ralrotra.client2967037;

/**
 * Holds dimension resource IDs under type byte 0x09, so they start at 0x7F090000 (2131296256). An
 * ID only locates an entry. The actual size is read from resources at run time, and nothing checks
 * the number word in a name such as padding_ten against that size.
 */
public final class R$dimen
{
    public static final int GridViewWidth = 2131296308;
    /**
     * Has the highest ID. 2131296309 is 0x7F090035, entry 53, and with 54 fields the entries run
     * from 0 to 53.
     */
    public static final int TopLoadingPaddingTop = 2131296309;
    public static final int bottom_tab_font_size = 2131296260;
    public static final int bottom_tab_padding_drawable = 2131296262;
    public static final int bottom_tab_padding_up = 2131296261;
    public static final int button_height = 2131296259;
    public static final int list_height = 2131296306;
    public static final int margin_eighty = 2131296290;
    public static final int margin_ninety = 2131296291;
    public static final int margin_one_hundred_seven = 2131296292;
    public static final int margin_one_twenty = 2131296293;
    public static final int margin_seventy = 2131296289;
    public static final int margin_sixty = 2131296288;
    public static final int margin_ten = 2131296285;
    public static final int margin_thirty = 2131296287;
    public static final int margin_twenty = 2131296286;
    public static final int padding_eight = 2131296272;
    public static final int padding_eighteen = 2131296278;
    public static final int padding_fifty = 2131296284;
    public static final int padding_five = 2131296269;
    public static final int padding_forty = 2131296283;
    public static final int padding_four = 2131296268;
    public static final int padding_fourteen = 2131296276;
    public static final int padding_large = 2131296258;
    public static final int padding_medium = 2131296257;
    public static final int padding_nine = 2131296273;
    public static final int padding_one = 2131296265;
    public static final int padding_seven = 2131296271;
    public static final int padding_six = 2131296270;
    public static final int padding_sixteen = 2131296277;
    /**
     * Has the lowest ID, 0x7F090000, entry index 0.
     */
    public static final int padding_small = 2131296256;
    public static final int padding_ten = 2131296274;
    public static final int padding_thirty = 2131296281;
    public static final int padding_thirty_six = 2131296282;
    public static final int padding_three = 2131296267;
    public static final int padding_twelve = 2131296275;
    public static final int padding_twenty = 2131296279;
    public static final int padding_twenty_six = 2131296280;
    public static final int padding_two = 2131296266;
    public static final int padding_zero = 2131296264;
    public static final int records_row_height = 2131296307;
    public static final int textsize_eight = 2131296305;
    public static final int textsize_eighteen = 2131296298;
    public static final int textsize_fifteen = 2131296301;
    public static final int textsize_fourteen = 2131296302;
    public static final int textsize_seventeen = 2131296299;
    public static final int textsize_sixteen = 2131296300;
    public static final int textsize_ten = 2131296304;
    public static final int textsize_thirty = 2131296294;
    public static final int textsize_twelve = 2131296303;
    public static final int textsize_twenty = 2131296296;
    public static final int textsize_twenty_five = 2131296295;
    public static final int textsize_twenty_two = 2131296297;
    public static final int toolbar_height = 2131296263;

    public R$dimen()
    {
    }
}
