/*
 * Builds a request with a userID and an optional reqData block, encoded as a sequence whose second
 * element appears only when reqData is non-null. On encode the block goes under the implicit tag
 * from buildTag(0x2, 0). On decode, isNextOptional tests for that same tag; when it reports false,
 * a new QAsnWDME2EResourceReqData is created and read under the same implicit tag. When the block
 * is absent, reqData is left as it was, null on a fresh object. print omits the reqData line when
 * the field is null.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDME2EResourceStatusReq implements FStruct {

    
    //int32
    public int userID = -1;

    

/**
 * Null means absent: serialize writes nothing for it and print skips its line.
 */
public QAsnWDME2EResourceReqData reqData = null;
    
    public QAsnGetWDME2EResourceStatusReq () {}

    
    /**
     * Copy constructor: copies reqData only when the source has one. Otherwise the copy keeps
     * null.
     */
    public QAsnGetWDME2EResourceStatusReq (QAsnGetWDME2EResourceStatusReq arg) {
        
            this.userID = arg.userID;
	        if (arg.reqData != null)
        	{
	          this.reqData = new QAsnWDME2EResourceReqData(arg.reqData);
	        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        
	    
        if (this.reqData != null)
        {
            // The implicit tag is set just before the nested serialize so that it applies to
            // reqData. Encode and decode must use the same tag value.
            enc.setNextImplicit(Encoder.buildTag(0x2, 0));
	       this.reqData.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        BigInteger bi = dec.deserializeInteger(); if (null != bi) userID = bi.intValue();
        
        
	
        // The block is decoded only when isNextOptional reports false for this tag. A fresh object
        // is created first, so decoded data is never merged into an old reqData.
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0)))	
        {
		this.reqData = new QAsnWDME2EResourceReqData();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0));
            this.reqData.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * If reqData is null, the userID line with its trailing comma is the last field line before
     * the brace.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("userID = "); 
                os.print(this.userID);
                os.println(',');
        
            if (this.reqData != null) {
                for (ii = 0; ii < off + 2; ++ii) os.print(' ');
                os.print("reqData = "); this.reqData.print(os, off+2);
                os.println();
            }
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
