package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for propertyType complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 *
 * <complexType name="propertyType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}mo"/>
 *         <element ref="{}schema"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyType", propOrder = { "mo", "schema" })
public class PropertyType {

    // Same mo then schema pair as Method, kept in that order by propOrder; both stay null until
    // set or read.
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
        // Null when the mo element was absent and validation was off, so check before use.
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
