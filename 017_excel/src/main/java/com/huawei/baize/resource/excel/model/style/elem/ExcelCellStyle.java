/*
 * Holds one cell's style, bound to XML through JAXB field access, and fills its unset parts from a
 * global style. merge is the entry point: it calls one helper per group of fields, and each helper
 * copies the global value only where this style leaves it unset, meaning null for objects and 0
 * for the int sizes. It then marks the style as merged so later calls leave it alone. Fonts and
 * borders that are set on both sides are combined through their own merge methods instead of being
 * replaced.
 */
package com.huawei.baize.resource.excel.model.style.elem;

import com.huawei.baize.resource.excel.enums.ExcelHAlignment;
import com.huawei.baize.resource.excel.enums.ExcelVAlignment;
import com.huawei.baize.resource.excel.model.adapter.ColorAdapter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * excel单元格（即cell）样式
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExcelCellStyle {
    /**
     * 行高
     */
    @XmlAttribute
    private int height;

    /**
     * 列宽
     */
    @XmlAttribute
    private int width;

    /**
     * 是否自动换行
     */
    @XmlAttribute
    private Boolean wrap;

    /**
     * 单元格背景色
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor bgColor;


    /**
     * 文本水平对齐方式
     */
    @XmlAttribute
    private ExcelHAlignment hAlign;

    /**
     * 文本垂直对齐方式
     */
    @XmlAttribute
    private ExcelVAlignment vAlign;

    /**
     * 字体样式
     */
    @XmlElement
    private ExcelFontStyle font;

    /**
     * 边框样式
     */
    @XmlElement
    private ExcelBorderStyle border;

    /**
     * true：已经合并过
     */
    private boolean merged;

    /**
     * Changes this instance in place and returns it for chaining. Example: height 0, wrap true and
     * no font, merged with a global of height 20, wrap false and font F, gives height 20, wrap
     * true and font F itself.
     */
    public ExcelCellStyle merge(ExcelCellStyle globalSrc) {
        // The merged flag makes a second call a no-op, so a style already merged with one global
        // is not changed by merging with another.
        if (globalSrc == null || merged) {
            return this;
        }

        // 为null则取全局
        mergeHighWidth(globalSrc);
        mergeColor(globalSrc);
        mergeWrap(globalSrc);
        mergeAlign(globalSrc);
        mergeBorder(globalSrc);
        mergeFont(globalSrc);

        this.setMerged(true);
        return this;
    }

    private void mergeWrap(ExcelCellStyle globalSrc) {
        if (this.getWrap() == null) {
            this.setWrap(globalSrc.getWrap());
        }
    }

    private void mergeColor(ExcelCellStyle globalSrc) {
        if (this.getBgColor() == null) {
            this.setBgColor(globalSrc.getBgColor());
        }
    }

    private void mergeHighWidth(ExcelCellStyle globalSrc) {
        // 为基础类型时为0
        if (this.getHeight() == 0) {
            this.setHeight(globalSrc.getHeight());
        }

        // The same 0 rule applies to width, so a width of 0 set on purpose is replaced by the
        // global width.
        if (this.getWidth() == 0) {
            this.setWidth(globalSrc.getWidth());
        }
    }

    private void mergeAlign(ExcelCellStyle globalSrc) {
        if (this.getHAlign() == null) {
            this.setHAlign(globalSrc.getHAlign());
        }

        if (this.getVAlign() == null) {
            this.setVAlign(globalSrc.getVAlign());
        }
    }

    private void mergeFont(ExcelCellStyle globalSrc) {
        // 为null则取全局的
        if (this.getFont() == null) {
            // The global font object itself is stored, not a copy, so the cell and the global
            // style then share it.
            this.setFont(globalSrc.getFont());
        } else {
            // ExcelFontStyle.merge returns a new object when the global font is not null, so the
            // cell's previous font instance is left unchanged and replaced here.
            this.setFont(this.getFont().merge(globalSrc.getFont()));
        }
    }

    private void mergeBorder(ExcelCellStyle globalSrc) {
        // 为null则取全局的
        if (this.getBorder() == null) {
            this.setBorder(globalSrc.getBorder());
        } else {
            this.setBorder(this.getBorder().merge(globalSrc.getBorder()));
        }
    }
}
