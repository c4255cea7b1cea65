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
 * Java class for componentType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 *
 * <complexType name="componentType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="prefix" type="{}prefixType"/>
 *       </sequence>
 *       <attribute name="xpath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentType", propOrder = { "prefix" })
public class ComponentType {

    // The list is only created on first getPrefix call, so a null field means no prefix elements
    // were read; go through the getter rather than the field. JAXB checks required only when
    // schema validation is switched on.
    @XmlElement(required = true)
    protected List<PrefixType> prefix;
    // Required only by the schema; a value built in code may still hold null here until setXpath
    // is called.
    @XmlAttribute(required = true)
    protected String xpath;

    /**
     * Gets the value of the prefix property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the prefix property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getPrefix().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link PrefixType }
     */
    public List<PrefixType> getPrefix() {
        // Lazy creation keeps callers from ever getting null, and the same list is handed back
        // each time so additions stick to this object.
        if (prefix == null) {
            prefix = new ArrayList<PrefixType>();
        }
        return this.prefix;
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

}
