/*
 * Holds a VB activation request, made of userID, emsID, one nested vbIndex and an isActive flag,
 * and moves it through an encoded sequence. serialize writes the fields in that order and
 * deserialize reads them back in the same order into this object; print and toString show the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 激活VB的请求信息
 */
public class QAsnActiveVBReq implements FStruct {
    public int userID;
    public int emsID;
    public QAsnVBIndex vbIndex;
    public int isActive;

    public QAsnActiveVBReq() {
        userID = -1;
        emsID = -1;
        // A non-null index from the start lets serialize and print run on a default-built request;
        // the integers stay -1 until set or decoded.
        vbIndex = new QAsnVBIndex();
        isActive = -1;
    }

    /**
     * The index is rebuilt through its own copy constructor rather than shared, so the copy's
     * index is a different object.
     */
    public QAsnActiveVBReq(QAsnActiveVBReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        vbIndex = new QAsnVBIndex(arg.vbIndex);
        isActive = arg.isActive;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));

        vbIndex.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(isActive));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        // A null integer from the decoder is skipped, so the field keeps its earlier value instead
        // of failing.
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            emsID = bi.intValue();
        }

        vbIndex.deserialize(dec);

        bi = dec.deserializeInteger();
        if (null != bi) {
            isActive = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vbIndex = ");
        vbIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isActive = ");
        os.print(isActive);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders through print with indent 0 into a memory buffer; closing the PrintStream flushes
     * it, and the bytes are then decoded with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
