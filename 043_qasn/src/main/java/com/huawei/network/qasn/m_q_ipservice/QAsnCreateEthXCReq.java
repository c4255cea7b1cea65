/*
 * Holds a creation request of userID, emsID and a nested xcInfoList, encoded as one sequence in
 * that order. deserialize fills this object in place in the same order serialize wrote, and print
 * and toString render the three fields as indented text.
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
 * 创建ETH交叉的请求信息
 */
public class QAsnCreateEthXCReq implements FStruct {
    public int userID;
    public int emsID;
    public QAsnEthXCInfoList xcInfoList;

    /**
     * The -1 integers remain after deserialize for any integer the decoder returns as null.
     */
    public QAsnCreateEthXCReq() {
        userID = -1;
        emsID = -1;
        xcInfoList = new QAsnEthXCInfoList();
    }

    public QAsnCreateEthXCReq(QAsnCreateEthXCReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        xcInfoList = new QAsnEthXCInfoList(arg.xcInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer
        // rather than skipped.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));

        xcInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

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

        // The list decodes itself from the current position, so it must be read after both
        // integers, as serialize wrote it.
        xcInfoList.deserialize(dec);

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
        os.print("xcInfoList = ");
        xcInfoList.print(os, indent + 2);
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
     * Closing the PrintStream flushes it into the buffer before the text is read back with the
     * platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
