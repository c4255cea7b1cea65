/*
 * Holds a query made of two integer identifiers and a QAsnCPIndexList, and serializes it as a
 * sequence of those three parts in that order. deserialize reads them back in the same order and
 * only overwrites an integer field when the decoder actually yields a value. print writes an
 * indented text rendering, print(os) starts it at indent zero, and toString returns that rendering
 * as a String.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAvailablePortListReq implements FStruct {
    /**
     * Keeps its -1 default through deserialize whenever the decoder returns null for this
     * position.
     */
    public int userID = -1; // INTEGER
    public int emsID = -1; // INTEGER
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList(); 

    public QAsnGetAvailablePortListReq() {
        super();
    }

    public QAsnGetAvailablePortListReq(QAsnGetAvailablePortListReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // Copies the list through QAsnCPIndexList's copy constructor instead of reusing arg's
        // reference.
        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        // The list writes its own nested encoding here, between the two integers and the end of
        // this sequence.
        cpIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A decoder null leaves userID unchanged, so a reused instance can keep a value from an
        // earlier decode.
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
        cpIndexList.deserialize(dec);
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
        os.print("cpIndexList = ");
        cpIndexList.print(os,indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        // The closing brace uses the caller's indent and has no newline, so an enclosing printer
        // can decide what follows it.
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
