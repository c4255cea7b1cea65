package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.util.SecurityUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

/**
 * 
 * 在stagBlock中包含，说明了此TL-1消息携带的aid信息
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aid", propOrder = {"partList"})
public class AID implements Cloneable {
    @XmlElement(name = "part", nillable = true)
    protected List<Part> partList = new ArrayList<Part>();

    public void addPart(Part vPart) throws IndexOutOfBoundsException {
        this.partList.add(vPart);
    }

    // Final variants are called from clone so subclass overrides cannot change copying.
    public final void addPartSelf(Part vPart) throws IndexOutOfBoundsException {
        this.partList.add(vPart);
    }

    public void addPart(int index, Part vPart) throws IndexOutOfBoundsException {
        this.partList.add(index, vPart);
    }

    public void clearPart() {
        this.partList.clear();
    }

    public Enumeration<Part> enumeratePart() {
        return Collections.enumeration(partList);
    }

    /**
     * Returns the Part at the given index.
     * 
     * @param index
     * @return the value of field 'Part'.
     */
    public Part getPart(int index) throws IndexOutOfBoundsException {
        // The upper bound allows index == size; at that index List.get throws
        // IndexOutOfBoundsException instead.
        if (index >= 0 && index <= partList.size()) {
            return partList.get(index);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Returns the Part at the given index.
     * 
     * @param index
     * @return the value of field 'Part'.
     */
    public final Part getPartSelf(int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index <= partList.size()) {
            return partList.get(index);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Method getPart.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Part[] getPart() {
        // Returns a new array, so resizing it does not change the list, but the Part objects are
        // the same instances.
        Part[] mArray = new Part[partList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = partList.get(index);
        }
        return mArray;
    }

    /**
     * Returns the size of collection
     * 
     * @return the size of this collection
     */
    public int getPartCount() {
        return partList.size();
    }

    public final int getPartCountSelf() {
        return partList.size();
    }

    /**
     * Method isValid.
     * 
     * @return always true
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(Writer out) throws JAXBException {
        // A new JAXBContext is created on every call.
        JAXBContext context = JAXBContext.newInstance(AID.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(ContentHandler handler) throws IOException, JAXBException {
        JAXBContext context = JAXBContext.newInstance(AID.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    public boolean removePart(Part vPart) {
        return partList.remove(vPart);
    }

    /**
     * Sets the value of 'part' at the given index; throws IndexOutOfBoundsException if the index is out of range.
     * 
     * @param index
     * @param vPart
     */
    public void setPart(int index, Part vPart) throws IndexOutOfBoundsException {
        if (index >= 0 && index <= partList.size()) {
            partList.set(index, vPart);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Sets the value of 'partArray' by copying the given Part.
     * 
     * @param partArray The source object
     */
    public void setPart(Part[] partArray) {
        // Clears first, so a null array leaves the list empty when the length access throws.
        partList.clear();
        for (int i = 0; i < partArray.length; i++) {
            this.partList.add(partArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled AID
     */
    public static AID unmarshal(Reader reader) throws JAXBException {
        // Unmarshalling goes through SecurityUtil instead of a direct JAXB unmarshaller.
        return (AID) SecurityUtil.unmarshal(AID.class, reader);
    }

    @Override
    public Object clone() {
        AID cloneAID = null;
        try {
            cloneAID = (AID) super.clone();
            // Gives the clone its own list of cloned Parts; super.clone alone would share the list
            // with this object.
            cloneAID.partList = new ArrayList<Part>();
            for (int index = 0; index < getPartCountSelf(); index++) {
                cloneAID.addPartSelf((Part) getPartSelf(index).clone());
            }
        } catch (Exception e) {
            // Any failure while cloning, including a null Part, is turned into InternalError.
            throw new InternalError();
        }
        return cloneAID;
    }
}
