/*
 * Holds one excluded xpath read from XML by JAXB, bound straight to the field.
 */
package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An xpath left out for the devices of its ExcludeDev.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ExcludePath {

    /**
     * JAXB enforces required only under schema validation; otherwise a missing attribute leaves
     * name null.
     */
    @XmlAttribute(required = true)
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
