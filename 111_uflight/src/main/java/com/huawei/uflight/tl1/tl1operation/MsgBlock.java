/*
 * Holds an ordered list of DataBlock entries that JAXB binds, by direct field access, to repeated
 * dataBlock elements under a msgBlock root. Callers build or edit the list through the add, set,
 * remove and clear methods. marshal turns it into XML, and the static unmarshal reads it back.
 * getPart looks up a named Part across all blocks, and clone returns a copy whose list and blocks
 * are separate from this one.
 */
package com.huawei.uflight.tl1.tl1operation;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataBlockList" })
@XmlRootElement(name = "msgBlock")
public class MsgBlock implements Cloneable {
    
    // Every accessor shares this list. Insertion order is the order of the dataBlock elements in
    // the XML and the index used by the get and set methods.
    @XmlElement(name = "dataBlock", required = true)
    protected List<com.huawei.uflight.tl1.tl1operation.DataBlock> dataBlockList = new ArrayList<com.huawei.uflight.tl1.tl1operation.DataBlock>();

    public void addDataBlock(com.huawei.uflight.tl1.tl1operation.DataBlock vDataBlock) throws IndexOutOfBoundsException {
        dataBlockList.add(vDataBlock);
    }

    // Same effect as addDataBlock, but final so a subclass cannot change it; clone adds its copied
    // blocks through this method.
    public final void addDataBlockSelf(com.huawei.uflight.tl1.tl1operation.DataBlock vDataBlock) throws IndexOutOfBoundsException {
        dataBlockList.add(vDataBlock);
    }

    public void addDataBlock(int index, com.huawei.uflight.tl1.tl1operation.DataBlock vDataBlock) throws IndexOutOfBoundsException {
        dataBlockList.add(index, vDataBlock);
    }

    public void clearDataBlock() {
        dataBlockList.clear();
    }

    // Wraps the list's own iterator, so adding or removing blocks while the enumeration is still
    // in use makes it fail.
    public Enumeration<com.huawei.uflight.tl1.tl1operation.DataBlock> enumerateDataBlock() {
        return Collections.enumeration(dataBlockList);
    }

    // Negative indices are rejected here; an index at or past the size still ends in
    // IndexOutOfBoundsException, thrown by the list itself.
    public com.huawei.uflight.tl1.tl1operation.DataBlock getDataBlock(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > dataBlockList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return dataBlockList.get(index);
    }

    public final com.huawei.uflight.tl1.tl1operation.DataBlock getDataBlockSelf(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > dataBlockList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return dataBlockList.get(index);
    }

    // The array is new on each call, but its slots hold the same DataBlock objects as the list, so
    // changes to a block show in this MsgBlock.
    public com.huawei.uflight.tl1.tl1operation.DataBlock[] getDataBlock() {
        int size = dataBlockList.size();
        com.huawei.uflight.tl1.tl1operation.DataBlock[] mArray = new com.huawei.uflight.tl1.tl1operation.DataBlock[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.uflight.tl1.tl1operation.DataBlock) dataBlockList.get(index);
        }

        return mArray;
    }

    public int getDataBlockCount() {
        return dataBlockList.size();
    }

    public final int getDataBlockCountSelf() {
        return dataBlockList.size();
    }

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws javax.xml.bind.JAXBException when marshalling fails
     */
    public void marshal(final java.io.Writer out) throws javax.xml.bind.JAXBException {
        // A new JAXBContext is built on every call; the output is the msgBlock element with one
        // dataBlock child per list entry.
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(MsgBlock.class);
        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws javax.xml.bind.JAXBException when marshalling fails
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(MsgBlock.class);
        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    /**
     * Method removeDataBlock.
     * 
     * @param vDataBlock
     * @return true if the object was removed from the collection.
     */
    public boolean removeDataBlock(final com.huawei.uflight.tl1.tl1operation.DataBlock vDataBlock) {
        // List.remove drops only the first block equal to the argument by equals and returns
        // false, leaving the list unchanged, when none matches.
        boolean removed = dataBlockList.remove(vDataBlock);
        return removed;
    }

    public void setDataBlock(int index, com.huawei.uflight.tl1.tl1operation.DataBlock vDataBlock) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > dataBlockList.size()) {
            throw new IndexOutOfBoundsException();
        }
        dataBlockList.set(index, vDataBlock);
    }

    // Replaces the whole content with the array's entries in order; the list is cleared first, so
    // a null array throws NullPointerException with the list already empty.
    public void setDataBlock(com.huawei.uflight.tl1.tl1operation.DataBlock[] dataBlockArray) {
        // -- copy array
        dataBlockList.clear();

        for (int i = 0; i < dataBlockArray.length; i++) {
            dataBlockList.add(dataBlockArray[i]);
        }
    }

    // Parsing is handed to SecurityUtil.unmarshal with MsgBlock as the target class, and its
    // result is cast back to MsgBlock.
    public static MsgBlock unmarshal(final java.io.Reader reader) throws javax.xml.bind.JAXBException {
        MsgBlock m = (MsgBlock) SecurityUtil.unmarshal(com.huawei.uflight.tl1.tl1operation.MsgBlock.class, reader);
        return m;
    }

    @Override
    public Object clone() {
        MsgBlock cloneMsgBlock = null;

        try {
            cloneMsgBlock = (MsgBlock) super.clone();
            // super.clone copies only the reference to dataBlockList, so the copy gets a fresh
            // list here; without it, blocks added to the copy would also appear in this object.
            cloneMsgBlock.dataBlockList = new ArrayList<DataBlock>();

            // Each block is copied through its own clone; a null entry makes this throw, and the
            // catch turns any such failure into InternalError without a cause.
            for (int index = 0; index < getDataBlockCountSelf(); index++) {
                com.huawei.uflight.tl1.tl1operation.DataBlock mDataBlock = getDataBlockSelf(index);
                cloneMsgBlock.addDataBlockSelf((com.huawei.uflight.tl1.tl1operation.DataBlock) mDataBlock.clone());
            }

            return cloneMsgBlock;
        } catch (Exception e) {
            throw new InternalError();
        }
    }

    /**
     * Get the given part.
     * 
     * @param partName 
     */
    public Part getPart(String partName) {
        Part part = null;
        DataBlock dataBlock = null;
        int len = getDataBlockCount();
        for (int i = 0; i < len; i++)
        {
            dataBlock = getDataBlock(i);
            int n = dataBlock.getPartCount();
            for (int j = 0; j < n; j++)
            {
                // Both names are trimmed and compared ignoring case, so a request for " port "
                // matches a part named "PORT". The first match in block order, then part order,
                // wins, and null is returned when nothing matches. A null partName or part name
                // throws NullPointerException once a part is reached.
                if (dataBlock.getPart(j).getName().trim().equalsIgnoreCase(partName.trim()))
                {
                    return dataBlock.getPart(j);
                }
            }
        }
        return part;
    }
}
