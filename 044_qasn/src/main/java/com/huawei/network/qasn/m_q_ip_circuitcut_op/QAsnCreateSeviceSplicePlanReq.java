/*
 * Carries a plan-creation request of a user ID and a plan list, written to and read from the
 * Encoder or Decoder as one sequence in the field order given above. The nested list serializes
 * and prints itself inside this sequence, and toString reuses print to build its text.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import com.huawei.network.qasn.m_q_ip_circuitcut_model.QAsnCreateSeviceSplicePlanList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * CreateSeviceSplicePlan_Req	::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 *  seviceSplicePlanList	CreateSeviceSplicePlanList
 * }
 */
public class QAsnCreateSeviceSplicePlanReq implements FStruct 
{

	/**
	 * Defaults to -1 and is only overwritten in deserialize when a non-null integer is decoded.
	 */
	public int			userID = -1;
	public QAsnCreateSeviceSplicePlanList	seviceSplicePlanList = new QAsnCreateSeviceSplicePlanList();

	public QAsnCreateSeviceSplicePlanReq()
	{
		super();
	}

	public QAsnCreateSeviceSplicePlanReq(QAsnCreateSeviceSplicePlanReq arg)
	{
		super();
		userID = arg.userID; 
		// The list is rebuilt through its own copy constructor rather than by sharing the
		// reference.
		seviceSplicePlanList = new QAsnCreateSeviceSplicePlanList(arg.seviceSplicePlanList); 
	}

	// FStruct
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		seviceSplicePlanList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		// userID is read before the list because the encoder writes them in that order.
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi )
		{
			userID = bi.intValue();
		}		
		seviceSplicePlanList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * For indent 4, field lines get 6 spaces, the list is told to indent by 6, and the closing
	 * brace gets 4.
	 */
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
		os.print("seviceSplicePlanList = ");
		seviceSplicePlanList.print(os, indent + 2);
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
