/*
 * Carries a VLAN activation request as one encoded sequence of userID, emsID, a nested VLAN index
 * list and isActive. serialize and deserialize visit these fields in the same fixed order between
 * opening the sequence and passing its marker to finishedBy, so reordering one side without the
 * other breaks decoding. print renders the fields as indented text, which toString captures.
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
 * 激活VLan的请求信息
 */
public class QAsnActivateVLanReq implements FStruct {
    public int userID;
    public int emsID;
    public QAsnVLanIndexList vlanIndexList;
    public int isActive;

    /**
     * Integers start at -1, and that value survives deserialize for any field the decoder returns
     * null for; the list is created here so a fresh request can be serialized or printed at once.
     */
    public QAsnActivateVLanReq() {
        userID = -1;
        emsID = -1;
        vlanIndexList = new QAsnVLanIndexList();
        isActive = -1;
    }

    /**
     * Builds a new list object from the source's list instead of sharing the reference; a null arg
     * throws NullPointerException.
     */
    public QAsnActivateVLanReq(QAsnActivateVLanReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        vlanIndexList = new QAsnVLanIndexList(arg.vlanIndexList);
        isActive = arg.isActive;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));

        vlanIndexList.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(isActive));

        // Closes the sequence opened above using its marker; every field must be written before
        // this call.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            emsID = bi.intValue();
        }

        vlanIndexList.deserialize(dec);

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
        os.print("vlanIndexList = ");
        vlanIndexList.print(os, indent + 2);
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
