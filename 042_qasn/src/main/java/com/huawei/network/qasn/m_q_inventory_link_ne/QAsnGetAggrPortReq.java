/*
 * Builds a request for aggregated ports: a user identifier plus a list of NE IDs, encoded as a
 * two-field sequence. serialize always writes userID and then nelst, and deserialize reads them
 * back in that order into this instance. print renders both fields, and toString reuses print.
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

public class QAsnGetAggrPortReq implements FStruct {
    /**
     * The -1 default is what gets sent when no user is set, and it stays -1 if decoding yields no
     * integer.
     */
    public int userID = -1;
    public QAsnNEIDList nelst = new QAsnNEIDList();

    public QAsnGetAggrPortReq() {
    }

    /**
     * nelst is copied into a new list instead of being shared with arg.
     */
    public QAsnGetAggrPortReq(QAsnGetAggrPortReq arg) {
        userID = arg.userID;
        nelst = new QAsnNEIDList(arg.nelst);
    }

    /**
     * Both fields are mandatory and untagged, so their order here must match deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        nelst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * userID changes only when deserializeInteger returns a non-null value. nelst is decoded into
     * the existing list object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = (bi.intValue());
        }
        nelst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID is followed by a comma and nelst by a newline. The closing brace has no newline, so
     * callers can add a separator.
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
        os.print("nelst = ");
        nelst.print(os, indent + 2);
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
