package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one managed object type with its properties and may nest further motype and component
 * entries, so the tree can be any depth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "motypeType", propOrder = { "methods", "property", "motype", "component" })
public class MotypeType {

    // Marked required, but like the other lists it stays null until read or until getProperty is
    // first called.
    @XmlElement(required = true)
    protected List<PropertyType> property;
    // Recursive list of the same type; code that walks it must stop on its own, as nothing here
    // limits depth.
    @XmlElement
    protected List<MotypeType> motype;
    @XmlElement
    protected List<ComponentType> component;
    // Listed first in propOrder, so when marshalled the methods element comes before property,
    // motype and component.
    @XmlElement
    protected Methods methods;

    @XmlAttribute(name = "class", required = true)
    protected String clazz;
    @XmlAttribute(required = true)
    protected String xpath;
    // Integer rather than int so a missing attribute reads as null, distinct from zero.
    @XmlAttribute
    protected Integer maxOccurs;
    // Boolean wrapper: null means the attribute was absent, so unboxing it without a check throws
    // NullPointerException.
    @XmlAttribute
    protected Boolean isSplit;
    @XmlAttribute
    protected String decodeSchemaTranslator;
    @XmlAttribute
    protected String encodeSchemaTranslator;
    @XmlAttribute
    protected String rpcName;
    @XmlAttribute
    protected String validation;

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
        // Lazy creation keeps callers from ever getting null; the returned list is the live one
        // stored in this object.
        if (property == null) {
            property = new ArrayList<PropertyType>();
        }
        return this.property;
    }

    /**
     * Gets the value of the motype property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the motype property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getMotype().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link MotypeType }
     */
    public List<MotypeType> getMotype() {
        if (motype == null) {
            motype = new ArrayList<MotypeType>();
        }
        return this.motype;
    }

    /**
     * Gets the value of the component property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the component property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getComponent().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link ComponentType }
     */
    public List<ComponentType> getComponent() {
        if (component == null) {
            component = new ArrayList<ComponentType>();
        }
        return this.component;
    }

    /**
     * Gets the value of the isSplit property.
     * <p/>
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsSplit() {
        // The is prefix on a Boolean wrapper may not be seen as a bean getter by some tools; the
        // value may be null.
        return isSplit;
    }

    /**
     * Gets the value of the methods property.
     * <p/>
     * 
     * @return possible object is {@link Methods }
     */
    public Methods getMethods() {
        return methods;
    }

    /**
     * Sets the value of the methods property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link Methods }
     */
    public void setMethods(Methods value) {
        this.methods = value;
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
     * Gets the value of the maxOccurs property.
     * <p/>
     * 
     * @return possible object is {@link Integer }
     */
    public Integer getMaxOccurs() {
        return maxOccurs;
    }

    /**
     * Sets the value of the maxOccurs property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link Integer }
     */
    public void setMaxOccurs(Integer value) {
        this.maxOccurs = value;
    }

    /**
     * Sets the value of the isSplit property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link Boolean }
     */
    public void setIsSplit(Boolean value) {
        this.isSplit = value;
    }

    public String getDecodeSchemaTranslator() {
        return decodeSchemaTranslator;
    }

    public void setDecodeSchemaTranslator(String decodeSchemaTranslator) {
        this.decodeSchemaTranslator = decodeSchemaTranslator;
    }

    public String getEncodeSchemaTranslator() {
        return encodeSchemaTranslator;
    }

    public void setEncodeSchemaTranslator(String encodeSchemaTranslator) {
        this.encodeSchemaTranslator = encodeSchemaTranslator;
    }

    public String getRpcName() {
        return rpcName;
    }

    public void setRpcName(String rpcName) {
        this.rpcName = rpcName;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }


}
