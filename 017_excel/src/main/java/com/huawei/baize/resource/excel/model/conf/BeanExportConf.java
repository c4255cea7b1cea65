/*
 * Export settings for one bean class: the column definitions, a sheet style provider class, global
 * format and i18n settings, and the fail-fast checks. JAXB binds the fields directly from XML, so
 * the two setFailFastOptions overloads serve only code. A builder and chained setters are also
 * generated.
 */
package com.huawei.baize.resource.excel.model.conf;

import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class BeanExportConf {

    @XmlAttribute
    private Class<?> beanClass; // 定义的bean

    @XmlAttribute
    private Class<? extends ExcelSheetStyleProvider> sheetStyleClass; // Excel的样式配置类

    @XmlElementWrapper(name = "columns")
    @XmlElement(name = "column")
    private List<ColumnConf> columns;

    @XmlElement(name = "format")
    private FormatConf formatConf; // 全局格式化配置

    @XmlElement(name = "i18n")
    private I18nResourceConf i18n; // 国际化配置

    @XmlElementWrapper(name = "failFastOptions")
    @XmlElement(name = "failFastOption")
    private List<FailFastOption> failFastOptions;

    /**
     * Calling this with no arguments stores an empty list.
     */
    public void setFailFastOptions(FailFastOption... failFastOptions) {
        this.failFastOptions = Arrays.stream(failFastOptions).collect(Collectors.toList());
    }

    /**
     * Keeps the given list itself rather than a copy. Lombok skips its own setter for this name,
     * so neither overload returns this.
     */
    public void setFailFastOptions(List<FailFastOption> failFastOptions) {
        this.failFastOptions = failFastOptions;
    }
}
