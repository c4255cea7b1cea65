/*
 * Holds one QoS policy record of four ints and three byte arrays and moves it through the fstru
 * Encoder and Decoder as a SEQUENCE whose field order is fixed by serialize and deserialize. The
 * default constructor sets each int to -1 but leaves the byte arrays null. The copying constructor
 * duplicates the arrays, and deserialize replaces them with what the decoder returns. print writes
 * one labelled line per field, passing the byte arrays through FStruFormat.convertToString, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnQosPolicyBase implements FStruct {

    public int iAttachOID;
    /**
     * These three arrays are encoded as OCTET STRINGs and start out null on a default-constructed
     * instance.
     */
    public byte[] strGlobalID;
    public byte[] strLocalID;
    public byte[] strPolicyName;
    public int iDirection;
    public int iPolicyType;
    public int iOperBit;




    public QAsnSdnQosPolicyBase() {
        super();
        iAttachOID = -1;
        iDirection = -1;
        iPolicyType = -1;
        iOperBit = -1;
    }


    /**
     * Each byte array is copied into a newly allocated array, so later changes to arg's bytes do
     * not reach this copy. arg's three arrays must be non-null, because reading their length would
     * otherwise throw a NullPointerException.
     */
    public QAsnSdnQosPolicyBase(QAsnSdnQosPolicyBase arg) {
        super();
        iAttachOID = arg.iAttachOID;
        strGlobalID = new byte[arg.strGlobalID.length];
        System.arraycopy(arg.strGlobalID, 0, strGlobalID, 0, arg.strGlobalID.length);
        strLocalID = new byte[arg.strLocalID.length];
        System.arraycopy(arg.strLocalID, 0, strLocalID, 0, arg.strLocalID.length);
        strPolicyName = new byte[arg.strPolicyName.length];
        System.arraycopy(arg.strPolicyName, 0, strPolicyName, 0, arg.strPolicyName.length);
        iDirection = arg.iDirection;
        iPolicyType = arg.iPolicyType;
        iOperBit = arg.iOperBit;
    }


    /**
     * The write order here is the wire order that deserialize reads back; the octet strings sit
     * between iAttachOID and iDirection.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iAttachOID));
        enc.serializeOctetString(strGlobalID);
        enc.serializeOctetString(strLocalID);
        enc.serializeOctetString(strPolicyName);
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(BigInteger.valueOf(iPolicyType));
        enc.serializeInteger(BigInteger.valueOf(iOperBit));
        enc.finishedBy(seq_nr);
    }


    /**
     * Ints are read through BigInteger.intValue, which keeps only the low 32 bits. A null integer
     * leaves the field's current value, -1 on a new object. The three arrays are assigned the
     * decoder's result directly, with no copy or null check.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iAttachOID = bi.intValue();
        }

        strGlobalID = dec.deserializeOctetString();
        strLocalID = dec.deserializeOctetString();
        strPolicyName = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if (null != bi) {
            iDirection = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iPolicyType = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iOperBit = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }


    /**
     * Uses the same layout as the other records: a header line, fields indented by indent+2 with
     * commas on all but the last, and the closing brace at indent spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iAttachOID = "); os.print(iAttachOID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("strGlobalID = "); os.print(FStruFormat.convertToString(strGlobalID));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("strLocalID = "); os.print(FStruFormat.convertToString(strLocalID));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("strPolicyName = "); os.print(FStruFormat.convertToString(strPolicyName));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iDirection = "); os.print(iDirection);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iPolicyType = "); os.print(iPolicyType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iOperBit = "); os.print(iOperBit);
        os.println();
        for (int ii=0; ii<indent; ii++)  { os.print(' '); }
        os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream            ps   = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
