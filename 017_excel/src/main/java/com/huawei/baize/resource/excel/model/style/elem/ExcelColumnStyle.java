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
 * excel列样式
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExcelColumnStyle {
    /**
     * 列宽
     */
    private int width;

    /**
     * 字体样式
     */
    @XmlElement
    private ExcelFontStyle font;

    /**
     * 是否有边框
     */
    @XmlAttribute
    private Boolean hasBorder;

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
}
