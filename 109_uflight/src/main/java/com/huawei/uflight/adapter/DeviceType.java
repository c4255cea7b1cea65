/*
 * Binds a DeviceType XML element identified by a required integer Id attribute and holding an
 * ordered list of AdapterClass children. Callers read the list as a fresh array or as a fresh List
 * copy, then can test each AdapterClass with isSupportNEAndBoard. setId writes the id together
 * with the hasId flag. The marshal and unmarshal methods convert one element to and from XML.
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
@XmlType(name = "", propOrder = { "adapterClassList", "hasId" })
@XmlRootElement(name = "DeviceType")
public class DeviceType {

    // Private and filled directly by JAXB; getAdapterClass and getAdapterClassList only hand out
    // copies.
    @XmlElement(name = "AdapterClass", required = true)
    private List<AdapterClass> adapterClassList = new ArrayList<AdapterClass>();

    // As an int, this is 0 until setId or unmarshalling sets it.
    @XmlAttribute(name = "Id", required = true)
    protected int id;

    // Among the shown methods, only setId sets this flag. Under field access JAXB also binds it,
    // and propOrder places it after the AdapterClass list.
    private boolean hasId;

    public void addAdapterClass(AdapterClass vAdapterClass) throws IndexOutOfBoundsException {
        adapterClassList.add(vAdapterClass);
    }

    public void addAdapterClass(int index, AdapterClass vAdapterClass) throws IndexOutOfBoundsException {
        adapterClassList.add(index, vAdapterClass);
    }

    public void clearAdapterClass() {
        adapterClassList.clear();
    }

    public Enumeration<AdapterClass> enumerateAdapterClass() {
        return Collections.enumeration(adapterClassList);
    }

    public AdapterClass getAdapterClass(int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index <= adapterClassList.size()) {
            return adapterClassList.get(index);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public AdapterClass[] getAdapterClass() {
        int size = adapterClassList.size();
        AdapterClass[] mArray = new AdapterClass[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = adapterClassList.get(index);
        }
        return mArray;
    }

    // Returns a new ArrayList presized to the current count, so callers can add or remove entries
    // without changing this DeviceType; the AdapterClass objects themselves are shared.
    public List<AdapterClass> getAdapterClassList() {
        List<AdapterClass> mArray = new ArrayList<AdapterClass>(adapterClassList.size());
        int size = adapterClassList.size();
        for (int index = 0; index < size; index++) {
            mArray.add(adapterClassList.get(index));
        }
        return mArray;
    }

    public int getAdapterClassCount() {
        return adapterClassList.size();
    }

    public boolean hasId() {
        return hasId;
    }

    public boolean isValid() {
        return true;
    }

    // AdapterClass does not override equals, so only the first entry that is the same object is
    // removed.
    public boolean removeAdapterClass(AdapterClass vAdapterClass) {
        boolean removed = adapterClassList.remove(vAdapterClass);
        return removed;
    }

    public void setAdapterClass(int index, AdapterClass vAdapterClass) throws IndexOutOfBoundsException {
        if (index >= 0 && index <= adapterClassList.size()) {
            adapterClassList.set(index, vAdapterClass);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    // Clears the list first, then copies the array in order; a null array leaves the list empty
    // and throws.
    public void setAdapterClass(AdapterClass[] adapterClassArray) {
        adapterClassList.clear();
        for (int i = 0; i < adapterClassArray.length; ++i) {
            adapterClassList.add(adapterClassArray[i]);
        }
    }

    // Keeps id and hasId in step: once this is called, hasId reports true even when id is 0.
    public void setId(int id) {
        this.id = id;
        this.hasId = true;
    }

    public void marshal(java.io.Writer out) throws javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(DeviceType.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(DeviceType.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, handler);
    }

    public static DeviceType unmarshal(java.io.Reader reader) throws javax.xml.bind.JAXBException {
        return (DeviceType) SecurityUtil.unmarshal(DeviceType.class, reader);
    }

    public int getId() {
        return id;
    }
}
