package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="prefixType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="motype" type="{}motypeType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="property" type="{}propertyType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="composite" type="{}compositeType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="component" type="{}componentType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="prefixXpath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="prefixValue" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="access" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "prefixType", propOrder = { "motype", "property", "composite", "component" })
public class PrefixType {

    // The four lists are written in the order motype, property, composite, component, as set by
    // propOrder.
    protected List<MotypeType> motype;
    protected List<PropertyType> property;
    protected List<CompositeType> composite;
    protected List<ComponentType> component;

    // prefixXpath and prefixValue are both required by the schema, but neither is checked in this
    // class.
    @XmlAttribute(required = true)
    protected String prefixXpath;
    @XmlAttribute(required = true)
    protected String prefixValue;
    // Optional, so null means the attribute was left out of the document.
    @XmlAttribute
    protected String access;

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
        // Each list getter creates its list on first use and returns that same list after, so no
        // getter returns null.
        if (motype == null) {
            motype = new ArrayList<MotypeType>();
        }
        return this.motype;
    }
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
        if (property == null) {
            property = new ArrayList<PropertyType>();
        }
        return this.property;
    }
    // Same lazy creation as the other list getters; add entries through the returned list.
    public List<CompositeType> getComposite() {
        if (composite == null) {
            composite = new ArrayList<CompositeType>();
        }
        return this.composite;
    }
    public List<ComponentType> getComponent() {
        if (component == null) {
            component = new ArrayList<ComponentType>();
        }
        return this.component;
    }

    /**
     * Gets the value of the prefixXpath property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getPrefixXpath() {
        return prefixXpath;
    }

    /**
     * Sets the value of the prefixXpath property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setPrefixXpath(String value) {
        this.prefixXpath = value;
    }

    /**
     * Gets the value of the prefixValue property.
     * <p/>
     * 
     * @return possible object is {@link String }
     */
    public String getPrefixValue() {
        return prefixValue;
    }

    /**
     * Sets the value of the prefixValue property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setPrefixValue(String value) {
        this.prefixValue = value;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }
}
