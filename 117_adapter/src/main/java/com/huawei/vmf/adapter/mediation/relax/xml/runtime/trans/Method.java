package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <method name="setSIIECInfo">
 *   <mo class="com.huawei.vmf.adapter.mediation.components.SIIECMoComponent">
 *     <schema name="setMsIECInfo" type="MsIECInfo" maxOccurs="1">
 *       <item>trunkportid</item>
 *     </schema>
 *   </mo>
 *   <schema name="setSIIECInfo" type="SIIECInfo" maxOccurs="1">
 *     <item>SIIECID</item>
 *   </schema>
 * </method>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="method">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}mo"/>
 *         &lt;element ref="{}schema"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mo", "schema" })
@XmlRootElement(name = "method")
public class Method {

    // Exactly one mo, then one schema, in that order when marshalled; propOrder fixes the element
    // sequence.
    @XmlElement(required = true)
    protected MoType mo;
    @XmlElement(required = true)
    protected SchemaType schema;

    /**
     * Gets the value of the mo property.
     * <p/>
     * 
     * @return possible object is {@link MoType }
     */
    public MoType getMo() {
        // May return null when the object was built in code or read without validation, since
        // nothing fills it by default.
        return mo;
    }

    /**
     * Gets the value of the schema property.
     * <p/>
     * 
     * @return possible object is {@link SchemaType }
     */
    public SchemaType getSchema() {
        return schema;
    }

    /**
     * Sets the value of the mo property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link MoType }
     */
    public void setMo(MoType value) {
        this.mo = value;
    }

    /**
     * Sets the value of the schema property.
     * <p/>
     * 
     * @param value
     *            allowed object is {@link SchemaType }
     */
    public void setSchema(SchemaType value) {
        this.schema = value;
    }

}
