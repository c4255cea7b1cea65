/*
 * Holds a key and two integer route counts, encoded as one SEQUENCE in the fixed order key,
 * maxRouteNum, currRouteNum. deserialize must read in that same order, so any field change has to
 * be made in both methods; print renders an indented text block that toString captures.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrfCurrRouteNum implements FStruct {
    public QAsnUniResID vrfKey;
    /**
     * -1 marks a count not yet set, which a fresh object keeps until decoding supplies a value.
     */
    public int maxRouteNum = -1;
    public int currRouteNum = -1;

    public QAsnVrfCurrRouteNum() {
        vrfKey = new QAsnUniResID();
    }

    public QAsnVrfCurrRouteNum(QAsnVrfCurrRouteNum arg) {
        // The key is rebuilt from arg's key through QAsnUniResID's copy constructor; the two
        // counts are copied by value.
        vrfKey = new QAsnUniResID(arg.vrfKey);
        maxRouteNum = arg.maxRouteNum;
        currRouteNum = arg.currRouteNum;
    }

    public void serialize(Encoder enc) throws FStruException {
        // header
        int seq_nr = enc.serializeSequence();
        // encoding element <QAsnUniResID> vrfKey is mandatory
        vrfKey.serialize(enc);
        // encoding element <INTEGER> maxRouteNum is mandatory
        enc.serializeInteger(BigInteger.valueOf(maxRouteNum));
        // encoding element <INTEGER> currRouteNum is mandatory
        enc.serializeInteger(BigInteger.valueOf(currRouteNum));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // header
        BigInteger tmpvalue;
        int seq_nr = dec.deserializeSequence();

        // decoding element <QAsnUniResID> vrfKey is mandatory
        vrfKey.deserialize(dec);

        // decoding element <INTEGER> maxRouteNum is mandatory
        tmpvalue = dec.deserializeInteger();
        // A null decoded integer leaves the field as it was, -1 on a fresh object; a value outside
        // int range keeps only its low 32 bits, so 2^32+5 becomes 5.
        if (null != tmpvalue) {
            maxRouteNum = tmpvalue.intValue();
        }

        // decoding element <INTEGER> currRouteNum is mandatory
        tmpvalue = dec.deserializeInteger();
        if (null != tmpvalue) {
            currRouteNum = tmpvalue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Field lines are indented indent+2 spaces; at indent 0 a fresh object prints "
        // maxRouteNum = -1," and "  currRouteNum = -1" before the closing brace.
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("vrfKey = ");
        vrfKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("maxRouteNum = ");
        os.print(maxRouteNum);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("currRouteNum = ");
        os.print(currRouteNum);
        os.println();

        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Output goes to an in-memory stream whose bytes are turned into a String with the platform
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
