/*
 * Holds one record made of two integers, pathID and currService, plus an optional QAsnNVSList. It
 * encodes them as a sequence: both integers untagged and always present, followed by the list
 * under tag (2,0) only when it is non-null. deserialize reads the parts back in the same order.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPathCurrService implements FStruct {
	
	/**
	 * -1 is the starting value, and it stays -1 when deserialize gets no integer back.
	 */
	public int pathID = -1;
	public int currService = -1;
	public QAsnNVSList nExAttrList = null;
	
	public QAsnOTNPathCurrService() {
	}
	
	/**
	 * The two ints are copied by value. The list is rebuilt with new QAsnNVSList(arg.nExAttrList)
	 * when present, and stays null otherwise.
	 */
	public QAsnOTNPathCurrService(QAsnOTNPathCurrService arg) {
	    pathID = arg.pathID;
	    currService = arg.currService;
	    if(arg.nExAttrList==null)
		{
		    this.nExAttrList = null;
		    }else
		    {
			
		    this.nExAttrList = new QAsnNVSList(arg.nExAttrList);
		   }
    }
	
	
    public void serialize(Encoder enc) throws FStruException
    {
        
        int seq_nr = enc.serializeSequence();
        
        // Each int is widened to long and then wrapped in a BigInteger. Both integers are always
        // written, even when they still hold -1.
        enc.serializeInteger(BigInteger.valueOf(((long)pathID)));
        
        enc.serializeInteger(BigInteger.valueOf(((long)currService)));
        
        if(((nExAttrList) != null))
        {
        	
        enc.setNextImplicit(Encoder.buildTag(2,0));
				
        nExAttrList.serialize(enc);
        	
        }
        
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        
        int seq_nr = dec.deserializeSequence();
        
        // A null result keeps the field's current value. intValue keeps only the low 32 bits, so a
        // decoded value of 2^32 + 5 becomes 5.
        BigInteger bi  = dec.deserializeInteger();
        if (null != bi) {
        pathID = bi.intValue();
        }
        bi  = dec.deserializeInteger();
        if (null != bi) {
        currService = bi.intValue();
        }
        // The tag must be the same (2,0) that serialize uses. When the list is absent, nExAttrList
        // is left unchanged.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
        	
			nExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			
			nExAttrList.deserialize(dec);
			
        	
        }
        
        dec.finishedBy(seq_nr);
        
        }
        
        public void print(PrintStream os, int indent)
        {
        
        // Both integers are always printed with a trailing comma, even when the list is absent.
        // For example, with pathID 3, currService 7 and no list, the output is the header, "
        // pathID = 3,", "  currService = 7," and then "}".
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("pathID = ");
        os.print(pathID);
        os.println(',');
        
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("currService = ");
        os.print(currService);
        os.println(',');
        
        if((nExAttrList != null))
        {
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("nExAttrList = ");
        nExAttrList.print(os,indent + 2);
        os.println();
        }
        
        for(int ii = 0;ii < (indent);ii++) os.print(' ');
        os.print('}');
        }
        
        public void print(PrintStream os)
        {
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
