package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "excludeDev" })
@XmlRootElement(name = "xPathExcludes")
public class PathExcludes {

    // Unlike DevExcludes, this list is not created lazily. It stays null when no excludeDev
    // element was read.
    protected List<ExcludeDev> excludeDev;

    /**
     * Gets the value of the excludeDev property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. The list may be null when no excludeDev elements were read.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExcludeDev }
     * 
     * 
     */
    public List<ExcludeDev> getExcludeDev() {
        // This can return null, so iterate only after a null check.
        return this.excludeDev;
    }

}
