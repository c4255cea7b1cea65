/*
 * Describes one interface with its port location: two integer IDs, an interface index, an optional
 * shelf number, a slot, an optional sub-slot and a port. These are encoded as one fstru sequence
 * in that field order. Each optional field is written only when it is non-null, under its own
 * implicit tag built from (2, 0) or (2, 1), and deserialize checks for those tags to know whether
 * the field was sent. The int fields use -1 for unset, while the optional fields use null.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfPortIndex implements FStruct{
    public int oneID = -1;
    public int neID = -1;
    public int ifIndex = -1;
    /**
     * Kept as a BigInteger, so it goes to the encoder and comes back from the decoder without any
     * int conversion.
     */
    public BigInteger shelfID = null;
    public int slotID = -1;
    /**
     * Boxed so that null can mean absent. On encode it is unboxed and passed to
     * BigInteger.valueOf.
     */
    public Integer subSlotID = null;
    public int portID = -1;

    /* QAsnIfPortIndex Constructors */
    public QAsnIfPortIndex() {

    }

    /** copy constructor */
    public QAsnIfPortIndex(QAsnIfPortIndex arg) {
        oneID = arg.oneID;
        neID = arg.neID;
        ifIndex = arg.ifIndex;
        // BigInteger and Integer are immutable, so sharing the references still gives an
        // independent copy.
        if(arg.shelfID != null)
        	shelfID = arg.shelfID;
        slotID = arg.slotID;
        if(arg.subSlotID != null)
       	 subSlotID = arg.subSlotID;
        portID = arg.portID;
    }

    /* QAsnIfPortIndex Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(oneID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ifIndex));
        if (shelfID != null) {
            // Each optional field needs its own tag, (2, 0) here and (2, 1) for subSlotID, so the
            // decoder can tell which of the two, if any, is present between the fixed integers.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(shelfID);
        }
        enc.serializeInteger(BigInteger.valueOf(slotID));
        if (subSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(subSlotID));
        } 
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.finishedBy(seq_nr);
    }

    /* QAsnIfPortIndex Deserialize */
    public void deserialize(Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger b_i;
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            oneID = b_i.intValue();
        }
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            neID = b_i.intValue();
        }
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            ifIndex = b_i.intValue();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // Assigned directly, so a null from the decoder leaves shelfID null even though the
            // tagged element was present.
            shelfID=dec.deserializeInteger();
        }
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            slotID = b_i.intValue();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            // Preset to 0 so that, if the decoder returns null for a present element, subSlotID is
            // still non-null and is then printed and re-encoded as 0.
            subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            b_i = dec.deserializeInteger();
            if (null != b_i) {
                subSlotID = b_i.intValue();
            }
        }
        b_i = dec.deserializeInteger();
        if (null != b_i) {
            portID = b_i.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /* QAsnIfPortIndex Print */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("ifIndex = ");
        os.print(ifIndex);
        os.println(',');
        // Optional fields print only when present, and each of their lines ends in a comma because
        // portID always follows.
        if (shelfID != null) {
            for (ii=0;ii<ind+2;++ii) os.print(' ');
            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subSlotID != null) {
            for (ii=0;ii<ind+2;++ii) os.print(' ');
            os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        } 
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println();
        for (ii=0;ii<ind;++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString() {
        //- Print into an in-memory stream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
