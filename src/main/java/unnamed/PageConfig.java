/*
 * Reads a module's display settings from the module node itself and turns the two colour strings
 * into ARGB ints.
 */
package unnamed;

import java.io.Serializable;

import android.graphics.Color;

/**
 * How a module shows its items: columns, picture ratio code (0 to 7), icon size code (1 to 3),
 * text colours and whether titles hide.
 */
public final class PageConfig implements Serializable {

    public int columns;
    public int imageRatio;
    public int iconSize;
    public int titleColor;
    public int infoColor;
    public boolean hideTitle;

    public PageConfig(Response node) {
        columns = node.getInt("columns");
        imageRatio = node.getInt("imageRatio");
        iconSize = node.getInt("iconSize");
        titleColor = color(node.getString("titleColor"));
        infoColor = color(node.getString("infoColor"));
        hideTitle = node.getBoolean("hideTitle");
    }

    /** "#rrggbb" as a colour; "" is 0. */
    static int color(String value) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read, which aborts
        // the whole constructor; "#ff0000" gives 0xFFFF0000, and 0 is transparent.
        return value.equals("") ? 0 : Color.parseColor(value);
    }
}
