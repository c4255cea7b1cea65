/*
 * Holds two integers and a nested list value, and moves them to and from an encoded sequence
 * through the FStruct encoder and decoder. serialize writes the two integers and then hands the
 * encoder to the nested list, and deserialize reads them back in that same order, so the two
 * methods must change together. print renders an indented text block, which toString captures into
 * a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnAllocateTnlIDPair implements FStruct {
    /**
     * -1 is the value a fresh instance keeps for any integer the decoder returns as null.
     */
    public int        iTunnelID = -1;
    public int        iMatchID = -1;
    public QAsnSdnAllocateTnlIDList lstAutoTnlID = new QAsnSdnAllocateTnlIDList();

    public QAsnSdnAllocateTnlIDPair (
    ) {
    }

    public QAsnSdnAllocateTnlIDPair (
        QAsnSdnAllocateTnlIDPair arg
    ) {
        this.iTunnelID = arg.iTunnelID;
        this.iMatchID = arg.iMatchID;
        // The copy constructor builds a new list object, so the two instances never hold the same
        // list reference.
        this.lstAutoTnlID = new QAsnSdnAllocateTnlIDList(arg.lstAutoTnlID);
    }

    public void serialize (
        Encoder enc) throws FStruException {
        // The number returned when the sequence opens is passed to finishedBy at the end, so the
        // sequence closed is the one opened here.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iTunnelID));
        enc.serializeInteger(BigInteger.valueOf(this.iMatchID));
        this.lstAutoTnlID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize (
        Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iTunnelID = dec.deserializeInteger();
        // A null result leaves the field unchanged; otherwise intValue keeps only the low 32 bits,
        // so 4294967301 becomes 5.
        if(null != iTunnelID) this.iTunnelID = iTunnelID.intValue();
        BigInteger iMatchID = dec.deserializeInteger();
        if(null != iMatchID) this.iMatchID = iMatchID.intValue();
        // The nested list decodes into the object already held here instead of being replaced.
        this.lstAutoTnlID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print (
        java.io.PrintStream os,
        int indentation) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iTunnelID = ");
        os.print(iTunnelID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("iMatchID = ");
        os.print(iMatchID);
        os.println(',');
        for(int ii = 0;ii < indentation + 2;ii++) os.print(' ');
        os.print("lstAutoTnlID = ");
        // The nested list prints at indentation+2 so its lines line up under this sequence's
        // members.
        this.lstAutoTnlID.print(os,indentation+2);
        os.println();
        for(int ii = 0;ii < indentation;ii++) os.print(' ');
        os.print('}');
    }

    public void print (
        java.io.PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
