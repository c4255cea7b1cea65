package com.huawei.baize.resource.excel.enums;

/**
 * Excel horizontal text alignment <br>
 *
 */
public enum ExcelHAlignment {
    /**
     * General alignment
     */
    GENERAL,

    /**
     * Aligns text horizontally in the center within a cell.
     */
    CENTER,

    /**
     * Indent text from the left side of the cell.
     */
    LEFT,

    /**
     * Indent text from the right side of the cell.
     */
    RIGHT,

    /**
     * Justify alignment
     */
    JUSTIFY,

    /**
     * Unset value
     */
    UNSET,
}
