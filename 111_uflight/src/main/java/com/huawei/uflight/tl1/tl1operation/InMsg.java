/*
 * Models a TL1 command as a StagBlock plus a MsgBlock, both required elements of the "inMsg" XML
 * root. It is filled through the setters or by unmarshal, and it is written back out as XML by
 * marshal. clone copies both blocks. getPart looks up a named parameter first among the AID parts
 * of the StagBlock, then among the parts of each DataBlock in the MsgBlock.
 */
package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.util.SecurityUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

/**
 * TL-1命令类，分为命令块和DataBlock块
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "inMsg")
public class InMsg implements Cloneable {
    // propOrder is empty, so JAXB sets no order for the two child elements.
    @XmlElement(name = "stagBlock", required = true)
    private StagBlock stagBlock;
    @XmlElement(name = "msgBlock", required = true)
    private MsgBlock msgBlock;

    // clone uses the final Self accessors, so a subclass that overrides getMsgBlock or setMsgBlock
    // does not change how copies are made.
    public final MsgBlock getMsgBlockSelf() {
        return this.msgBlock;
    }

    /**
     * Returns the value of field 'stagBlock'.
     * 
     * @return the value of field 'StagBlock'.
     */
    public final StagBlock getStagBlockSelf() {
        return stagBlock;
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
        // A new JAXBContext is created on each call.
        JAXBContext context = JAXBContext.newInstance(InMsg.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(ContentHandler handler) throws IOException, JAXBException {
        JAXBContext context = JAXBContext.newInstance(InMsg.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'msgBlock'.
     * 
     * @param msgBlock the value of field 'msgBlock'.
     */
    public final void setMsgBlockSelf(MsgBlock msgBlock) {
        this.msgBlock = msgBlock;
    }

    /**
     * Sets the value of field 'stagBlock'.
     * 
     * @param stagBlock the value of field 'stagBlock'.
     */
    public final void setStagBlockSelf(StagBlock stagBlock) {
        this.stagBlock = stagBlock;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled InMsg
     */
    public static InMsg unmarshal(Reader reader) throws JAXBException {
        return (InMsg) SecurityUtil.unmarshal(InMsg.class, reader);
    }

    @Override
    public Object clone() {
        InMsg cloneInMsg = null;
        try {
            // Both blocks must be non-null. A null block throws NullPointerException below, and
            // the catch turns it into InternalError.
            cloneInMsg = (InMsg) super.clone();
            // 深度复制
            cloneInMsg.setMsgBlockSelf((MsgBlock) this.getMsgBlockSelf().clone());
            cloneInMsg.setStagBlockSelf((StagBlock) this.getStagBlockSelf().clone());
        } catch (Exception e) {
            throw new InternalError();
        }
        return cloneInMsg;
    }

    // Matching trims both names and ignores case, so " tid " matches "TID"; a null partName throws
    // NullPointerException. The first match wins, so an AID part hides a DataBlock part with the
    // same name.
    public Part getPart(String partName) {
        Part part = null;
        // 从aid中查找
        AID aid = getStagBlock().getAID();
        // Neither getStagBlock() nor getAID() is null-checked, so a message without them throws
        // here.
        int len = aid.getPartCount();
        for (int i = 0; i < len; i++) {
            if (aid.getPart(i).getName().trim().equalsIgnoreCase(partName.trim())) {
                return aid.getPart(i);
            }
        }

        // 从DataBlock中查找
        DataBlock dataBlock = null;
        int len1 = this.getMsgBlock().getDataBlockCount();
        for (int i = 0; i < len1; i++) {
            // DataBlocks are searched in index order, and the parts inside each block are searched
            // in index order too.
            dataBlock = this.getMsgBlock().getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int index = 0; index < size; index++) {
                if (dataBlock.getPart(index).getName().trim().equalsIgnoreCase(partName.trim())) {

                    return dataBlock.getPart(index);
                }
            }
        }
        // part is never reassigned, so this returns null when no name matches.
        return part;
    }

    public StagBlock getStagBlock() {
        return stagBlock;
    }

    public MsgBlock getMsgBlock() {
        return msgBlock;
    }

    public void setStagBlock(StagBlock stagBlock) {
        this.stagBlock = stagBlock;
    }

    public void setMsgBlock(MsgBlock msgBlock) {
        this.msgBlock = msgBlock;
    }
}
