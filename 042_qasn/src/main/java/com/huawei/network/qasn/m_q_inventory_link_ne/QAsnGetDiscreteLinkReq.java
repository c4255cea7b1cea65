/*
 * Builds a request for discrete links: a user identifier plus a list of NE IDs, encoded as a
 * two-field sequence. serialize always writes userID first and neIDList second, and deserialize
 * reads them in the same order, filling this instance in place. print renders both fields with
 * nested indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetDiscreteLinkReq implements FStruct {
    /**
     * Sent as -1 when never assigned, and left at -1 if decoding returns no integer.
     */
    public int userID = -1;
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnGetDiscreteLinkReq() {
    }

    /**
     * Copies neIDList into a new list so that the two requests do not share it.
     */
    public QAsnGetDiscreteLinkReq(QAsnGetDiscreteLinkReq arg) {
        userID = arg.userID;
        neIDList = new QAsnNEIDList(arg.neIDList);
    }

    /**
     * There are no optional fields here, so both values are always written, and the order must
     * stay in step with deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * userID is overwritten only for a non-null decoded integer. intValue keeps only the low 32
     * bits of a larger value.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = (bi.intValue());
        }
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested list is printed at indent + 2 so that its closing brace lines up under the field
     * name.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
