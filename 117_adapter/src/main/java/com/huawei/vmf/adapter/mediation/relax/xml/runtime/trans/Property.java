package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for property element declaration.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this java content object.
 * 
 * <pre>
 * &lt;element name="property">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;attribute name="moName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "property", propOrder = { "moName" })
public class Property {

    // The only content of a property element; required by the schema but null until set or read.
    @XmlAttribute(required = true)
    protected String moName;

    /**
     * Gets the value of the moName property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getMoName() {
        return moName;
    }

    /**
     * Sets the value of the moName property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setMoName(String value) {
        this.moName = value;
    }

}
