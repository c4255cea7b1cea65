package com.huawei.vmf.adapter.mediation.relax.xml.config.mapping;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}mos"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mos" })
@XmlRootElement(name = "feature")
public class Feature {

    // mos is required by the schema, but without validation a feature element that lacks mos still
    // unmarshals with this field set to null.
    @XmlElement(required = true)
    protected Mos mos;

    /**
     * Gets the value of the mos property.
     * 
     * @return possible object is {@link Mos }
     */
    public Mos getMos() {
        // This can be null when the document omits mos and validation is not enforced.
        return mos;
    }

    /**
     * Sets the value of the mos property.
     * 
     * @param value
     *            allowed object is {@link Mos }
     */
    public void setMos(Mos value) {
        this.mos = value;
    }

}
