package cn.ralrotra.client2967037;

public final class R$attr
{
    public static final int border_inside_color = 2130771969;
    public static final int border_outside_color = 2130771970;
    /**
     * Has the lowest ID, 0x7F010000, below the two colors listed above it.
     */
    public static final int border_thickness = 2130771968;

    public R$attr()
    {
    }
}
