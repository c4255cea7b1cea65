/*
 * Holds a request made of four integer identifiers, encodes and decodes it as one sequence through
 * the FStruct Encoder and Decoder, and prints it as indented text. serialize writes the fields in
 * declaration order, and deserialize must read them back in that same order because the sequence
 * carries no field names. Each field starts at -1 and keeps that value when the decoder yields
 * null for its slot.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.math.BigInteger;

    public class QAsnGetSTPPortParamReq implements net.quarania.fstru.FStruct {
    public int userID = -1; // INTEGER

    public int neID = -1; // INTEGER
    public int slotID = -1; // INTEGER
    public int vbID = -1; // INTEGER
    public QAsnGetSTPPortParamReq() {
    }

    /**
     * Copies the four ints by value; a null arg throws NullPointerException.
     */
    public QAsnGetSTPPortParamReq(QAsnGetSTPPortParamReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        slotID = arg.slotID;
        vbID = arg.vbID;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        // The returned number names the open sequence and must be passed to finishedBy after the
        // last field so the encoder closes the right one.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(vbID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves the field as it was, -1 on a fresh object. intValue keeps only the
        // low 32 bits, so a decoded 2^32+5 becomes 5.
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            slotID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            vbID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Output opens with a header line and ends on '}' without a newline, so an enclosing printer
     * can add ',' or a line break after it. At indent 0 each field line gets two leading spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("vbID = ");
        os.print(vbID);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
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
