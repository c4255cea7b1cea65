/*
 * JAXB binding for one optical element. Its required category attribute decides which lookup the
 * entry feeds, and its mapper children are kept in document order. OpticalDecoupleUtil reads only
 * the categories "opticalType" and "opticalFiberType".
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.optical;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 光因子相关对象
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "mapper"
})
@XmlRootElement(name = "optical")
public class Optical {
    @XmlElement(required = true)
    protected List<Mapper> mapper;

    @XmlAttribute(name = "category", required = true)
    protected String category;

    // Creates the list lazily, so callers never get null. Callers add to and read this same live
    // list.
    public List<Mapper> getMapper() {
        if (mapper == null) {
            mapper = new ArrayList<Mapper>();
        }
        return this.mapper;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
    }
}
