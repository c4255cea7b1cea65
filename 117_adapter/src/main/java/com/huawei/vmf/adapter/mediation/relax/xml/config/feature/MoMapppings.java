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
@XmlType(name = "", propOrder = { "moMappping" })
@XmlRootElement(name = "moMapppings")
public class MoMapppings {

    // The element name moMappping, with a triple p, is taken from this field. Correcting the
    // spelling would stop existing documents from binding.
    protected List<MoMappping> moMappping;

    /**
     * Gets the value of the moMappping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the moMappping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMoMappping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MoMappping }
     * 
     * 
     */
    public List<MoMappping> getMoMappping() {
        // The list is created on demand, so the result is never null, even with no entries.
        if (moMappping == null) {
            moMappping = new ArrayList<MoMappping>();
        }
        return this.moMappping;
    }

}
