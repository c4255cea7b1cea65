package com.huawei.vmf.adapter.mediation.relax.xml.config.mapping;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "methods", "attr" })
@XmlRootElement(name = "mo")
public class Mo {

    // methods is optional, and propOrder requires it to come before the attr elements in XML.
    protected Methods methods;
    @XmlElement(required = true)
    protected List<Attr> attr;
    // The field cannot be named class because that is a keyword, so the name attribute maps it to
    // the XML attribute class.
    @XmlAttribute(name = "class", required = true)
    protected String clazz;
    @XmlAttribute(required = true)
    protected String xpath;
    @XmlAttribute
    protected String compositeTypeField;
    @XmlAttribute
    protected String rpcName;
    @XmlAttribute
    protected Boolean isSplit;
    @XmlAttribute
    protected String compositeTypeXpath;
    @XmlAttribute
    protected String decodeSchemaTranslator;
    @XmlAttribute
    protected String encodeSchemaTranslator;
    @XmlAttribute
    protected Boolean validation;

    /**
     * Gets the value of the attr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the attr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAttr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Attr }
     * 
     * 
     */
    public List<Attr> getAttr() {
        // The list is created lazily, so the result is never null, even though the schema marks
        // attr as required.
        if (attr == null) {
            attr = new ArrayList<Attr>();
        }
        return this.attr;
    }

    /**
     * Gets the value of the isSplit property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsSplit() {
        // This is a nullable Boolean; it is null when the isSplit attribute is absent.
        return isSplit;
    }

    /**
     * Gets the value of the methods property.
     * 
     * @return possible object is {@link Methods }
     */
    public Methods getMethods() {
        // This is null when the mo element has no methods child.
        return methods;
    }

    /**
     * Sets the value of the methods property.
     * 
     * @param value
     *            allowed object is {@link Methods }
     */
    public void setMethods(Methods value) {
        this.methods = value;
    }

    /**
     * Gets the value of the clazz property.
     * 
     * @return possible object is {@link String }
     */
    public String getClazz() {
        // This returns the XML class attribute, which is null if it was missing and validation was
        // off.
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the xpath property.
     * 
     * @return possible object is {@link String }
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * Sets the value of the xpath property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setXpath(String value) {
        this.xpath = value;
    }

    /**
     * Gets the value of the compositeTypeField property.
     * 
     * @return possible object is {@link String }
     */
    public String getCompositeTypeField() {
        return compositeTypeField;
    }

    /**
     * Sets the value of the compositeTypeField property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setCompositeTypeField(String value) {
        this.compositeTypeField = value;
    }

    /**
     * Gets the value of the rpcName property.
     * 
     * @return possible object is {@link String }
     */
    public String getRpcName() {
        return rpcName;
    }

    /**
     * Sets the value of the rpcName property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setRpcName(String value) {
        this.rpcName = value;
    }

    /**
     * Sets the value of the isSplit property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     */
    public void setIsSplit(Boolean value) {
        this.isSplit = value;
    }

    /**
     * Gets the value of the compositeTypeXpath property.
     * 
     * @return possible object is {@link String }
     */
    public String getCompositeTypeXpath() {
        return compositeTypeXpath;
    }

    /**
     * Sets the value of the compositeTypeXpath property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setCompositeTypeXpath(String value) {
        this.compositeTypeXpath = value;
    }

    /**
     * Gets the value of the decodeSchemaTranslator property.
     * 
     * @return possible object is {@link String }
     */
    public String getDecodeSchemaTranslator() {
        return decodeSchemaTranslator;
    }

    /**
     * Sets the value of the decodeSchemaTranslator property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setDecodeSchemaTranslator(String value) {
        this.decodeSchemaTranslator = value;
    }

    /**
     * Gets the value of the encodeSchemaTranslator property.
     * 
     * @return possible object is {@link String }
     */
    public String getEncodeSchemaTranslator() {
        return encodeSchemaTranslator;
    }

    /**
     * Sets the value of the encodeSchemaTranslator property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setEncodeSchemaTranslator(String value) {
        this.encodeSchemaTranslator = value;
    }

    /**
     * Gets the value of the validation property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean getValidation() {
        // This is null when the validation attribute is absent. Unboxing it directly throws.
        return validation;
    }

    /**
     * Sets the value of the validation property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     */
    public void setValidation(Boolean value) {
        this.validation = value;
    }

}
