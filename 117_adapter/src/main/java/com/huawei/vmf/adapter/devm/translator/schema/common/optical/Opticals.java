/*
 * JAXB root binding for the opticals element at the top of opticalInfoMapping.xml. It holds the
 * optical children in document order for OpticalDecoupleUtil to walk.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.optical;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 光因子列表对象
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "optical"
})
@XmlRootElement(name = "opticals")
public class Opticals {
    @XmlElement(required = true)
    protected List<Optical> optical;

    // Lazily creates the list, so a document with no optical children iterates as empty rather
    // than null.
    public List<Optical> getOptical() {
        if (optical == null) {
            optical = new ArrayList<Optical>();
        }
        return this.optical;
    }
}
