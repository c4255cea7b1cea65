/*
 * Encodes, decodes and prints a request holding a userID and two lists, pathIndexList and the
 * layer-rate levelList. Both directions go userID, pathIndexList, levelList inside one sequence.
 * serializeSequence or deserializeSequence opens it, and finishedBy closes it with the same
 * sequence number. The nested lists encode, decode and print themselves. print passes them off + 2
 * so they indent one level deeper than this structure.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndexList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Get Trail ID by TP Req
 */
public class QAsnGetTrailIDByTPReq implements FStruct {

    
    //int32
    public int userID = -1;

    
    public QAsnPathIndexList pathIndexList = new QAsnPathIndexList();
    public QAsnLayerRateList levelList = new QAsnLayerRateList();

    
    public QAsnGetTrailIDByTPReq () {}

    
    /**
     * Copy constructor: copies userID and builds new list objects, so changing a list in the copy
     * leaves the source untouched.
     */
    public QAsnGetTrailIDByTPReq (QAsnGetTrailIDByTPReq arg) {
        
            this.userID = arg.userID;
	        this.pathIndexList = new QAsnPathIndexList(arg.pathIndexList);
	        this.levelList = new QAsnLayerRateList(arg.levelList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        
        // The int is widened to BigInteger because the encoder takes integers only in that form.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        
	       this.pathIndexList.serialize(enc);
	       this.levelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        // If the decoder yields no integer, userID keeps its current value, which is -1 on a fresh
        // object.
        BigInteger bi = dec.deserializeInteger(); if (null != bi) userID = bi.intValue();
        
        this.pathIndexList.deserialize(dec);
        this.levelList.deserialize(dec);
    
        dec.finishedBy(seq_nr);
    }

    /**
     * The userID and pathIndexList lines end with commas. The levelList line, being last, does
     * not.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
        for (ii = 0; ii < off + 2; ++ii) os.print(' ');
        os.print("userID = "); 
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < off + 2; ++ii) os.print(' ');
        os.print("pathIndexList = "); this.pathIndexList.print(os, off+2);
        os.println(',');
        for (ii = 0; ii < off + 2; ++ii) os.print(' ');
        os.print("levelList = "); this.levelList.print(os, off+2);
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
