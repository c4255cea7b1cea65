package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.tl1.tl1operation.types.ParamType;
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
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

/**
 * 生成的TL-1格式的信息内容
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"partList"})
@XmlRootElement(name = "dataBlock")
public class DataBlock implements Cloneable {
    @XmlElement(name = "part")
    protected List<Part> partList = new ArrayList<Part>();
    @XmlAttribute(name = "paramType")
    protected ParamType paramType;

    public void addPart(Part vPart) throws IndexOutOfBoundsException {
        this.partList.add(vPart);
    }

    public final void addPartSelf(Part vPart) throws IndexOutOfBoundsException {
        this.partList.add(vPart);
    }

    public void addPart(int index, Part vPart) throws IndexOutOfBoundsException {
        this.partList.add(index, vPart);
    }

    public void clearPart() {
        partList.clear();
    }

    public Enumeration<Part> enumeratePart() {
        return Collections.enumeration(partList);
    }

    /**
     * Returns the value of field 'paramType'. 参数类型的缺省取值为POS
     * 
     * @return the value of field 'ParamType'.
     */
    public ParamType getParamType() {
        // An unset or absent paramType reads as POS, but the field itself stays null, so a
        // marshalled block has no attribute.
        return null == this.paramType ? ParamType.POS : this.paramType;
    }

    /**
     * Returns the Part at the given index.
     * 
     * @param index
     * @return the value of field 'Part'.
     */
    public Part getPart(int index) throws IndexOutOfBoundsException {
        // Index size passes this check, and List.get then throws IndexOutOfBoundsException.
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
        // Returns a copy of the list as an array. The Part elements in it are the same objects,
        // not copies.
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
        // Each marshal call creates its own JAXBContext for DataBlock.
        JAXBContext context = JAXBContext.newInstance(DataBlock.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(ContentHandler handler) throws IOException, JAXBException {
        JAXBContext context = JAXBContext.newInstance(DataBlock.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    public boolean removePart(Part vPart) {
        return partList.remove(vPart);
    }

    /**
     * Sets the value of field 'paramType'. 参数类型的缺省取值为POS
     * 
     * @param paramType the value of field 'paramType'.
     */
    public void setParamType(ParamType paramType) {
        this.paramType = paramType;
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
        // The list is emptied before copying, so the result holds only the elements of partArray.
        partList.clear();
        for (int i = 0; i < partArray.length; i++) {
            this.partList.add(partArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled DataBlock
     */
    public static DataBlock unmarshal(Reader reader) throws JAXBException {
        return (DataBlock) SecurityUtil.unmarshal(DataBlock.class, reader);
    }

    @Override
    public Object clone() {
        DataBlock cloneDataBlock = null;
        try {
            cloneDataBlock = (DataBlock) super.clone();
            // Replaces the list that super.clone shares with this object, then adds a clone of
            // each Part. paramType is still shared with this object.
            cloneDataBlock.partList = new ArrayList<Part>();
            for (int index = 0; index < getPartCountSelf(); index++) {
                cloneDataBlock.addPartSelf((Part) getPartSelf(index).clone());
            }
        } catch (Exception e) {
            // Any failure, for example a null Part, is reported as InternalError.
            throw new InternalError();
        }
        return cloneDataBlock;
    }
}
