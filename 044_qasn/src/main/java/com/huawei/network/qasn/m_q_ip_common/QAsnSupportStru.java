/*
 * Holds a record of six int fields plus an optional BigInteger shelfID and an optional Integer
 * subSlotID, and encodes it as a SEQUENCE of INTEGERs. The two optional fields carry implicit tags
 * (2, 0) and (2, 1) and are left out when null. deserialize reads the same fields in the same
 * order, turning each required INTEGER into an int through BigInteger.intValue. print and toString
 * give a readable dump that skips absent optionals.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSupportStru implements FStruct {
    /**
     * -1 marks each int field as unset; serialize always writes it, so an unset field still goes
     * out as -1.
     */
    public int               serialID = -1;
    public int               neID = -1;
    /**
     * null means absent for shelfID and subSlotID, the only two fields that can be left out of the
     * encoding.
     */
    public java.math.BigInteger shelfID = null;
    public int               slotID = -1;
    public Integer           subSlotID = null;
    public int               portID = -1;
    public int               funcID = -1;
    public int               isSupport = -1;


    public QAsnSupportStru() {
    }


    /**
     * Copies every field; BigInteger and Integer are immutable, so the shared references cannot be
     * altered through either object.
     */
    public QAsnSupportStru(QAsnSupportStru arg) {
        serialID = arg.serialID;
        neID = arg.neID;
        if (arg.shelfID != null) {
            shelfID = arg.shelfID;
        }
        slotID = arg.slotID;
        if (arg.subSlotID != null) {
            subSlotID = arg.subSlotID;
        }
        portID = arg.portID;
        funcID = arg.funcID;
        isSupport = arg.isSupport;
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(serialID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        // Optional fields sit between required ones, so the implicit tags (2, 0) and (2, 1) are
        // what let the decoder tell whether shelfID or subSlotID comes next or the following
        // required INTEGER does.
        if (shelfID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(shelfID);
        }
        enc.serializeInteger(BigInteger.valueOf(slotID));
        if (subSlotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(funcID));
        enc.serializeInteger(BigInteger.valueOf(isSupport));
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // serialID
        java.math.BigInteger bi = dec.deserializeInteger();
        // intValue keeps the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1; a null
        // result leaves the field at its current value, -1 on a fresh record.
        if (null != bi) {
            serialID = bi.intValue();
        }
        // neID
        bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // shelfID keeps the full BigInteger, so unlike the int fields it is never truncated.
            shelfID = dec.deserializeInteger();
        }
        // slotID
        bi = dec.deserializeInteger();
        if (null != bi) {
            slotID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 before reading, so once the tag is seen subSlotID is non-null even if
            // deserializeInteger returns null: the result is then 0, not null.
            subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                // Autoboxing wraps the truncated int in an Integer.
                subSlotID = bi.intValue();
            }
        }
        // portID
        bi = dec.deserializeInteger();
        if (null != bi) {
            portID = bi.intValue();
        }
        // funcID
        bi = dec.deserializeInteger();
        if (null != bi) {
            funcID = bi.intValue();
        }
        // isSupport
        bi = dec.deserializeInteger();
        if (null != bi) {
            isSupport = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }


    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("serialID = ");
        os.print(serialID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("neID = ");
        os.print(neID);
        os.println(',');
        // Optional fields print only when non-null, so a record without shelfID goes straight from
        // the neID line to the slotID line.
        if (shelfID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }    os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subSlotID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }    os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("funcID = ");
        os.print(funcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("isSupport = ");
        os.print(isSupport);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }    os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
//end of class QAsnSupportStru
