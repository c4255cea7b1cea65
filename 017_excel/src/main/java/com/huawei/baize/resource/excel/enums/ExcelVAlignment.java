package com.huawei.baize.resource.excel.enums;

/**
 * Excel vertical text alignment <br>
 *
 */
public enum ExcelVAlignment {
    /**
     * Aligns text vertically centered relative to this cell
     */
    CENTER,

    /**
     * Aligns text to the top of the cell
     */
    TOP,

    /**
     * Aligns at the bottom of the cell.
     */
    BOTTOM,

    /**
     * This attribute is used by Microsoft applications to indicate that the text may be "justified" vertically in the
     * case where there is text that is wrapping in a cell
     */
    JUSTIFY,

    /**
     * Full justification of the text, also applies an indent to the text
     */
    DISTRIBUTED,

    /**
     * Unset value
     */
    UNSET
}
