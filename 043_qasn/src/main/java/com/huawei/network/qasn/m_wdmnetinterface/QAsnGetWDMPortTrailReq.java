/*
 * Encodes, decodes and prints a request made of a userID and a port index list, in that fixed
 * order inside one sequence. The encoder widens userID to BigInteger. The list handles its own
 * encoding, decoding and printing. toString turns print's output into a string.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMPortTrailReq implements FStruct {

    
    //int32
    public int userID = -1;

    
    public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

    
    public QAsnGetWDMPortTrailReq () {}

    
    /**
     * Copy constructor: copies userID and builds a new port list, so the two requests share no
     * list.
     */
    public QAsnGetWDMPortTrailReq (QAsnGetWDMPortTrailReq arg) {
        
            this.userID = arg.userID;
	        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        // The sequence number returned here is handed to finishedBy to close this sequence after
        // the list.
        seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        
	       this.portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        // If the decoder returns null, userID keeps its current value, which is -1 on a new
        // object.
        BigInteger bi = dec.deserializeInteger(); if (null != bi) userID = bi.intValue();
        
        this.portIndexList.deserialize(dec);
    
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented off + 2 spaces. The list is printed with off + 2 so it nests one level
     * deeper. The closing brace sits at off spaces.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("userID = "); 
                os.print(this.userID);
                os.println(',');
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("portIndexList = "); this.portIndexList.print(os, off+2);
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
