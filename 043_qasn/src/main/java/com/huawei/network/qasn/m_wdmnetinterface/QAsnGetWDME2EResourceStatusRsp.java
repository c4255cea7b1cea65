/*
 * Holds a response made of a mandatory result structure and an optional wdmResStatusList, encoded
 * as one sequence. result is always written first. The list follows only when non-null, and it
 * goes under the implicit tag from buildTag(0x2, 0). Decoding reads result, then asks
 * isNextOptional about that tag; when it reports false, a new list is created and decoded under
 * the same implicit tag. When the list is absent, the field keeps its earlier value, null on a
 * fresh object. print and toString show the list only when it is present.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDME2EResourceStatusRsp implements FStruct {

    
    
    public QAsnSingleReturn result = new QAsnSingleReturn();

    

/**
 * Null stands for "not sent": serialize skips it and print leaves out its line.
 */
public QAsnWDME2EResourceStatusList wdmResStatusList = null;
    
    public QAsnGetWDME2EResourceStatusRsp () {}

    
    /**
     * Copy constructor: always copies result into a new object, but copies the list only when the
     * source has one.
     */
    public QAsnGetWDME2EResourceStatusRsp (QAsnGetWDME2EResourceStatusRsp arg) {
        
            this.result = new QAsnSingleReturn(arg.result);
	        if (arg.wdmResStatusList != null)
        	{
	          this.wdmResStatusList = new QAsnWDME2EResourceStatusList(arg.wdmResStatusList);
	        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        
        this.result.serialize(enc);
        
	    
        if (this.wdmResStatusList != null)
        {
            // The implicit tag must be set right before the list is serialized so that it attaches
            // to the list. The decoder expects exactly this tag.
            enc.setNextImplicit(Encoder.buildTag(0x2, 0));
	       this.wdmResStatusList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        this.result.deserialize(dec);
        
	
        // A new list object is built before decoding, so an earlier list is replaced rather than
        // added to.
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0)))	
        {
		this.wdmResStatusList = new QAsnWDME2EResourceStatusList();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0));
            this.wdmResStatusList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With no list, the output ends with the result line followed by a comma.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("result = "); this.result.print(os, off+2);
            os.println(',');
        
            if (this.wdmResStatusList != null) {
                for (ii = 0; ii < off + 2; ++ii) os.print(' ');
                os.print("wdmResStatusList = "); this.wdmResStatusList.print(os, off+2);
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
