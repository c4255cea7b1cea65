package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for schemaType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 *
 * <complexType name="schemaType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}item" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="maxOccurs" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "schemaType", propOrder = { "item", "property" })
public class SchemaType {

    // Unannotated lists map to item and property elements, item first; propOrder includes property
    // though the schema text above lists only item.
    protected List<String> item;
    protected List<Property> property;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected String xpath;
    @XmlAttribute
    protected String parentXpath;
    @XmlAttribute
    protected String type;
    @XmlAttribute
    protected String access;
    // isMOType, isKey, isQasnConfigDev, isEmptyType and isAllowNull are kept as raw strings, not
    // Boolean, so callers parse them and see null when absent.
    @XmlAttribute
    protected String isMOType;
    // Integer so an absent attribute stays null rather than zero.
    @XmlAttribute
    protected Integer maxOccurs;
    @XmlAttribute
    protected String isKey;
    @XmlAttribute
    protected String isQasnConfigDev;
    @XmlAttribute
    protected String isEmptyType;
    @XmlAttribute
    protected String isAllowNull;
    @XmlAttribute
    protected String validation;

    /**
     * Gets the value of the item property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the item property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getItem().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getItem() {
        // Lazily created and live, so getItem never returns null.
        if (item == null) {
            item = new ArrayList<String>();
        }
        return this.item;
    }
    public List<Property> getProperty() {
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return this.property;
    }

    /**
     * Gets the value of the name property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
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

    public String getParentXpath() {
        return parentXpath;
    }

    public void setParentXpath(String parentXpath) {
        this.parentXpath = parentXpath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getIsMOType() {
        return isMOType;
    }

    public void setIsMOType(String isMOType) {
        this.isMOType = isMOType;
    }

    public Integer getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(Integer maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    public String getIsKey() {
        return isKey;
    }

    public void setIsKey(String isKey) {
        this.isKey = isKey;
    }

    public String getIsQasnConfigDev() {
        return isQasnConfigDev;
    }

    public void setIsQasnConfigDev(String isQasnConfigDev) {
        this.isQasnConfigDev = isQasnConfigDev;
    }

    public String getIsEmptyType() {
        return isEmptyType;
    }

    public void setIsEmptyType(String isEmptyType) {
        this.isEmptyType = isEmptyType;
    }

    public String getIsAllowNull() {
        return isAllowNull;
    }

    public void setIsAllowNull(String isAllowNull) {
        this.isAllowNull = isAllowNull;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

}
