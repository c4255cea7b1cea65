package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The MO side of a property or method: the name in the class and its type's simple name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moType")
public class MoType {

    @XmlAttribute(required = true)
    protected String name;

    /**
     * Optional, so null when the attribute is absent; name is marked required.
     */
    @XmlAttribute
    protected String type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }
}
