/*
 * Carries a request made of an LSP identifier and two TTP index lists, and turns it into and out
 * of one encoded sequence. serialize writes lspID as an integer, then srcTPList, then snkTPList,
 * between serializeSequence and finishedBy. deserialize reads the same three fields in the same
 * order, because the decoder takes them by position. print renders an indented text tree, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailByLspReq implements FStruct {

    
    //int32
    public int lspID = -1;

    
    public QAsnTTPIndexList srcTPList = new QAsnTTPIndexList();

    
    public QAsnTTPIndexList snkTPList = new QAsnTTPIndexList();

    
    public QAsnGetTrailByLspReq () {}

    
    /**
     * Copy constructor: copies lspID and builds new list objects from the source lists, so the
     * copy and the source never hold the same list instance.
     */
    public QAsnGetTrailByLspReq (QAsnGetTrailByLspReq arg) {
        
          this.lspID = arg.lspID;
    
        this.srcTPList = new QAsnTTPIndexList(arg.srcTPList);
        this.snkTPList = new QAsnTTPIndexList(arg.snkTPList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        // The number returned here is passed to finishedBy at the end to close this same sequence.
        seq_nr = enc.serializeSequence();
        
          enc.serializeInteger(BigInteger.valueOf(this.lspID));
    
        this.srcTPList.serialize(enc);
        this.snkTPList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        // A null integer from the decoder leaves lspID as it was, for example -1 on a freshly
        // built request.
        BigInteger bi = dec.deserializeInteger(); if (null != bi) lspID = bi.intValue();
    
        this.srcTPList.deserialize(dec);
        this.snkTPList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * off is the indent of the closing brace. Each field line is indented off + 2 spaces, and
     * nested lists get off + 2, so with off 0 the fields start after two spaces. The closing brace
     * has no newline after it.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("lspID = "); 
                os.print(this.lspID);
                os.println(',');
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("srcTPList = "); this.srcTPList.print(os, off+2);
            os.println(',');
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("snkTPList = "); this.snkTPList.print(os, off+2);
            os.println();
            for (ii = 0; ii < off; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
