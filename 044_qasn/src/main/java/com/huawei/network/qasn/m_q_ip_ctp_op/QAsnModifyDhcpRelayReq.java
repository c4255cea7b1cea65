/*
 * Holds a request made of an integer userID, a QAsnSAPList and an integer bestEffort, and turns it
 * into an encoded sequence and back. serialize and deserialize visit the fields in the same order,
 * userID, list, bestEffort, between opening a sequence and closing it with the number the opening
 * returned. print renders the same fields as indented text, and toString captures that text as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyDhcpRelayReq implements FStruct {

    /**
     * Stays -1 when the decoder yields no integer for this field, because deserialize only assigns
     * on a non-null result.
     */
    public int userID = -1;
    public QAsnSAPList olstDhcpRelayInfo = new QAsnSAPList();
    public int bestEffort = -1;

    public QAsnModifyDhcpRelayReq() {
    }

    public QAsnModifyDhcpRelayReq(QAsnModifyDhcpRelayReq arg) {
        userID = arg.userID;
        // Gives the copy its own list object built from the source's list, instead of sharing one
        // reference with it.
        olstDhcpRelayInfo = new QAsnSAPList(arg.olstDhcpRelayInfo);
        bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed back to finishedBy, so the encoder can close the
        // sequence that the field writes in between fall inside.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        olstDhcpRelayInfo.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(bestEffort));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            // A null result leaves userID at its current value, which is -1 on a fresh object.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                userID = bi.intValue();
        }

        olstDhcpRelayInfo.deserialize(dec);

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                bestEffort = bi.intValue();
        }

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
        os.print("olstDhcpRelayInfo = ");
        olstDhcpRelayInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("bestEffort = ");
        os.print(bestEffort);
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
