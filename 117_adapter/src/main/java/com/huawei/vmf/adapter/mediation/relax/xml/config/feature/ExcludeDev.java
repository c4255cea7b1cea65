package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xpath" })
@XmlRootElement(name = "excludeDev")
public class ExcludeDev {

    // Unlike the other list holders, this list has no lazy creation. getXpath returns null when no
    // xpath elements were read, so callers must check for null before iterating.
    protected List<ExcludePath> xpath;
    // All three attributes are marked required, but with field access a missing attribute still
    // unmarshals as null unless schema validation is enabled.
    @XmlAttribute(required = true)
    protected String devType;
    @XmlAttribute(required = true)
    protected String devVer;
    @XmlAttribute(required = true)
    protected String maxDevVer;

    /**
     * Gets the value of the xpath property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. The list may be null when no xpath elements were set.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExcludePath }
     * 
     * 
     */
    public List<ExcludePath> getXpath() {
        return this.xpath;
    }

    /**
     * Gets the value of the devType property.
     * 
     * @return possible object is {@link String }
     */
    public String getDevType() {
        return devType;
    }

    /**
     * Gets the value of the devVer property.
     * 
     * @return possible object is {@link String }
     */
    public String getDevVer() {
        return devVer;
    }

    /**
     * Gets the value of the maxDevVer property.
     * 
     * @return possible object is {@link String }
     */
    public String getMaxDevVer() {
        return maxDevVer;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setDevVer(String devVer) {
        this.devVer = devVer;
    }

    public void setMaxDevVer(String maxDevVer) {
        this.maxDevVer = maxDevVer;
    }

    // Replaces the whole list reference rather than copying it. Later changes to the caller's list
    // are seen here.
    public void setXpath(List<ExcludePath> xpath) {
        this.xpath = xpath;
    }

}
