/*
 * Request made of two plain integers, a user ID and neID, encoded as a two-integer sequence and
 * decoded back in the same order. Both default to -1 and are always written. A null decoded value
 * leaves its field unchanged. The copy constructor copies both ints, and print and toString show
 * them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetUseTunnelIDReq implements FStruct {
    /**
     * -1 stands for "not set" and is encoded as is.
     */
    public int iUserID = -1;

    public int neID = -1;

    public QAsnGetUseTunnelIDReq() {
    }

    public QAsnGetUseTunnelIDReq(QAsnGetUseTunnelIDReq other) {
        iUserID = other.iUserID;
        neID = other.neID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order is user ID then neID on both sides; reordering these lines would swap the two
        // values on decode.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each value is checked for null on its own, so a missing user ID does not block reading
        // neID.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            iUserID = value.intValue();
        }
        BigInteger value1 = dec.deserializeInteger();
        if (null != value1) {
            neID = value1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        // A comma separates the two fields; the last one ends with a plain newline.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory and returns it as a string in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
