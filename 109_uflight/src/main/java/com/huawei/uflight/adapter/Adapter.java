/*
 * Holds the root of a JAXB-bound XML tree: an Adapter element containing an ordered list of
 * BaseClass elements, each of which nests DeviceDomain, DeviceType and AdapterClass entries down
 * to Supported_by constraints. unmarshal builds the whole tree from a Reader through SecurityUtil.
 * Callers then look up a BaseClass by its ClassName attribute and descend through the nested
 * lists. The accessors keep insertion order, which is also the order marshal writes the BaseClass
 * children.
 */
package com.huawei.uflight.adapter;

import com.huawei.uflight.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "baseClass" })
@XmlRootElement(name = "Adapter")
public class Adapter
{

    // Shared by all instances; only unmarshal writes to it.
    private static Logger log = LoggerFactory.getLogger(Adapter.class);

    // With field access, JAXB fills this list directly when unmarshalling, without going through
    // the add methods.
    @XmlElement(name = "BaseClass", required = true)
    private List<BaseClass> baseClass = new ArrayList<BaseClass>();

    public void addBaseClass(BaseClass vBaseClass) throws IndexOutOfBoundsException
    {
        baseClass.add(vBaseClass);
    }

    public void addBaseClass(int index, BaseClass vBaseClass) throws IndexOutOfBoundsException
    {
        baseClass.add(index, vBaseClass);
    }

    public void clearBaseClass()
    {
        baseClass.clear();
    }

    public Enumeration<BaseClass> enumerateBaseClass()
    {
        return Collections.enumeration(baseClass);
    }

    public BaseClass getBaseClass(int index) throws IndexOutOfBoundsException
    {
        if (index >= 0 && index <= baseClass.size())
        {
            return baseClass.get(index);
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    // Copies references into a new array, so reordering the array leaves the list unchanged, but
    // the BaseClass objects are shared.
    public BaseClass[] getBaseClass()
    {
        int size = baseClass.size();
        BaseClass[] mArray = new BaseClass[size];
        for (int index = 0; index < size; index++)
        {
            mArray[index] = baseClass.get(index);
        }
        return mArray;
    }

    public int getBaseClassCount()
    {
        return baseClass.size();
    }

    public boolean isValid()
    {
        return true;
    }

    public void marshal(java.io.Writer out) throws javax.xml.bind.JAXBException
    {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(com.huawei.uflight.adapter.Adapter.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws javax.xml.bind.JAXBException
    {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(com.huawei.uflight.adapter.Adapter.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, handler);
    }

    // BaseClass does not override equals, so this removes only the first element that is the same
    // object, and returns false if there is none.
    public boolean removeBaseClass(BaseClass vBaseClass)
    {
        return baseClass.remove(vBaseClass);
    }

    public void setBaseClass(int index, BaseClass vBaseClass) throws IndexOutOfBoundsException
    {
        if (index >= 0 && index <= baseClass.size())
        {
            baseClass.set(index, vBaseClass);
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    // The list is cleared before the array is read, so a null array leaves the list empty and then
    // throws NullPointerException.
    public void setBaseClass(BaseClass[] baseClassArray)
    {
        baseClass.clear();
        for (int i = 0; i < baseClassArray.length; ++i)
        {
            baseClass.add(baseClassArray[i]);
        }
    }

    // The result of SecurityUtil.unmarshal is cast to Adapter; a result of any other type would
    // throw ClassCastException.
    public static Adapter unmarshal(java.io.Reader reader) throws javax.xml.bind.JAXBException
    {
        log.info("Adapter unmarshal");
        return (Adapter) SecurityUtil.unmarshal(Adapter.class, reader);
    }

    // A linear scan returns the first entry whose ClassName equals the argument, or null if none
    // does. A null argument throws NullPointerException when the list is non-empty, and entries
    // with a null ClassName never match. For example, with entries named A, B, A, looking up A
    // returns the first one.
    public BaseClass getBaseClass(String baseClassName)
    {
        BaseClass clazz = null;
        int size = baseClass.size();
        for (int i = 0; i < size; i++)
        {
            clazz = baseClass.get(i);
            if (baseClassName.equals(clazz.getClassName()))
            {
                return clazz;
            }
        }
        return null;
    }
}
