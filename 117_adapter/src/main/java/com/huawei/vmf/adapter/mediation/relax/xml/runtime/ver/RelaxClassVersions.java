package com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java 类 anonymous complex type 的分解。
 * 
 * <p>
 * anonymous complex type内包含的预期内容模式的规范： 
 * <br/>
 * <pre>
 *  &lt;complexType&gt;
 *    &lt;complexContent&gt;
 *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *         &lt;sequence&gt;
 *           &lt;element name="relaxClassVersion" maxOccurs="unbounded"&gt;
 *             &lt;complexType&gt;
 *               &lt;complexContent&gt;
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                   &lt;attribute name="fileName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *                   &lt;attribute name="lastModifed" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *                 &lt;/restriction&gt;
 *               &lt;/complexContent&gt;
 *             &lt;/complexType&gt;
 *           &lt;/element&gt;
 *         &lt;/sequence&gt;
 *       &lt;/restriction&gt;
 *     &lt;/complexContent&gt;
 *   &lt;/complexType&gt;
 *  </pre>
 * <br/>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "relaxClassVersion"
})
@XmlRootElement(name = "relaxClassVersions")
public class RelaxClassVersions {

    // The list element name comes from the field name "relaxClassVersion", so each repeated
    // element maps to one entry; the field stays null until first accessed or unmarshalled.
    @XmlElement(required = true)
    protected List<RelaxClassVersion> relaxClassVersion;

    /**
     * Gets the value of the relaxClassVersion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relaxClassVersion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelaxClassVersion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelaxClassVersion }
     * 
     * 
     */
    public List<RelaxClassVersion> getRelaxClassVersion() {
        // A lazy create means callers never see null, and an absent element produces an empty list
        // rather than null.
        if (relaxClassVersion == null) {
            relaxClassVersion = new ArrayList<RelaxClassVersion>();
        }
        // The live list is returned, so callers add or remove entries in place; there is no setter
        // to replace it.
        return this.relaxClassVersion;
    }

}
