/*
 * Pairs one MsgBlock with one Fault as the two required child elements of an outMsg root, written
 * in that order and bound by field access. Each field has a plain getter and setter plus a final
 * Self pair with the same effect. clone uses the Self pair to copy both parts, so the copy shares
 * neither with this object; marshal and unmarshal convert the message to XML and back.
 */
package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.util.SecurityUtil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "msgBlock", "fault" })
@XmlRootElement(name = "outMsg")
public class OutMsg implements Cloneable {
        
    @XmlElement(name = "msgBlock", required = true)
    protected com.huawei.uflight.tl1.tl1operation.MsgBlock msgBlock;

    @XmlElement(name = "fault", required = true)
    protected com.huawei.uflight.tl1.tl1operation.Fault fault;

    // Final, so a subclass cannot change what clone reads through it; otherwise the same as
    // getFault.
    public final com.huawei.uflight.tl1.tl1operation.Fault getFaultSelf() {
        return fault;
    }

    public final com.huawei.uflight.tl1.tl1operation.MsgBlock getMsgBlockSelf() {
        return msgBlock;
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
        // Builds a fresh JAXBContext per call and writes msgBlock before fault, as propOrder
        // fixes.
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(OutMsg.class);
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
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(OutMsg.class);
        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    public final void setFaultSelf(final com.huawei.uflight.tl1.tl1operation.Fault fault) {
        this.fault = fault;
    }

    public final void setMsgBlockSelf(final com.huawei.uflight.tl1.tl1operation.MsgBlock msgBlock) {
        this.msgBlock = msgBlock;
    }

    // Parsing goes through SecurityUtil.unmarshal with OutMsg as the target class.
    public static OutMsg unmarshal(final java.io.Reader reader) throws javax.xml.bind.JAXBException {
        OutMsg m = (OutMsg) SecurityUtil.unmarshal(OutMsg.class, reader);
        return m;
    }

    @Override
    public Object clone() {
        OutMsg cloneOutMsg = null;

        try {
            // super.clone copies both references, so the lines below swap in copies; a field that
            // is null stays null in the copy instead of failing.
            cloneOutMsg = (OutMsg) super.clone();

            if (null != getFaultSelf()) {
                cloneOutMsg.setFaultSelf((Fault) getFaultSelf().clone());
            }

            if (null != getMsgBlockSelf()) {
                cloneOutMsg.setMsgBlockSelf((MsgBlock) getMsgBlockSelf().clone());
            }

            return cloneOutMsg;
        } catch (Exception e) {
            // Any exception while copying becomes an InternalError that does not carry its cause.
            throw new InternalError();
        }
    }
    
    /**
     * Get msgBlock.
     *
     * @return msgBlock
     */
    public MsgBlock getMsgBlock()
    {
        // Returns the stored object itself, so edits to it change this message; clone is the way
        // to get an independent copy.
        return msgBlock;
    }

    /**
     * Get fault.
     *
     * @return fault
     */
    public Fault getFault()
    {
        return fault;
    }

    /**
     * Set the given msgBlock.
     *
     * @param msgBlock
     */
    public void setMsgBlock(MsgBlock msgBlock)
    {
        this.msgBlock = msgBlock;
    }

    /**
     * Set the given fault.
     *
     * @param fault
     */
    public void setFault(Fault fault)
    {
        this.fault = fault;
    }
}
