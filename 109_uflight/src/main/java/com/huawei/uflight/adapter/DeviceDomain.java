/*
 * Binds a named DeviceDomain XML element holding an ordered list of DeviceType children followed
 * by a single AdapterClass child. The type list can be edited, and read by index, as an array, or
 * by enumeration. name and adapterClass have no setters, so they are only read back after
 * unmarshalling.
 */
package com.huawei.uflight.adapter;

import com.huawei.uflight.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deviceTypes", "adapterClass" })
@XmlRootElement(name = "DeviceDomain")
public class DeviceDomain
{

    @XmlElement(name = "DeviceType", required = true)
    protected List<DeviceType> deviceTypes = new ArrayList<DeviceType>();

    // A single AdapterClass for the whole domain, separate from the per-type lists held by each
    // DeviceType.
    @XmlElement(name = "AdapterClass", required = true)
    protected AdapterClass adapterClass;

    @XmlAttribute(name = "name", required = true)
    protected String name;

    public void addDeviceType(DeviceType vDeviceType) throws IndexOutOfBoundsException
    {
        deviceTypes.add(vDeviceType);
    }

    // Valid indexes run from 0 to size inclusive; types at and after the index shift to the right.
    public void addDeviceType(int index, DeviceType vDeviceType) throws IndexOutOfBoundsException
    {
        deviceTypes.add(index, vDeviceType);
    }

    public void clearDeviceType()
    {
        deviceTypes.clear();
    }

    public Enumeration<DeviceType> enumerateDeviceType()
    {
        return Collections.enumeration(deviceTypes);
    }

    public DeviceType getDeviceType(int index) throws IndexOutOfBoundsException
    {
        if (index >= 0 && index <= deviceTypes.size())
        {
            return deviceTypes.get(index);
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    // Copies references into a new array sized to the list; an empty list yields a zero-length
    // array.
    public DeviceType[] getDeviceType()
    {
        int size = deviceTypes.size();
        DeviceType[] mArray = new DeviceType[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = deviceTypes.get(index);
        }
        return mArray;
    }

    public int getDeviceTypeCount()
    {
        return deviceTypes.size();
    }

    // Builds a JAXBContext for DeviceDomain on each call; the nested DeviceType and AdapterClass
    // are reached through the field types.
    public void marshal(java.io.Writer out) throws javax.xml.bind.JAXBException
    {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(DeviceDomain.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws javax.xml.bind.JAXBException
    {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(DeviceDomain.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, handler);
    }

    // SecurityUtil.unmarshal is given DeviceDomain.class, and its result is cast back to
    // DeviceDomain.
    public static DeviceDomain unmarshal(java.io.Reader reader) throws javax.xml.bind.JAXBException
    {
        return (DeviceDomain) SecurityUtil.unmarshal(DeviceDomain.class, reader);
    }

    public AdapterClass getAdapterClass()
    {
        return adapterClass;
    }

    public String getName()
    {
        return name;
    }

}
