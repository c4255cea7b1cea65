/*
 * Carries two octet-string fields around an int and moves them through an Encoder or Decoder as
 * one SEQUENCE. serialize writes columnName, type and value in the same order that deserialize
 * reads them, which keeps both sides aligned. The print methods render the same fields as indented
 * text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAddiInfo implements FStruct
{   


	
	public byte[] columnName = null;
	
	
	
	
	/**
	 * -1 marks a type that was never set; deserialize leaves it in place when the decoded integer
	 * is null.
	 */
	public int type = -1;
	
	
	
	
	public byte[] value = null;
	
    

	
	public QAsnAddiInfo()
	{
	}

	
	/**
	 * Deep-copies both byte arrays so the copy and arg can be changed apart; arg.columnName and
	 * arg.value must be non-null or reading their length throws.
	 */
	public QAsnAddiInfo(QAsnAddiInfo arg)
	{
		columnName = new byte[arg.columnName.length];
		System.arraycopy(arg.columnName, 0, columnName, 0, arg.columnName.length);
		type = arg.type;
		value = new byte[arg.value.length];
		System.arraycopy(arg.value, 0, value, 0, arg.value.length);
	}

	
	public void serialize(Encoder enc) throws FStruException
    {
		// The number returned here opens the SEQUENCE and must be handed back to finishedBy after
		// the last field to close it.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(columnName);
		enc.serializeInteger(BigInteger.valueOf(type));
		enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }

	
	public void deserialize(Decoder dec) throws FStruException
    {
		int seq_nr = dec.deserializeSequence();
		columnName = dec.deserializeOctetString();
		BigInteger bi = dec.deserializeInteger();
		// A null integer keeps the current type, so a reused object can carry over an older value.
		if(null != bi)
			type = bi.intValue();
		value = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
    }
	
	
    /**
     * Writes the header line, then each field on its own line at indent+2 spaces, then the closing
     * brace at indent spaces with no trailing newline, so an enclosing print can put a comma right
     * after it.
     */
    public void print(java.io.PrintStream os, int indent)
    {
    	os.println("{ -- SEQUENCE --"); 
    	for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
    	os.print("columnName = ");
    	os.print(FStruFormat.convertToString(columnName));
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("type = ");
		os.print(type);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("value = ");
		os.print(FStruFormat.convertToString(value));
        os.println();
        for (int ii=0; ii< indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
  
    
    public void print(java.io.PrintStream os)
    {
    	print(os, 0);
    }
    
 
    /**
     * Routes print into an in-memory buffer; closing the PrintStream flushes it before the bytes
     * become a String in the platform charset.
     */
    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	java.io.PrintStream ps = new java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
