/*
 * JAXB binding for one mapper element whose two required attributes pair a device-side optical
 * value (fromDev) with its NMS-side value (toNms). OpticalDecoupleUtil copies these pairs into its
 * lookup maps and skips any pair with a blank side.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.optical;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 光因子相关信息映射对象
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "mapper")
public class Mapper {
    /**
     * Each attribute is plain text and stays null until it is unmarshalled or set.
     */
    @XmlSchemaType(name = "anySimpleType")
    @XmlAttribute(name = "fromDev", required = true)
    protected String fromDev;

    @XmlSchemaType(name = "anySimpleType")
    @XmlAttribute(name = "toNms", required = true)
    protected String toNms;

    /**
     * The device-side string becomes the lookup key in OpticalDecoupleUtil.
     */
    public String getFromDev() {
        return fromDev;
    }

    /**
     * The NMS-side string is returned by the convert methods when the key matches.
     */
    public String getToNms() {
        return toNms;
    }

    public void setFromDev(String value) {
        this.fromDev = value;
    }

    public void setToNms(String value) {
        this.toNms = value;
    }
}
