/*
 * Pairs two integer identifiers, neID and lagID, into a key that is encoded and decoded as a
 * two-integer sequence, with neID written first. It is nested by the delete request and collected
 * by QAsnLAGIndexList, and both of those call its serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLAGIndex implements FStruct {
    /**
     * -1 is the value for a fresh instance and survives deserialize if the decoder yields null for
     * this slot.
     */
    public int neID = -1; // INTEGER
    public int lagID = -1; // INTEGER

    public QAsnLAGIndex() {
        super();
    }

    /**
     * Both fields are primitives, so this copy shares nothing with arg.
     */
    public QAsnLAGIndex(QAsnLAGIndex arg) {
        neID = arg.neID;
        lagID = arg.lagID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(lagID));
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The two integers must be read in the same order serialize writes them, neID first and
        // then lagID.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            neID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            lagID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    
    public void print(final PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        // lagID is the last field, so it ends with a bare newline instead of a comma before the
        // closing brace.
        os.print("lagID = ");
        os.print(lagID);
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
