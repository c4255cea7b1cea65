/*
 * Export settings that name only the bean class, its i18n resources and the fail-fast checks to
 * apply, with no column list. JAXB binds the fields directly. Code can build it through the
 * builder or the chained Lombok setters.
 */
package com.huawei.baize.resource.excel.model.conf;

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
import lombok.NonNull;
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
public class AnnoBeanExportConf {

    @NonNull
    @XmlAttribute
    private Class<?> beanClass; // 定义的bean

    @XmlElement(name = "i18n")
    private I18nResourceConf i18n; // 国际化配置

    @XmlElementWrapper(name = "failFastOptions")
    @XmlElement(name = "failFastOption")
    private List<FailFastOption> failFastOptions;

    /**
     * Lombok generates no setter of its own for this field because one-argument methods with this
     * name exist, so both overloads return void and cannot be chained.
     */
    public void setFailFastOptions(FailFastOption... failFastOptions) {
        this.failFastOptions = Arrays.stream(failFastOptions).collect(Collectors.toList());
    }

    public void setFailFastOptions(List<FailFastOption> failFastOptions) {
        this.failFastOptions = failFastOptions;
    }
}
