/*
 * Carries a lookup request of two integer identifiers and a QAsnLAGIndexList of keys, and encodes
 * it as a sequence in the order userID, emsID, lagIndexList. deserialize mirrors that order, so
 * the field sequence in both methods must stay aligned. print lays the fields out as indented
 * text, nesting the list two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLAGReq implements FStruct {
    public int userID = -1; // INTEGER
    public int emsID = -1; // INTEGER
    /**
     * Empty until keys are added, since QAsnLAGIndexList is a Vector of QAsnLAGIndex entries.
     */
    public QAsnLAGIndexList lagIndexList = new QAsnLAGIndexList(); 

    public QAsnGetLAGReq() {
        super();
    }

    public QAsnGetLAGReq(QAsnGetLAGReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // The list object is new, but QAsnLAGIndexList's copy constructor adds arg's elements by
        // reference, so both requests point at the same QAsnLAGIndex objects.
        lagIndexList = new QAsnLAGIndexList(arg.lagIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        lagIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // A decoded value beyond int range is cut down to its low 32 bits by intValue.
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            emsID = bi.intValue();
        }
        // QAsnLAGIndexList.deserialize appends to the list without clearing it, so decoding into a
        // request that already holds entries keeps those entries ahead of the newly decoded ones.
        lagIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    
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
        os.print("lagIndexList = ");
        lagIndexList.print(os,indent+2);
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
