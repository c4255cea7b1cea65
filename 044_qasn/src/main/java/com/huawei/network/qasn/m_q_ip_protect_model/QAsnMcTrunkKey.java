/*
 * Holds a key made of an integer id and a nested resource id, encoded as a two-member sequence
 * with neID first and fdn second; deserialize reads them back in that order. print writes both
 * members on indented lines, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMcTrunkKey implements FStruct {
	
	/**
	 * -1 marks an id that was never set or that the decoder did not return.
	 */
	public int neID = -1;
	public QAsnUniResID fdn = new QAsnUniResID();

	/**
	 * Creates a empty structure
	 */
	public QAsnMcTrunkKey()
	{
	    
	}
	    
	/**
	 * Copy Constructor
	 * @param originalObject - Source structure
	 */
	public QAsnMcTrunkKey(QAsnMcTrunkKey originalObject)
	{
	    this.neID = originalObject.neID;
	    // fdn goes through its own copy constructor, so the copy does not share it with the
	    // source.
	    this.fdn = new QAsnUniResID(originalObject.fdn);
	    
	}
	

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        
            enc.serializeInteger(BigInteger.valueOf(this.neID));
        
        
        this.fdn.serialize(enc);
        
        enc.finishedBy(seq_nr);
        return;
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        
        BigInteger temp1 = dec.deserializeInteger();
        // A null integer leaves neID as it was; a value wider than 32 bits keeps only its low 32
        // bits.
        if(null!=temp1)
            this.neID = temp1.intValue();
        
        
        this.fdn.deserialize(dec);
        
        
        dec.finishedBy(seq_nr);
        return;
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("fdn = ");
        this.fdn.print(os, indent+2);
        // fdn is the last member, so its line ends without a comma.
        os.println();
        
        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
        return;
    }
    
    public void print(PrintStream os)
    {
        this.print(os, 0);
        return;
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    
}
