/*
 * Holds a cell border's colour and line type, both as overall values and per side, each with a
 * light colour and thin line as builder defaults. JAXB reads and writes every value as an XML
 * attribute through the colour and border-type adapters. merge lets a specific border take the
 * missing colours from a broader one without changing either object.
 */
package com.huawei.baize.resource.excel.model.style.elem;

import com.huawei.baize.resource.excel.enums.ExcelBorderType;
import com.huawei.baize.resource.excel.model.adapter.BorderTypeAdapter;
import com.huawei.baize.resource.excel.model.adapter.ColorAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Excel边框样式
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public final class ExcelBorderStyle implements Cloneable {
    /**
     * 默认颜色
     */
    private static final ExcelColor DEFAULT_COLOR = ExcelColor.of("#e8e8e8");

    /**
     * 默认边框类型
     */
    private static final ExcelBorderType DEFAULT_BORDER_TYPE = ExcelBorderType.THIN;

    /**
     * xml文件使用的通用颜色
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor color = DEFAULT_COLOR;

    /**
     * xml文件使用的边框类型
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(BorderTypeAdapter.class)
    private ExcelBorderType type = DEFAULT_BORDER_TYPE;

    /**
     * 顶部边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor topColor = DEFAULT_COLOR;

    /**
     * 底部边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor bottomColor = DEFAULT_COLOR;

    /**
     * 左边边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor leftColor = DEFAULT_COLOR;

    /**
     * 右边边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor rightColor = DEFAULT_COLOR;

    /**
     * 顶部边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(BorderTypeAdapter.class)
    private ExcelBorderType topType = DEFAULT_BORDER_TYPE;

    /**
     * 底部边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(BorderTypeAdapter.class)
    private ExcelBorderType bottomType = DEFAULT_BORDER_TYPE;

    /**
     * 左边边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(BorderTypeAdapter.class)
    private ExcelBorderType leftType = DEFAULT_BORDER_TYPE;

    /**
     * 右边边框
     */
    @Builder.Default
    @XmlAttribute
    @XmlJavaTypeAdapter(BorderTypeAdapter.class)
    private ExcelBorderType rightType = DEFAULT_BORDER_TYPE;

    /**
     * globalSrc is the broader style whose colours fill the gaps in this one.
     */
    public ExcelBorderStyle merge(final ExcelBorderStyle globalSrc) {
        // With nothing to inherit from, this same instance is returned.
        if (globalSrc == null) {
            return this;
        }
        ExcelBorderStyle dst;
        try {
            // Works on a shallow clone, so this instance stays unchanged while the colour objects
            // are shared with the copy.
            dst = (ExcelBorderStyle) this.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the instance comes back unmerged.
            return this;
        }

        // Only colours left null are filled from globalSrc and set colours win; for example, a set
        // top colour is kept while a null bottom colour takes the global bottom colour.
        if (dst.getColor() == null) {
            dst.setColor(globalSrc.getColor());
        }
        if (dst.getTopColor() == null) {
            dst.setTopColor(globalSrc.getTopColor());
        }
        if (dst.getBottomColor() == null) {
            dst.setBottomColor(globalSrc.getBottomColor());
        }
        if (dst.getLeftColor() == null) {
            dst.setLeftColor(globalSrc.getLeftColor());
        }
        if (dst.getRightColor() == null) {
            dst.setRightColor(globalSrc.getRightColor());
        }
        // Border types are not merged, so the copy keeps this instance's type and its four side
        // types.
        return dst;
    }
}
