package com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order on output; every bound field must be listed there, or
 * JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"fserviceBaseJarVersion", "fserviceCommonJarVersion", "fserviceJarVersion",
        "mediationJarVersion", "relaxConfigVersions", "supportYangType"})
@XmlRootElement(name = "relax-ver")
public class RelaxVersion {

    // Three fields share the FserviceJarVersion type; only the element name, taken from the field
    // name, tells them apart.
    @XmlElement(required = true)
    protected FserviceJarVersion fserviceJarVersion;
    @XmlElement(required = true)
    protected FserviceJarVersion fserviceBaseJarVersion;
    @XmlElement(required = true)
    protected FserviceJarVersion fserviceCommonJarVersion;
    @XmlElement(required = true)
    protected MediationJarVersion mediationJarVersion;
    @XmlElement(required = true)
    protected RelaxConfigVersions relaxConfigVersions;
    // supportYangType is kept as raw element text; this class does no parsing or validation of it.
    @XmlElement(required = true)
    protected String supportYangType;

    /**
     * 获取fserviceJarVersion属性的值。
     * 
     * @return possible object is {@link FserviceJarVersion }
     */
    public FserviceJarVersion getFserviceJarVersion() {
        return fserviceJarVersion;
    }

    /**
     * 获取fserviceBaseJarVersion属性的值。
     * 
     * @return possible object is {@link FserviceJarVersion }
     */
    public FserviceJarVersion getFserviceBaseJarVersion() {
        return fserviceBaseJarVersion;
    }

    /**
     * 获取 fserviceCommonJarVersion 属性的值。
     * 
     * @return possible object is {@link FserviceJarVersion }
     */
    public FserviceJarVersion getFserviceCommonJarVersion() {
        return fserviceCommonJarVersion;
    }

    /**
     * 获取mediationJarVersion属性的值。
     * 
     * @return possible object is {@link MediationJarVersion }
     */
    public MediationJarVersion getMediationJarVersion() {
        return mediationJarVersion;
    }

    /**
     * 获取relaxConfigVersions属性的值。
     * 
     * @return possible object is {@link RelaxConfigVersions }
     */
    public RelaxConfigVersions getRelaxConfigVersions() {
        return relaxConfigVersions;
    }

    public String getSupportYangType() {
        return supportYangType;
    }

    /**
     * 设置fserviceJarVersion属性的值。
     * 
     * @param value allowed object is {@link FserviceJarVersion }
     */
    public void setFserviceJarVersion(FserviceJarVersion value) {
        this.fserviceJarVersion = value;
    }

    /**
     * 设置fserviceBaseJarVersion属性的值。
     * 
     * @param value allowed object is {@link FserviceJarVersion }
     */
    public void setFserviceBaseJarVersion(FserviceJarVersion value) {
        this.fserviceBaseJarVersion = value;
    }

    /**
     * 设置 fserviceCommonJarVersion 属性的值。
     * 
     * @param value allowed object is {@link FserviceJarVersion }
     */
    public void setFserviceCommonJarVersion(FserviceJarVersion value) {
        this.fserviceCommonJarVersion = value;
    }

    /**
     * 设置mediationJarVersion属性的值。
     * 
     * @param value allowed object is {@link MediationJarVersion }
     */
    public void setMediationJarVersion(MediationJarVersion value) {
        this.mediationJarVersion = value;
    }

    /**
     * 设置relaxConfigVersions属性的值。
     * 
     * @param value allowed object is {@link RelaxConfigVersions }
     */
    public void setRelaxConfigVersions(RelaxConfigVersions value) {
        this.relaxConfigVersions = value;
    }

    public void setSupportYangType(String supportYangType) {
        this.supportYangType = supportYangType;
    }

}
