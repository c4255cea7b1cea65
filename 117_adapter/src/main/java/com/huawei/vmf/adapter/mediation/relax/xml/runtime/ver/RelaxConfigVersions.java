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
 *           &lt;element name="relaxConfigVersion" maxOccurs="unbounded"/&gt;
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
    "relaxConfigVersion"
})
@XmlRootElement(name = "relaxConfigVersions")
public class RelaxConfigVersions {

    // Each repeated "relaxConfigVersion" element becomes one list entry, in document order.
    @XmlElement(required = true)
    protected List<RelaxConfigVersion> relaxConfigVersion;

    /**
     * Gets the value of the relaxConfigVersion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relaxConfigVersion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelaxConfigVersion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelaxConfigVersion }
     * 
     * 
     */
    public List<RelaxConfigVersion> getRelaxConfigVersion() {
        // A lazy create guarantees a non-null list even when the XML had no entries.
        if (relaxConfigVersion == null) {
            relaxConfigVersion = new ArrayList<RelaxConfigVersion>();
        }
        // The internal list is returned directly, so changes to it show in the next marshal.
        return this.relaxConfigVersion;
    }

}
