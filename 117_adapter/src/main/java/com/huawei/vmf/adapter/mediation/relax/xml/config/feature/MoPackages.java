package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

import java.util.ArrayList;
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
@XmlType(name = "", propOrder = { "moPackage" })
@XmlRootElement(name = "moPackages")
public class MoPackages {

    // The XML element name moPackage comes from this field name.
    protected List<MoPackage> moPackage;

    /**
     * Gets the value of the moPackage property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the moPackage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMoPackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MoPackage }
     * 
     * 
     */
    public List<MoPackage> getMoPackage() {
        // The list is created lazily, so callers always get a list, possibly empty, and never
        // null.
        if (moPackage == null) {
            moPackage = new ArrayList<MoPackage>();
        }
        return this.moPackage;
    }

}
