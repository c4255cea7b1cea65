/*
 * Holds a create request made of two integer identifiers and a nested QAsnLAGInfo, and turns it
 * into an encoded sequence and back through Encoder and Decoder. serialize and deserialize visit
 * the fields in the same fixed order: userID, then emsID, then lagInfo. That order is what keeps
 * the two sides in step, so any change to one must be made to the other. print renders the same
 * fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateLAGReq implements FStruct {
    /**
     * Starts at -1 and stays there after deserialize if the decoder returns null for this slot
     * instead of an integer.
     */
    public int userID = -1; // INTEGER
    public int emsID = -1; // INTEGER
    public QAsnLAGInfo lagInfo = new QAsnLAGInfo(); 

    public QAsnCreateLAGReq() {
        super();
    }

    public QAsnCreateLAGReq(QAsnCreateLAGReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // A new QAsnLAGInfo is built from arg's, so the copy owns its own instance rather than
        // sharing arg's.
        lagInfo = new QAsnLAGInfo(arg.lagInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        lagInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // BigInteger.intValue keeps only the low 32 bits, so a decoded value outside int range
            // wraps around silently.
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            emsID = bi.intValue();
        }
        lagInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    
    /**
     * With indent 0 the output is "{ -- SEQUENCE --", then "  userID = 5," and "  emsID = 7,",
     * then "  lagInfo = " followed by the nested block, which is printed at indent 2, and finally
     * "}". No newline follows the closing brace, which lets a parent append its own comma.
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
        os.print("lagInfo = ");
        lagInfo.print(os,indent+2);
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
