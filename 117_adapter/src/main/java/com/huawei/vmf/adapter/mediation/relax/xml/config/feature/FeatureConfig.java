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
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}property" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{}devExcludes" minOccurs="0"/>
 *         <element ref="{}moPackages" minOccurs="0"/>
 *         <element ref="{}xPathExcludes" minOccurs="0"/>
 *         <element ref="{}moMapppings" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "devExcludes", "moPackages",
        "xPathExcludes", "moMapppings" })
@XmlRootElement(name = "feature-config")
public class FeatureConfig {

    // The order of the five fields here does not matter. The element order in XML comes from
    // propOrder, which puts xPathExcludes before moMapppings.
    protected List<Property> property;
    protected DevExcludes devExcludes;
    protected MoPackages moPackages;
    protected MoMapppings moMapppings;
    // JAXB derives the element name xPathExcludes from this field name. The accessors use a
    // lowercase x (getxPathExcludes) so that the bean property keeps that exact spelling.
    protected PathExcludes xPathExcludes;

    public PathExcludes getxPathExcludes() {
        return xPathExcludes;
    }

    public void setxPathExcludes(PathExcludes xPathExcludes) {
        this.xPathExcludes = xPathExcludes;
    }

    /**
     * Gets the value of the property property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the property property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Property
     * }
     * 
     * 
     */
    public List<Property> getProperty() {
        // The list is created on demand, so getProperty never returns null. An absent property
        // element yields an empty list.
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return this.property;
    }

    /**
     * Gets the value of the devExcludes property.
     * 
     * @return possible object is {@link DevExcludes }
     */
    public DevExcludes getDevExcludes() {
        // This returns null when the optional devExcludes element is absent, since minOccurs is 0.
        // Callers must null-check.
        return devExcludes;
    }

    /**
     * Sets the value of the devExcludes property.
     * 
     * @param value
     *            allowed object is {@link DevExcludes }
     */
    public void setDevExcludes(DevExcludes value) {
        this.devExcludes = value;
    }

    /**
     * Gets the value of the moPackages property.
     * 
     * @return possible object is {@link MoPackages }
     */
    public MoPackages getMoPackages() {
        // This is null when moPackages is absent from the document.
        return moPackages;
    }

    /**
     * Sets the value of the moPackages property.
     * 
     * @param value
     *            allowed object is {@link MoPackages }
     */
    public void setMoPackages(MoPackages value) {
        this.moPackages = value;
    }

    /**
     * Gets the value of the moMapppings property.
     * 
     * @return possible object is {@link MoMapppings }
     */
    public MoMapppings getMoMapppings() {
        // This is null when moMapppings is absent. The triple p spelling must match the XML
        // element name exactly.
        return moMapppings;
    }

    /**
     * Sets the value of the moMapppings property.
     * 
     * @param value
     *            allowed object is {@link MoMapppings }
     */
    public void setMoMapppings(MoMapppings value) {
        this.moMapppings = value;
    }

}
