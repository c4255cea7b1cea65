/*
 * Holds a request to add VLAN forward ports: userID, emsID, a nested vlanIndex and a nested
 * forwardPortList, encoded as one sequence. Unlike the activation requests it has no isActive
 * flag, so the sequence ends with the port list. serialize and deserialize must keep the field
 * order identical, and print, its no-indent form and toString share one text layout.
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
 * 增加VLan转发端口的请求信息
 */
public class QAsnAddVLanForwardPortReq implements FStruct {
    public int userID;
    public int emsID;
    public QAsnVLanIndex vlanIndex;
    public QAsnVLanForwardPortList forwardPortList;

    /**
     * Both nested objects are created up front so serialize, deserialize and print can call into
     * them on a fresh request.
     */
    public QAsnAddVLanForwardPortReq() {
        userID = -1;
        emsID = -1;
        vlanIndex = new QAsnVLanIndex();
        forwardPortList = new QAsnVLanForwardPortList();
    }

    public QAsnAddVLanForwardPortReq(QAsnAddVLanForwardPortReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        vlanIndex = new QAsnVLanIndex(arg.vlanIndex);
        forwardPortList = new QAsnVLanForwardPortList(arg.forwardPortList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));

        // Nested structures encode themselves into the open sequence, so their content lies
        // between emsID and the closing finishedBy call.
        vlanIndex.serialize(enc);

        forwardPortList.serialize(enc);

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

        vlanIndex.deserialize(dec);

        forwardPortList.deserialize(dec);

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
        os.print("vlanIndex = ");
        vlanIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("forwardPortList = ");
        forwardPortList.print(os, indent + 2);
        // The last field ends its line without a comma, unlike the fields above it.
        os.println();

        // The closing brace is indented by indent only, one level left of the fields, and printed
        // without a newline.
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
