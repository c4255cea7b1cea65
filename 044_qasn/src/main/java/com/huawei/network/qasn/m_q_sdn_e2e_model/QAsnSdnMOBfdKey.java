/*
 * Holds a record of two integers and three byte strings and converts it to and from an FStruct
 * encoder or decoder as one sequence, with the fields in a fixed order. serialize and deserialize
 * must walk the fields in the same order, because the decoder reads them back by position. print
 * renders an indented text dump, and toString captures that dump into a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnMOBfdKey implements FStruct {
    /**
     * Integer fields start at -1. They keep that value when encoded if never set, and also when
     * the decoder yields no integer for them.
     */
    public int iOID = -1;
    public int iNeID = -1;
    public byte[] strName;
    public byte[] strFdn;
    public byte[] strSn;

    public QAsnSdnMOBfdKey() {
    }

    /**
     * Copies the two ints and allocates new arrays for the three byte strings, so later edits to
     * value's arrays do not reach this object. value and all three of its arrays must be non-null,
     * because their lengths are read.
     */
    public QAsnSdnMOBfdKey(QAsnSdnMOBfdKey value) {
        this.iOID = value.iOID;
        this.iNeID = value.iNeID;
        this.strName = new byte[value.strName.length];
        System.arraycopy(value.strName, 0, this.strName, 0,
                value.strName.length);
        this.strFdn = new byte[value.strFdn.length];
        System.arraycopy(value.strFdn, 0, this.strFdn, 0, value.strFdn.length);
        this.strSn = new byte[value.strSn.length];
        System.arraycopy(value.strSn, 0, this.strSn, 0, value.strSn.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iOID));
        enc.serializeInteger(BigInteger.valueOf(this.iNeID));
        enc.serializeOctetString(this.strName);
        enc.serializeOctetString(this.strFdn);
        enc.serializeOctetString(this.strSn);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the order serialize wrote them. BigInteger.intValue keeps only the low
     * 32 bits, so a decoded 4294967301 becomes 5.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iOID_Opt = dec.deserializeInteger();
        if (null != iOID_Opt) {
            this.iOID = iOID_Opt.intValue();
        }
        BigInteger iNeID_Opt = dec.deserializeInteger();
        if (null != iNeID_Opt) {
            this.iNeID = iNeID_Opt.intValue();
        }
        this.strName = dec.deserializeOctetString();
        this.strFdn = dec.deserializeOctetString();
        this.strSn = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes each field on its own line at indent + 2 spaces and the closing brace at indent
     * spaces, with no newline after the brace, so an enclosing print can append a comma or line
     * break. With indent 2, fields start after 4 spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOID = ");
        os.print(this.iOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(this.iNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strName = ");
        os.print(FStruFormat.convertToString(this.strName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strFdn = ");
        os.print(FStruFormat.convertToString(this.strFdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSn = ");
        os.print(FStruFormat.convertToString(this.strSn));
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
