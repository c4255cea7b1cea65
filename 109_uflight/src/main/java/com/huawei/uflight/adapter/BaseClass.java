/*
 * Binds a BaseClass XML element: a required ClassName attribute and an ordered list of
 * DeviceDomain children. Adapter.getBaseClass(String) selects an instance by ClassName. Callers
 * then walk its domains by index, as an array, or through an enumeration. Each marshal call builds
 * a fresh JAXBContext for this class and writes the element to a Writer or a SAX ContentHandler;
 * unmarshal reads one through SecurityUtil.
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
@XmlType(name = "", propOrder = { "deviceDomains" })
@XmlRootElement(name = "BaseClass")
public class BaseClass
{

    // Filled directly by JAXB under field access; the order of elements in the XML is preserved.
    @XmlElement(name = "DeviceDomain", required = true)
    protected List<DeviceDomain> deviceDomains = new ArrayList<DeviceDomain>();

    @XmlAttribute(name = "ClassName", required = true)
    protected String className;

    public void addDeviceDomain(DeviceDomain vDeviceDomain) throws IndexOutOfBoundsException
    {
        deviceDomains.add(vDeviceDomain);
    }

    // ArrayList.add accepts indexes 0 to size inclusive and shifts later domains to the right; any
    // other index throws IndexOutOfBoundsException.
    public void addDeviceDomain(int index, DeviceDomain vDeviceDomain) throws IndexOutOfBoundsException
    {
        deviceDomains.add(index, vDeviceDomain);
    }

    public void clearDeviceDomain()
    {
        deviceDomains.clear();
    }

    // The enumeration iterates the live list, so changing the list while enumerating can throw
    // ConcurrentModificationException.
    public Enumeration<DeviceDomain> enumerateDeviceDomain()
    {
        return Collections.enumeration(deviceDomains);
    }

    public DeviceDomain getDeviceDomain(int index) throws IndexOutOfBoundsException
    {
        if (index >= 0 && index <= deviceDomains.size())
        {
            return deviceDomains.get(index);
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    // Returns a new array holding the same DeviceDomain references; the list itself is not
    // exposed.
    public DeviceDomain[] getDeviceDomain()
    {
        int size = deviceDomains.size();
        DeviceDomain[] mArray = new DeviceDomain[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = deviceDomains.get(index);
        }
        return mArray;
    }

    public int getDeviceDomainCount()
    {
        return deviceDomains.size();
    }

    public boolean isValid()
    {
        return true;
    }

    // A new JAXBContext and Marshaller with default properties are created on every call, so
    // nothing is cached between calls.
    public void marshal(java.io.Writer out) throws javax.xml.bind.JAXBException
    {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(BaseClass.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws javax.xml.bind.JAXBException
    {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(BaseClass.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, handler);
    }

    // DeviceDomain does not override equals, so only the first entry that is the same object is
    // removed.
    public boolean removeDeviceDomain(DeviceDomain vDeviceDomain)
    {
        boolean removed = deviceDomains.remove(vDeviceDomain);
        return removed;
    }

    public void setDeviceDomain(int index, DeviceDomain vDeviceDomain) throws IndexOutOfBoundsException
    {
        if (index >= 0 && index <= deviceDomains.size())
        {
            deviceDomains.set(index, vDeviceDomain);
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    // Replaces the contents in array order; a null array throws only after the list has been
    // cleared.
    public void setDeviceDomain(DeviceDomain[] deviceDomainArray)
    {
        deviceDomains.clear();
        for (int i = 0; i < deviceDomainArray.length; ++i)
        {
            deviceDomains.add(deviceDomainArray[i]);
        }
    }

    // Casts whatever SecurityUtil.unmarshal returns; a result that is not a BaseClass throws
    // ClassCastException.
    public static BaseClass unmarshal(java.io.Reader reader) throws javax.xml.bind.JAXBException
    {
        return (BaseClass) SecurityUtil.unmarshal(BaseClass.class, reader);
    }

    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

}
