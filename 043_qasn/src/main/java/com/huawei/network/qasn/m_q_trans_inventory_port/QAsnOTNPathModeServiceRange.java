/*
 * Pairs an integer workMode with a QAsnOTNPathServiceRangeList and encodes the two as a sequence.
 * Both are written untagged and always present: the integer first, then the list. deserialize must
 * read them back in that same order.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPathModeServiceRange implements FStruct {
	
	public int workMode = -1;
	/**
	 * The list is created when the object is constructed, so serialize, deserialize and print use
	 * it without a null check. Setting it to null from outside would make those calls throw.
	 */
	public QAsnOTNPathServiceRangeList pathServiceRangeList = new QAsnOTNPathServiceRangeList();
	
	public QAsnOTNPathModeServiceRange() {
	}
	
	public QAsnOTNPathModeServiceRange(QAsnOTNPathModeServiceRange arg) {
	    workMode = arg.workMode;
	    // workMode is copied by value, and the list is a new list object built from arg's list.
	    pathServiceRangeList = new QAsnOTNPathServiceRangeList(arg.pathServiceRangeList);
    }
	
	
    public void serialize(Encoder enc) throws FStruException
    {
        
        int seq_nr = enc.serializeSequence();
        
        // There is no presence check or tag for either part. The integer comes first and the list
        // follows directly, matching the read order in deserialize.
        enc.serializeInteger(BigInteger.valueOf(((long)workMode)));
        
        pathServiceRangeList.serialize(enc);
        
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        
        int seq_nr = dec.deserializeSequence();
        
        // A null result leaves workMode at its current value, which is -1 on a new object.
        // intValue keeps only the low 32 bits of larger values.
        BigInteger bi  = dec.deserializeInteger();
        if (null != bi) {
        workMode = bi.intValue();
        }
        // Decodes into the list object that already exists rather than creating a new one.
        pathServiceRangeList.deserialize(dec);
        
        dec.finishedBy(seq_nr);
        
        }
        
        public void print(PrintStream os, int indent)
        {
        
        // Both parts are always printed: workMode with a trailing comma, then the list's own
        // print, then a newline and the indented closing brace.
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("workMode = ");
        os.print(workMode);
        os.println(',');
        
        for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
        os.print("pathServiceRangeList = ");
        pathServiceRangeList.print(os,indent + 2);
        os.println();
        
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
