/*
 * Holds one fiber-parameter record as a SEQUENCE of an integer, an octet string and an optional
 * list, and moves it to and from the fstru Encoder and Decoder. serialize and deserialize walk the
 * fields in the same fixed order. The optional list uses the tag built from (2, 0) on both sides,
 * so the two methods must change together.
 */
package com.huawei.network.qasn.m_u2000_inventory_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Public class definition for the SEQUENCE QAsnSetFiberPara.
 */
public class QAsnSetFiberPara implements FStruct {

    /**
     * Keeps -1 if deserialize gets a null integer from the decoder.
     */
    public int fiberPhyID = -1;
    public byte[] eolAtten;
    /**
     * Null means absent: serialize then writes nothing for it and print skips its line.
     */
    public QAsnNVSList exAttribList = null;

    public QAsnSetFiberPara() {

    }

    /**
     * Copies eolAtten into a new array, so arg.eolAtten must not be null. exAttribList goes
     * through its own copy constructor only when it is present.
     */
    public QAsnSetFiberPara(QAsnSetFiberPara arg) {
        fiberPhyID = arg.fiberPhyID;
        eolAtten = new byte[arg.eolAtten.length];
        System.arraycopy(arg.eolAtten, 0,
                eolAtten, 0, arg.eolAtten.length);
        if (arg.exAttribList != null) {
            exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(fiberPhyID));
        enc.serializeOctetString(eolAtten);
        if (exAttribList != null) {
            // Set right before the list is written, and deserialize expects this same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits of a value outside the int range.
            fiberPhyID = bi.intValue();
        }

        eolAtten = dec.deserializeOctetString();
        // The list is read only when isNextOptional returns false for the tag. Otherwise
        // exAttribList keeps its earlier value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("fiberPhyID = ");
        os.print(fiberPhyID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("eolAtten = ");
        os.print(net.quarania.util.FStruFormat.convertToString(eolAtten));
        os.println(',');
        if (exAttribList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
            new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
