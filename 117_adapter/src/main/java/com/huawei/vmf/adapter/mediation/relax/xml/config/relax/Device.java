package com.huawei.vmf.adapter.mediation.relax.xml.config.relax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type. The following
 * schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *     < complexType>
 *         < attribute name= "type" type = "{http://www.w3.org/2001/XMLSchema}string" />
 *         < attribute name= "begin" type = "{http://www.w3.org/2001/XMLSchema}string" />
 *     < /complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "device")
public class Device
{

    /**
     * Bound to the "type" attribute of the device element. required = true only marks the schema;
     * the field stays null if the attribute is absent or never set.
     */
    @XmlAttribute(required = true)
    protected String type;

    /**
     * Bound to the "begin" attribute. Kept as a String exactly as it appears in the XML, so any
     * numeric meaning must be parsed by the caller.
     */
    @XmlAttribute(required = true)
    protected String begin;

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getType()
    {
        return type;
    }

    /**
     * Gets the value of the begin property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getBegin()
    {
        return begin;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setType(final String value)
    {
        type = value;
    }

    /**
     * Sets the value of the begin property.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setBegin(final String value)
    {
        begin = value;
    }

}
