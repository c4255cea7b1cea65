/*
 * Holds a request made of an integer userID, an optional Integer poBestEffort and a
 * QAsnUniResIDList of keys, and encodes it to or decodes it from a sequence. A null poBestEffort
 * means the field is absent: serialize then skips it, and print leaves it out. When present, it is
 * written and read with an implicit tag built from (2, 0), placed between userID and the list.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySapMacAddrReq implements FStruct {

    public int userID = -1;
    /**
     * null marks the optional field as absent; any non-null value, zero included, is encoded.
     */
    public Integer poBestEffort = null; /* OPTIONAL */
    public QAsnUniResIDList lstSapKey = new QAsnUniResIDList();

    public QAsnQuerySapMacAddrReq() {
    }

    public QAsnQuerySapMacAddrReq(QAsnQuerySapMacAddrReq arg) {
        userID = arg.userID;
        // Copies the Integer only when it is set, so an absent field stays null in the copy.
        if (arg.poBestEffort != null)
            poBestEffort = arg.poBestEffort;
        lstSapKey = new QAsnUniResIDList(arg.lstSapKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        if (poBestEffort != null) {
            // The implicit tag has to be set just before this integer and match the tag
            // deserialize checks, or the reader cannot tell the optional field from the list that
            // follows.
            enc.setNextImplicit(Encoder.buildTag(2, (0)));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }

        lstSapKey.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                userID = bi.intValue();
        }

        // The field is read only when isNextOptional reports false for tag (2, 0); otherwise
        // poBestEffort keeps whatever value it already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a present field whose integer decodes as null still reads back as
            // present, with value 0.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                poBestEffort = bi.intValue();
        }

        lstSapKey.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        // Absent optional fields are left out of the text entirely, rather than printed as null.
        if (poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstSapKey = ");
        lstSapKey.print(os, indent + 2);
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
