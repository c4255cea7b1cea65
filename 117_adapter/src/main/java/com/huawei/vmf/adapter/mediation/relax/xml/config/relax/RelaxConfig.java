package com.huawei.vmf.adapter.mediation.relax.xml.config.relax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type. The following
 * schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *     < complexType>
 *         < sequence>
 *             < element ref= "{}property" maxOccurs = "unbounded" minOccurs = "0" />
 *             < element ref= "{}devices" />
 *         < /sequence>
 *     < /complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
        "property", "devices"
})
@XmlRootElement(name = "relax-config")
public class RelaxConfig
{

    // Holds the repeated property elements, which come before devices as fixed by propOrder. It
    // stays null until first read and is created lazily by getProperty.
    protected List<Property> property;

    // Marked required, but it is still null when the element is missing or setDevices was never
    // called.
    @XmlElement(required = true)
    protected Devices devices;

    /**
     * Gets the value of the property property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the property property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperty().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Property }
     *
     *
     * @return the property
     */
    public List<Property> getProperty()
    {
        // This lazy creation means callers never see null, and an empty config yields an empty
        // list. Because the list is live, an add through this getter changes what is marshalled.
        if (property == null)
        {
            property = new ArrayList<Property>();
        }
        return property;
    }

    /**
     * Gets the value of the devices property.
     *
     * @return possible object is
     *         {@link Devices }
     *
     */
    public Devices getDevices()
    {
        return devices;
    }

    /**
     * Sets the value of the devices property.
     *
     * @param value allowed object is
     *            {@link Devices }
     *
     */
    public void setDevices(final Devices value)
    {
        devices = value;
    }

}
