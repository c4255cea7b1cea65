/*
 * Pairs a POI CellStyle with the width and height to apply alongside it, built through a
 * hand-written builder.
 */
package com.huawei.baize.resource.excel.model.style.poi;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * POI CellStyle 和宽度、高度的封装类
 */
@Getter
@AllArgsConstructor
public class PoiCellStyle {
    private CellStyle cellStyle;
    /**
     * 宽度，-1 表示自适应
     */
    private int width;
    /**
     * 高度，-1表示自适应
     */
    private int height;


    /**
     * Accepts -1 or any positive width; 0, which the builder leaves when width is never set, and
     * every other negative value return false.
     */
    public boolean hasValidWidth() {
        return width == -1 || width > 0;
    }

    public static PoiCellStyleBuilder builder() {
        return new PoiCellStyleBuilder();
    }

    /**
     * Fields start at null and 0, and build passes them unchanged to the all-args constructor.
     */
    public static class PoiCellStyleBuilder {
        private CellStyle cellStyle;
        private int width;
        private int height;

        PoiCellStyleBuilder() {
        }

        public PoiCellStyleBuilder cellStyle(CellStyle cellStyle) {
            this.cellStyle = cellStyle;
            return this;
        }

        public PoiCellStyleBuilder width(int width) {
            this.width = width;
            return this;
        }

        public PoiCellStyleBuilder height(int height) {
            this.height = height;
            return this;
        }

        public PoiCellStyle build() {
            return new PoiCellStyle(this.cellStyle, this.width, this.height);
        }

        /**
         * Prints all three builder fields, with the CellStyle shown through its own toString.
         */
        public String toString() {
            return "PoiCellStyle.PoiCellStyleBuilder(cellStyle=" + this.cellStyle
                + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }
}
