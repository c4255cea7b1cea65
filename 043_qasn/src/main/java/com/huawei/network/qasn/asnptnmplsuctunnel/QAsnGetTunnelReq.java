/*
 * Holds a request of a userID integer and a tunnel service ID list, and converts it to and from
 * one SEQUENCE through the fstru Encoder and Decoder. Encoding and decoding both go userID first
 * and then the list, with no optional member. print writes the two fields inside braces at a given
 * indent, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelReq implements FStruct {

    /**
     * Default -1; deserialize overwrites it only with a non-null decoded integer.
     */
    public int userID = -1;

    public QAsnTunnelServiceIDList iDList = new QAsnTunnelServiceIDList();

    /** Create a new QAsnGetTunnelReq object with default values. */
    public QAsnGetTunnelReq() {
    }

    /**
     * Create a new QAsnGetTunnelReq object from a given QAsnGetTunnelReq object.
     *
     * @param arg the QAsnGetTunnelReq object to get the values from.
     */
    public QAsnGetTunnelReq(QAsnGetTunnelReq arg) {
        // Copies userID by value and rebuilds iDList through its copy constructor; arg must not be
        // null.
        userID = arg.userID;
        iDList = new QAsnTunnelServiceIDList(arg.iDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The SEQUENCE is open from here until finishedBy receives this number after iDList.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        iDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // If bi is null, userID keeps its prior value. Otherwise intValue takes the low 32 bits of
        // the decoded number.
        if (null != bi)
            userID = bi.intValue();
        iDList.deserialize(dec);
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
        // With indent 4, for example, field lines start with six spaces and the closing brace with
        // four.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDList = ");
        iDList.print(os, indent + 2);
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
