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
@XmlType(name = "", propOrder = { "devExclude" })
@XmlRootElement(name = "devExcludes")
public class DevExcludes {

    // No @XmlElement is given, so each child element is named devExclude after the field. Renaming
    // the field would change the XML element name it binds.
    protected List<DevExclude> devExclude;

    /**
     * Gets the value of the devExclude property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the devExclude property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDevExclude().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DevExclude }
     * 
     * 
     */
    public List<DevExclude> getDevExclude() {
        // The list is created on first access, so callers never see null even when the document
        // has no devExclude elements. An empty list and an absent element look the same here.
        if (devExclude == null) {
            devExclude = new ArrayList<DevExclude>();
        }
        return this.devExclude;
    }

}
