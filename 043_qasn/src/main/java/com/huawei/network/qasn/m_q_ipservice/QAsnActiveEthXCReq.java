/*
 * Holds an activation request built from userID, emsID, a nested xcInfoList and an isActive flag,
 * and converts it to and from one encoded sequence. Both directions walk the fields in this same
 * order, with the nested list encoding or decoding itself in place between emsID and isActive, so
 * the decoder reads exactly what the encoder wrote. print turns the fields into indented text and
 * toString returns that text.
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
 * 激活ETH交叉的请求信息
 */
public class QAsnActiveEthXCReq implements FStruct {
    public int userID;
    public int emsID;
    public QAsnEthXCInfoList xcInfoList;
    public int isActive;

    /**
     * The -1 defaults are the values left in place when deserialize finds no integer for a field.
     */
    public QAsnActiveEthXCReq() {
        userID = -1;
        emsID = -1;
        xcInfoList = new QAsnEthXCInfoList();
        isActive = -1;
    }

    public QAsnActiveEthXCReq(QAsnActiveEthXCReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        xcInfoList = new QAsnEthXCInfoList(arg.xcInfoList);
        isActive = arg.isActive;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));

        xcInfoList.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(isActive));

        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are filled in place on this object, so a decoded message overwrites whatever the
     * object held, except integers the decoder reports as null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            emsID = bi.intValue();
        }

        xcInfoList.deserialize(dec);

        bi = dec.deserializeInteger();
        if (null != bi) {
            isActive = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Continues on the caller's current line, indents each field by indent + 2 spaces and the
     * closing brace by indent, and ends without a newline so the caller can append a comma; with
     * indent 0, fields start at column 2.
     */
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
        os.print("xcInfoList = ");
        xcInfoList.print(os, indent + 2);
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

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
