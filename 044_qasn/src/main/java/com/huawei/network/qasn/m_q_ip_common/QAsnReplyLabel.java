/*
 * Holds three arbitrary-size integers for a reply label and encodes them as a SEQUENCE of three
 * INTEGERs with no optional fields. deserialize must read them in the order serialize writes them:
 * labelValue, labelType, then ttl. print and toString give a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply Label
 */
public class QAsnReplyLabel implements FStruct {
    public java.math.BigInteger  labelValue;
    public java.math.BigInteger  labelType;
    public java.math.BigInteger  ttl;


    public QAsnReplyLabel() {
    }


    /**
     * Shares the BigInteger references; BigInteger is immutable, so a field of the copy can only
     * change by reassignment, which does not affect arg.
     */
    public QAsnReplyLabel(QAsnReplyLabel arg) {
        this.labelValue = arg.labelValue;
        this.labelType = arg.labelType;
        this.ttl = arg.ttl;
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(labelValue);
        enc.serializeInteger(labelType);
        enc.serializeInteger(ttl);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Values are kept as BigInteger, so nothing is truncated on decode; each field is replaced
        // by whatever deserializeInteger returns, in the same order serialize wrote them.
        labelValue = dec.deserializeInteger();
        labelType = dec.deserializeInteger();
        ttl = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("labelValue = ");
        // print calls toString on every field, so all three must be set before printing; a
        // default-constructed label throws NullPointerException here.
        os.print(labelValue.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("labelType = ");
        os.print(labelType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("ttl = ");
        os.print(ttl.toString());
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
//end of class QAsnReplyLabel
