package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * Java class for compositeType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 *
 * <complexType name="compositeType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}property" maxOccurs="unbounded"/>
 *       </sequence>
 *       <attribute name="xpath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="class" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="compositeType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compositeType", propOrder = { "property" })
public class CompositeType {

    // The schema asks for one or more property elements, but with validation off an empty or
    // missing sequence still unmarshals, leaving this null until getProperty creates it.
    @XmlElement(required = true)
    protected List<PropertyType> property;
    @XmlAttribute(required = true)
    protected String xpath;
    // The Java field cannot be named class, so the XML attribute name is given here and the getter
    // and setter use clazz.
    @XmlAttribute(name = "class", required = true)
    protected String clazz;
    // Same name as the class itself but only a plain string attribute; nothing here ties it to
    // this type.
    @XmlAttribute(required = true)
    protected String compositeType;

    /**
     * Gets the value of the property property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the property property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getProperty().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link PropertyType }
     */
    public List<PropertyType> getProperty() {
        // Created on first access so the getter never returns null; callers change this live list
        // directly since there is no setter.
        if (property == null) {
            property = new ArrayList<PropertyType>();
        }
        return this.property;
    }

    /**
     * Gets the value of the xpath property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * Sets the value of the xpath property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setXpath(String value) {
        this.xpath = value;
    }

    /**
     * Gets the value of the clazz property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the compositeType property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getCompositeType() {
        return compositeType;
    }

    /**
     * Sets the value of the compositeType property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setCompositeType(String value) {
        this.compositeType = value;
    }

}
