/*
 * Carries a delete request, two integer identifiers plus a QAsnLAGIndex key, and moves it to and
 * from an encoded sequence. The encoder and decoder walk userID, emsID and then lagIndex in
 * matching order, and the nested key writes its own sequence inside this one. print produces an
 * indented text form that toString collects into a String.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelLAGReq implements FStruct {
    public int userID = -1; // INTEGER
    public int emsID = -1; // INTEGER
    /**
     * Always non-null after construction, and its neID and lagID start at -1 until set or decoded.
     */
    public QAsnLAGIndex lagIndex = new QAsnLAGIndex(); 

    public QAsnDelLAGReq() {
        super();
    }

    public QAsnDelLAGReq(QAsnDelLAGReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // Goes through QAsnLAGIndex's copy constructor, so later edits to arg.lagIndex do not
        // reach this copy.
        lagIndex = new QAsnLAGIndex(arg.lagIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        lagIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result means the decoder produced no integer here, and in that case the field
        // keeps whatever value it already had.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            emsID = bi.intValue();
        }
        lagIndex.deserialize(dec);
        // Closes the sequence opened at the start of this method, using the same number that
        // deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    
    /**
     * Each field line is indented by indent+2 spaces and ends with a comma, except the last one,
     * which ends with a plain newline. The closing brace goes back to indent spaces and no newline
     * is written after it.
     */
    public void print(final PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("lagIndex = ");
        lagIndex.print(os,indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
