/*
 * Holds the list of TL1Operation definitions under a TL1Definitions XML root, where each
 * TL1Operation element becomes one list entry in document order. The static unmarshal fills it,
 * logging and then delegating the parse, and callers query it by position or by operation name.
 * Lookup by name returns a clone, so callers can change the result without touching the stored
 * definition. Lookup by index and the array form return the stored objects themselves.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tl1OperationList" })
@XmlRootElement(name = "TL1Definitions")
public class TL1Definitions {
    // Used only by unmarshal, to log each parse.
    private static Logger log = LoggerFactory.getLogger(TL1Definitions.class);

    // Entry order follows the XML and is the index used by the positional get and set methods.
    @XmlElement(name = "TL1Operation", required = true)
    private List<com.huawei.uflight.tl1.tl1operation.TL1Operation> tl1OperationList = new ArrayList<com.huawei.uflight.tl1.tl1operation.TL1Operation>();
 
    public void addTL1Operation(final com.huawei.uflight.tl1.tl1operation.TL1Operation vTL1Operation) throws IndexOutOfBoundsException {
        tl1OperationList.add(vTL1Operation);
    }

    public void addTL1Operation(int index, final com.huawei.uflight.tl1.tl1operation.TL1Operation vTL1Operation) throws IndexOutOfBoundsException {
        tl1OperationList.add(index, vTL1Operation);
    }

    public void clearTL1Operation() {
        tl1OperationList.clear();
    }

    public Enumeration<com.huawei.uflight.tl1.tl1operation.TL1Operation> enumerateTL1Operation() {
        return Collections.enumeration(tl1OperationList);
    }

    // Negative indices are rejected here; an index at or beyond the size still ends in
    // IndexOutOfBoundsException, thrown by the list.
    public com.huawei.uflight.tl1.tl1operation.TL1Operation getTL1Operation(int index) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > tl1OperationList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return tl1OperationList.get(index);
    }
    
    public com.huawei.uflight.tl1.tl1operation.TL1Operation getTL1Operation(String tl1OperName){
        com.huawei.uflight.tl1.tl1operation.TL1Operation mTL1Operation = null;
        com.huawei.uflight.tl1.tl1operation.TL1Operation tl1Oper = null; 
        int len = tl1OperationList.size();
        for (int index = 0; index < len; index++) 
        {
            tl1Oper = tl1OperationList.get(index);
            // Compares trimmed names ignoring case, so "op1 " finds an operation named "OP1". The
            // first match wins, and null is returned when nothing matches. A null name on either
            // side throws NullPointerException.
            if (tl1Oper.getName().trim().equalsIgnoreCase(tl1OperName.trim()))
            {
                // Returns a clone, not the stored entry, so a caller's edits leave this definition
                // list unchanged for later lookups.
                return (com.huawei.uflight.tl1.tl1operation.TL1Operation)tl1Oper.clone();
            }
        }
        
        return mTL1Operation;
    }

    // The array is new, but its entries are the stored operations themselves, unlike the clone
    // returned by the name lookup.
    public com.huawei.uflight.tl1.tl1operation.TL1Operation[] getTL1Operation() {
        int size = tl1OperationList.size();
        com.huawei.uflight.tl1.tl1operation.TL1Operation[] mArray = new com.huawei.uflight.tl1.tl1operation.TL1Operation[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (com.huawei.uflight.tl1.tl1operation.TL1Operation) tl1OperationList.get(index);
        }

        return mArray;
    }

    public int getTL1OperationCount() {
        return tl1OperationList.size();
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
     * @throws javax.xml.bind.JAXBException
     *             when marshalling fails
     */
    public void marshal(final java.io.Writer out) throws javax.xml.bind.JAXBException {
        // Builds a new JAXBContext per call and writes every operation in list order.
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(TL1Definitions.class);

        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws javax.xml.bind.JAXBException
     *             when marshalling fails
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(TL1Definitions.class);

        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    public boolean removeTL1Operation(final com.huawei.uflight.tl1.tl1operation.TL1Operation vTL1Operation) {
        // Removes only the first entry equal to the argument by equals; returns false and changes
        // nothing when none is found.
        boolean removed = tl1OperationList.remove(vTL1Operation);

        return removed;
    }

    public void setTL1Operation(int index, final com.huawei.uflight.tl1.tl1operation.TL1Operation vTL1Operation) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > tl1OperationList.size()) {
            throw new IndexOutOfBoundsException();
        }

        tl1OperationList.set(index, vTL1Operation);
    }

    // Clears the list before reading the array, so a null array throws NullPointerException with
    // the list already emptied.
    public void setTL1Operation(final com.huawei.uflight.tl1.tl1operation.TL1Operation[] TL1OperationArray) {
        // -- copy array
        tl1OperationList.clear();

        for (int i = 0; i < TL1OperationArray.length; i++) {
            tl1OperationList.add(TL1OperationArray[i]);
        }
    }

    public static TL1Definitions unmarshal(final java.io.Reader reader) throws javax.xml.bind.JAXBException {
        log.info("TL1Definitions unmarshal.");
        // Parsing is delegated to SecurityUtil.unmarshal with this class as the target, and its
        // result is cast to TL1Definitions.
        TL1Definitions m =  (TL1Definitions)SecurityUtil.unmarshal(com.huawei.uflight.tl1.tl1operation.TL1Definitions.class, reader);
        return m;
    }
}
