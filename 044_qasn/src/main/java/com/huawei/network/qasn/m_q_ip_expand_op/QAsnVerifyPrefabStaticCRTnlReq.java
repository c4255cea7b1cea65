/*
 * Holds a request made of a user ID and a tunnel list, and converts it to and from an encoded
 * sequence through the Encoder and Decoder, plus an indented text form. serialize and deserialize
 * must visit the fields in the same order, userID then tunnelList, because neither field carries
 * its own tag.
 */
package com.huawei.network.qasn.m_q_ip_expand_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyPrefabStaticCRTnlReq implements FStruct {
    public int userID;
    public QAsnStaticCRTunnelInfoList tunnelList;

    public QAsnVerifyPrefabStaticCRTnlReq() {
        // deserialize only overwrites userID when the decoder returns a value, so -1 stays if it
        // returns null.
        userID = -1;
        tunnelList = new QAsnStaticCRTunnelInfoList();
    }

    public QAsnVerifyPrefabStaticCRTnlReq(final QAsnVerifyPrefabStaticCRTnlReq arg) {
        userID = arg.userID;
        tunnelList = new QAsnStaticCRTunnelInfoList(arg.tunnelList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed back to finishedBy so that the encoder closes
        // this same sequence.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        tunnelList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            userID = bi.intValue();
        }
        tunnelList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("tunnelList = ");
        tunnelList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
