package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="component" type="{}componentType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="motype" type="{}motypeType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "component", "motype" })
@XmlRootElement(name = "feature")
public class Feature {

    // No annotation, so with FIELD access JAXB maps it to an element named component, read in the
    // order set by propOrder, before any motype element.
    protected List<ComponentType> component;
    protected List<MotypeType> motype;
    // Required in the schema, yet a Feature built through ObjectFactory starts with name null.
    @XmlAttribute(required = true)
    protected String name;

    public List<ComponentType> getComponent() {
        // Both list getters create the list lazily, so a feature with no component or motype
        // elements gives back an empty list, never null.
        if (component == null) {
            component = new ArrayList<ComponentType>();
        }
        return this.component;
    }
    public List<MotypeType> getMotype() {
        if (motype == null) {
            motype = new ArrayList<MotypeType>();
        }
        return this.motype;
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

}
