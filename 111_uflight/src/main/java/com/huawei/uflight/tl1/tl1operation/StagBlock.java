/*
 * Wraps a single required AID element under a stagBlock root, bound by field access with an empty
 * propOrder, so no element order is fixed. Plain and final Self accessors reach the same field.
 * marshal and unmarshal convert the block to and from XML, and clone copies the AID so the copy
 * does not share it.
 */
package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.util.SecurityUtil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * StagBlock Class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "stagBlock")
public class StagBlock implements Cloneable {

    @XmlElement(name = "AID", required = true)
    private com.huawei.uflight.tl1.tl1operation.AID aid;

    // Returns the held AID itself, not a copy; null until it is set or unmarshalled.
    public AID getAID() {
        return aid;
    }

    // Final, so clone's use of it is not affected by subclasses; same result as getAID.
    public final com.huawei.uflight.tl1.tl1operation.AID getAIDSelf() {
        return aid;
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
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(StagBlock.class);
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
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(StagBlock.class);
        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    public void setAID(final com.huawei.uflight.tl1.tl1operation.AID AID) {
        this.aid = AID;
    }

    public final void setAIDSelf(final com.huawei.uflight.tl1.tl1operation.AID AID) {
        this.aid = AID;
    }

    // Parsing is handed to SecurityUtil.unmarshal with StagBlock as the target class.
    public static StagBlock unmarshal(final java.io.Reader reader) throws javax.xml.bind.JAXBException {
        StagBlock m = (StagBlock) SecurityUtil.unmarshal(com.huawei.uflight.tl1.tl1operation.StagBlock.class, reader);
        return m;
    }

    @Override
    public Object clone() {
        try {
            StagBlock cloneStagBlock = (StagBlock) super.clone();
            // The AID is cloned without a null check, so a StagBlock with no AID fails here and
            // the catch turns that into InternalError; otherwise the copy owns its own AID.
            cloneStagBlock.setAIDSelf((com.huawei.uflight.tl1.tl1operation.AID) getAIDSelf().clone());

            return cloneStagBlock;
        } catch (Exception e) {
            throw new InternalError();
        }
    }
}
