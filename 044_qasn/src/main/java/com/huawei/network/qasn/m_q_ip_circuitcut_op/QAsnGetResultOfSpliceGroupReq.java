/*
 * Frames a result query of a user ID and one plan key as a two-field sequence, in the same order
 * for encoding and decoding. print renders both fields as indented text and toString returns that
 * rendering.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * GetResultOfSpliceGroup_Req ::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 * 	seviceSplicePlanKey	SeviceOrSpliceGroupKey
 * }
 */
public class QAsnGetResultOfSpliceGroupReq implements FStruct 
{

	public int			userID = -1;
	/**
	 * No initial value; remains null until set or decoded.
	 */
	public BigInteger	seviceSplicePlanKey;

	public QAsnGetResultOfSpliceGroupReq()
	{
		super();
	}

	public QAsnGetResultOfSpliceGroupReq(QAsnGetResultOfSpliceGroupReq arg)
	{
		super();
		userID = arg.userID; 
		// The immutable BigInteger key is shared with the source object.
		seviceSplicePlanKey = arg.seviceSplicePlanKey; 
	}

	// FStruct
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(seviceSplicePlanKey);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi )
		{
			userID = bi.intValue();
		}		
		// Whatever the decoder returns, null included, replaces the current key.
		seviceSplicePlanKey = dec.deserializeInteger();
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) 
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("seviceSplicePlanKey = ");
		// Prints "null" while the plan key is still unset.
		os.print(seviceSplicePlanKey);
		// The last field gets a plain newline, so no comma follows the key.
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) 
	{
		print(os, 0);
	}
	
	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps); 
		ps.close();
		return baos.toString();
	}
	
}
