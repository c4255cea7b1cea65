/*
 * Describes one column of a bean export or import: the bean field id, the header name, its
 * position, whether the value is a DateTime, and optional per-column format, style provider and
 * converter classes. The builder sets order to Integer.MAX_VALUE when it is not given. Setters
 * here return void because no chained accessors are configured.
 */
package com.huawei.baize.resource.excel.model.conf;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class ColumnConf {

    @NonNull
    @XmlAttribute
    private String id; // 列字段ID

    /**
     * 文件列名称
     */
    @XmlAttribute
    private String name;

    /**
     * 列索引，值越小，在文件中越靠前
     */
    @Builder.Default
    @XmlAttribute
    private int order = Integer.MAX_VALUE;

    /**
     * 文件中该字段是否为DateTime类型(当为String字段是，注意区分时Date还是DateTime)
     */
    @XmlAttribute
    private boolean dateTime;

    /**
     * 该列格式化配置
     */
    @XmlElement(name = "format")
    private FormatConf formatConf;

    /**
     * 该列的样式配置类
     */
    @XmlAttribute(name = "columnStyleClass")
    private Class<? extends ExcelColumnStyleProvider> columnStyleClass;

    /**
     * 该列数据的转换实现类
     */
    @XmlAttribute
    private Class<? extends Convertible<?>> converterClass;

}
