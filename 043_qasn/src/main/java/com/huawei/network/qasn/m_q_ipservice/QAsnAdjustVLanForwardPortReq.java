/*
 * Holds a request to adjust VLAN forward ports made of userID, a nested vbIndex and a nested
 * vlanCreateInfoList, and moves it to and from one encoded sequence. It carries no emsID, so the
 * sequence starts with userID followed directly by the VB index; serialize and deserialize keep
 * this order, and print shows the same three fields.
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
 * 调整VLan转发端口的请求信息
 */
public class QAsnAdjustVLanForwardPortReq implements FStruct {
    public int userID;
    public QAsnVBIndex vbIndex;
    public QAsnVLanCreateInfoList vlanCreateInfoList;

    /**
     * userID stays -1 after deserialize if the decoder returns null for it.
     */
    public QAsnAdjustVLanForwardPortReq() {
        userID = -1;
        vbIndex = new QAsnVBIndex();
        vlanCreateInfoList = new QAsnVLanCreateInfoList();
    }

    /**
     * Copies userID and rebuilds both nested objects from the source's, so the two requests hold
     * separate nested objects.
     */
    public QAsnAdjustVLanForwardPortReq(QAsnAdjustVLanForwardPortReq arg) {
        userID = arg.userID;
        vbIndex = new QAsnVBIndex(arg.vbIndex);
        vlanCreateInfoList = new QAsnVLanCreateInfoList(arg.vlanCreateInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        vbIndex.serialize(enc);

        vlanCreateInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The marker from deserializeSequence is passed to finishedBy after the last nested field
        // is read.
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }

        vbIndex.deserialize(dec);

        vlanCreateInfoList.deserialize(dec);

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
        os.print("vbIndex = ");
        vbIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        // Nested print receives indent + 2 so its own lines sit one level deeper than this
        // struct's fields.
        os.print("vlanCreateInfoList = ");
        vlanCreateInfoList.print(os, indent + 2);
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
