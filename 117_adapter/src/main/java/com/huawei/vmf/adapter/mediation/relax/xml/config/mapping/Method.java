/*
 * Binds a method element of a mapping configuration through JAXB field access.
 */
package com.huawei.vmf.adapter.mediation.relax.xml.config.mapping;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A method of a mapped MO: its name, the schema name it stands for and its parameters in order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"para"})
@XmlRootElement(name = "method")
public class Method {

    // Filled from the repeated para children in document order; there is no setter, so callers
    // change it through the list getPara returns.
    protected List<Para> para;

    @XmlAttribute(required = true)
    protected String name;

    // Optional, so it stays null when the attribute is absent.
    @XmlAttribute
    protected String schemaName;

    // Creates the list on first call, so a method without para elements yields an empty list
    // rather than null; the returned list is the live field.
    public List<Para> getPara() {
        if (para == null) {
            para = new ArrayList<Para>();
        }
        return this.para;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String value) {
        this.schemaName = value;
    }
}
