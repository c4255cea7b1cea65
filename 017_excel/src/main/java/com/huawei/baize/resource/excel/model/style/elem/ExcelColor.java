/*
 * Represents a colour either as an entry of a fixed palette, identified by an index, or as an RGB
 * triple. The public constants are built with the private index constructor and leave red, green
 * and blue at -1. Instances from the two of factories are built with the RGB constructor and leave
 * index at -1. Callers can therefore tell the two forms apart by which getters return -1. The
 * string factory checks for a '#RRGGBB' form and parses each pair of hex digits before delegating
 * to the integer factory.
 */
package com.huawei.baize.resource.excel.model.style.elem;

import com.huawei.baize.base.common.Conditions;

import org.apache.commons.lang3.StringUtils;

public final class ExcelColor {

    /**
     * Palette constants start at index 8, and the sequence jumps from 31 straight to 40.
     */
    public static final ExcelColor BLACK = new ExcelColor(8);
    public static final ExcelColor WHITE = new ExcelColor(9);
    public static final ExcelColor RED = new ExcelColor(10);
    public static final ExcelColor BRIGHT_GREEN = new ExcelColor(11);
    public static final ExcelColor BLUE = new ExcelColor(12);
    public static final ExcelColor YELLOW = new ExcelColor(13);
    public static final ExcelColor PINK = new ExcelColor(14);
    public static final ExcelColor TURQUOISE = new ExcelColor(15);
    public static final ExcelColor DARK_RED = new ExcelColor(16);
    public static final ExcelColor GREEN = new ExcelColor(17);
    public static final ExcelColor DARK_BLUE = new ExcelColor(18);
    public static final ExcelColor DARK_YELLOW = new ExcelColor(19);
    public static final ExcelColor VIOLET = new ExcelColor(20);
    public static final ExcelColor TEAL = new ExcelColor(21);
    public static final ExcelColor GREY_25_PERCENT = new ExcelColor(22);
    public static final ExcelColor GREY_50_PERCENT = new ExcelColor(23);
    public static final ExcelColor CORNFLOWER_BLUE = new ExcelColor(24);
    public static final ExcelColor MAROON = new ExcelColor(25);
    public static final ExcelColor LEMON_CHIFFON = new ExcelColor(26);
    public static final ExcelColor LIGHT_TURQUOISE1 = new ExcelColor(27);
    public static final ExcelColor ORCHID = new ExcelColor(28);
    public static final ExcelColor CORAL = new ExcelColor(29);
    public static final ExcelColor ROYAL_BLUE = new ExcelColor(30);
    public static final ExcelColor LIGHT_CORNFLOWER_BLUE = new ExcelColor(31);
    public static final ExcelColor SKY_BLUE = new ExcelColor(40);
    public static final ExcelColor LIGHT_TURQUOISE = new ExcelColor(41);
    public static final ExcelColor LIGHT_GREEN = new ExcelColor(42);
    public static final ExcelColor LIGHT_YELLOW = new ExcelColor(43);
    public static final ExcelColor PALE_BLUE = new ExcelColor(44);
    public static final ExcelColor ROSE = new ExcelColor(45);
    public static final ExcelColor LAVENDER = new ExcelColor(46);
    public static final ExcelColor TAN = new ExcelColor(47);
    public static final ExcelColor LIGHT_BLUE = new ExcelColor(48);
    public static final ExcelColor AQUA = new ExcelColor(49);
    public static final ExcelColor LIME = new ExcelColor(50);
    public static final ExcelColor GOLD = new ExcelColor(51);
    public static final ExcelColor LIGHT_ORANGE = new ExcelColor(52);
    public static final ExcelColor ORANGE = new ExcelColor(53);
    public static final ExcelColor BLUE_GREY = new ExcelColor(54);
    public static final ExcelColor GREY_40_PERCENT = new ExcelColor(55);
    public static final ExcelColor DARK_TEAL = new ExcelColor(56);
    public static final ExcelColor SEA_GREEN = new ExcelColor(57);
    public static final ExcelColor DARK_GREEN = new ExcelColor(58);
    public static final ExcelColor OLIVE_GREEN = new ExcelColor(59);
    public static final ExcelColor BROWN = new ExcelColor(60);
    public static final ExcelColor PLUM = new ExcelColor(61);
    public static final ExcelColor INDIGO = new ExcelColor(62);
    public static final ExcelColor GREY_80_PERCENT = new ExcelColor(63);
    public static final ExcelColor AUTOMATIC = new ExcelColor(64);

    /**
     * String.matches needs the whole input to match, so exactly one '#' followed by six hex digits
     * in either case passes, and nothing may come before or after.
     */
    private static final String HEX_COLOR_PATTERN = "#[0-9A-Fa-f]{6}";
    /**
     * RED_INDEX, GREEN_INDEX and BLUE_INDEX are end offsets into the six digits after '#', giving
     * the slices [0,2), [2,4) and [4,6).
     */
    private static final int RED_INDEX = 2;
    private static final int GREEN_INDEX = 4;
    private static final int BLUE_INDEX = 6;
    private static final int RADIX_HEX = 16;

    /**
     * -1 marks the form not in use: index stays -1 for RGB colours, and the three channels stay -1
     * for palette colours.
     */
    private int index = -1;
    private int red = -1;
    private int green = -1;
    private int blue = -1;

    private ExcelColor(int index) {
        this.index = index;
    }

    private ExcelColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Stores the values as given with no range check, so values outside 0 to 255 are kept
     * unchanged.
     */
    public static ExcelColor of(int red, int green, int blue) {
        return new ExcelColor(red, green, blue);
    }

    /**
     * Example: "#1A2b3C" passes both checks, the text after '#' is "1A2b3C", and the slices "1A",
     * "2b" and "3C" parse in base 16 to red 26, green 43 and blue 60.
     */
    public static ExcelColor of(String hexColor) {
        // A blank or null argument fails the first check and a string not matching the pattern
        // fails the second, with Conditions.requireArgument deciding how each failure is reported.
        Conditions.requireArgument(StringUtils.isNotBlank(hexColor));
        Conditions.requireArgument(hexColor.matches(HEX_COLOR_PATTERN), "Illegal hex color pattern.");
        String color = StringUtils.substringAfter(hexColor.trim(), "#");
        int red = Integer.parseInt(StringUtils.substring(color, 0, RED_INDEX), RADIX_HEX);
        int green = Integer.parseInt(StringUtils.substring(color, RED_INDEX, GREEN_INDEX), RADIX_HEX);
        int blue = Integer.parseInt(StringUtils.substring(color, GREEN_INDEX, BLUE_INDEX), RADIX_HEX);
        return ExcelColor.of(red, green, blue);
    }

    public int getIndex() {
        return index;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
