/*
 * Holds a query request made of an integer userID and a QAsnUniResIDList of port indexes, and
 * encodes it as a sequence or decodes it from one. deserialize reads the fields in the order
 * serialize writes them, userID then the list, so the two must change together. print writes an
 * indented text form, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryDhcpRelayReq implements FStruct {

    public int userID = -1;
    public QAsnUniResIDList portIndexList = new QAsnUniResIDList();

    public QAsnQueryDhcpRelayReq() {
    }

    public QAsnQueryDhcpRelayReq(QAsnQueryDhcpRelayReq arg) {
        userID = arg.userID;
        // Builds a separate list from the source's list, so later changes to one object's list
        // field do not swap the other's.
        portIndexList = new QAsnUniResIDList(arg.portIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        portIndexList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads and closes the sequence in the same shape serialize produces; reading the fields
        // in another order would misassign values.
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                userID = bi.intValue();
        }

        portIndexList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portIndexList = ");
        portIndexList.print(os, indent + 2);
        // The last field ends with a plain newline and no comma, unlike the fields before it.
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
