/*
 * Binds a property element of a feature configuration through JAXB field access: the name
 * attribute and the text inside the element.
 */
package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A named property: the name attribute and the element's text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"content"})
@XmlRootElement(name = "property")
public class Property {

    // With @XmlValue the class may hold no child elements, only attributes beside this text; an
    // empty element gives an empty string.
    @XmlValue
    protected String content;

    // Mandatory in the schema; unmarshalling without validation still leaves it null if absent.
    @XmlAttribute(required = true)
    protected String name;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
