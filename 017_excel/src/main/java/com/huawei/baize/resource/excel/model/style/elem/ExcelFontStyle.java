/*
 * Holds a font's name, size, bold, italic and colour, bound to XML through JAXB field access, and
 * combines it with a global font. merge works on a shallow clone, so the instance it is called on
 * is never changed. Each field left unset in the clone, meaning null or a size of 0, takes the
 * global value.
 */
package com.huawei.baize.resource.excel.model.style.elem;

import com.huawei.baize.resource.excel.model.adapter.ColorAdapter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Excel字体样式
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public final class ExcelFontStyle implements Cloneable {
    /**
     * 字体名称
     */
    @XmlAttribute
    private String name;

    /**
     * 字体大小
     */
    @XmlAttribute
    private int size;

    /**
     * 是否为粗体
     */
    @XmlAttribute
    private Boolean bold;

    /**
     * 是否为斜体
     */
    @XmlAttribute
    private Boolean italic;

    /**
     * 字体颜色
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(ColorAdapter.class)
    private ExcelColor color;

    public ExcelFontStyle merge(ExcelFontStyle globalSrc) {
        if (globalSrc == null) {
            return this;
        }

        ExcelFontStyle dst;
        try {
            // Object.clone gives a field-by-field copy, so the colour object is shared with the
            // original rather than copied.
            dst = (ExcelFontStyle)this.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }

        // 未设置的项按全局的来
        if (dst.getSize() == 0) {
            // A size of 0 counts as unset: for example, size 0 with a global size 11 yields 11,
            // while size 9 stays 9.
            dst.setSize(globalSrc.getSize());
        }
        if (dst.getBold() == null) {
            dst.setBold(globalSrc.getBold());
        }

        if (dst.getItalic() == null) {
            dst.setItalic(globalSrc.getItalic());
        }

        if (dst.getColor() == null) {
            dst.setColor(globalSrc.getColor());
        }

        if (dst.getName() == null) {
            dst.setName(globalSrc.getName());
        }

        return dst;
    }
}
