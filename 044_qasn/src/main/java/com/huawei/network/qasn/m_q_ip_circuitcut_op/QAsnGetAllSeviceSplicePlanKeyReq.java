/*
 * Encodes a request that carries only a user ID, framed as a one-field sequence, and prints it as
 * a short indented block.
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
 * GetAllSeviceSplicePlanKey_Req ::= SEQUENCE 
 * {
 * 	userID	Unsigned32
 * }
 */
public class QAsnGetAllSeviceSplicePlanKeyReq implements FStruct 
{

	/**
	 * -1 marks a value that was neither set nor decoded.
	 */
	public int			userID = -1;

	public QAsnGetAllSeviceSplicePlanKeyReq()
	{
		super();
	}

	public QAsnGetAllSeviceSplicePlanKeyReq(QAsnGetAllSeviceSplicePlanKeyReq arg)
	{
		super();
		userID = arg.userID; 
	}

	// FStruct
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		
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
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		// As the only field, it ends with a plain newline rather than a comma.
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
