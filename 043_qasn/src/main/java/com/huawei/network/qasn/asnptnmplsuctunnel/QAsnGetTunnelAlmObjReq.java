/*
 * Holds a request of a userID integer and a tunnel service ID list, and turns it into a SEQUENCE
 * and back through the fstru Encoder and Decoder. serialize and deserialize handle userID first
 * and then iDList, and there is no optional field. print writes them as indented, comma-separated
 * lines, and toString captures that output.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelAlmObjReq implements FStruct {

    /**
     * -1 stays in place until a decoded integer or a copy replaces it.
     */
    public int userID = -1;

    public QAsnTunnelServiceIDList iDList = new QAsnTunnelServiceIDList();

    /** Create a new QAsnGetTunnelAlmObjReq object with default values. */
    public QAsnGetTunnelAlmObjReq() {
    }

    /**
     * Create a new QAsnGetTunnelAlmObjReq object from a given QAsnGetTunnelAlmObjReq object.
     *
     * @param arg the QAsnGetTunnelAlmObjReq object to get the values from.
     */
    public QAsnGetTunnelAlmObjReq(QAsnGetTunnelAlmObjReq arg) {
        // The int is copied by value, and the list through the list's own copy constructor.
        userID = arg.userID;
        iDList = new QAsnTunnelServiceIDList(arg.iDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number is passed to finishedBy after iDList, closing this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        iDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer from the decoder keeps the previous userID; a non-null one is narrowed to
        // int by intValue.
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
        // The comma after userID separates it from iDList, which is always printed last and gets
        // no comma.
        os.println(',');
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
