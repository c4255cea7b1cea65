/*
 * Holds a request with a userID integer and a list of network element IDs, and writes or reads
 * them as one SEQUENCE through the fstru Encoder and Decoder. Both fields are required and go in
 * the order userID then neIDList in each direction. print shows them as indented lines inside
 * braces, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAvailableTunnelPortReq implements FStruct {

    /**
     * Starts at -1, and deserialize leaves it there if the decoder yields null for the integer.
     */
    public int userID = -1;

    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /** Create a new QAsnGetAvailableTunnelPortReq object with default values. */
    public QAsnGetAvailableTunnelPortReq() {
    }

    /**
     * Create a new QAsnGetAvailableTunnelPortReq object from a given QAsnGetAvailableTunnelPortReq object.
     *
     * @param arg the QAsnGetAvailableTunnelPortReq object to get the values from.
     */
    public QAsnGetAvailableTunnelPortReq(QAsnGetAvailableTunnelPortReq arg) {
        userID = arg.userID;
        // The list is copied through its copy constructor; a null arg throws NullPointerException
        // at the line above.
        neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Keeps the sequence number that finishedBy uses to close the SEQUENCE after neIDList.
        int seq_nr = enc.serializeSequence();
        // Written unconditionally; for example, the default -1 is encoded as a negative integer,
        // not left out.
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a wider decoded integer would wrap around.
        if (null != bi)
            userID = bi.intValue();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        // The nested list prints at indent + 2, and the println after it ends the field line
        // before this object's closing brace.
        neIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /** return a string representation of this objects. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
