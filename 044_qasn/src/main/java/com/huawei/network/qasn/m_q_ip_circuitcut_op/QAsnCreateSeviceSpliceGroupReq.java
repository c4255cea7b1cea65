/*
 * Holds a group-creation request of a user ID and a nested plan list, and moves it through an
 * Encoder or Decoder as one sequence. serialize and deserialize handle the fields in the same
 * order as the ASN.1 layout above, so a reordering in one must be matched in the other. print
 * writes the same fields as indented text, and toString captures that text as a String.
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
 *CreateSeviceSpliceGroup_Req ::= SEQUENCE 
{
	userID	Unsigned32,
	seviceSpliceGroupList	CreateSeviceSplicePlanList
}
*/
public class QAsnCreateSeviceSpliceGroupReq implements FStruct 
{

	/**
	 * Starts at -1 and keeps that value after deserialize when the decoder yields no integer.
	 */
	public int			userID = -1;
	public QAsnCreateSeviceSplicePlanList	seviceSpliceGroupList = new QAsnCreateSeviceSplicePlanList();

	public QAsnCreateSeviceSpliceGroupReq()
	{
		super();
	}

	public QAsnCreateSeviceSpliceGroupReq(QAsnCreateSeviceSpliceGroupReq arg)
	{
		super();
		userID = arg.userID; 
		seviceSpliceGroupList = new QAsnCreateSeviceSplicePlanList(arg.seviceSpliceGroupList); 
	}

	// FStruct
	public void serialize(Encoder enc) throws FStruException 
	{
		// The token returned when the sequence is opened is handed back to finishedBy, so the
		// encoder closes the same sequence after both fields are written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		seviceSpliceGroupList.serialize(enc);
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
		seviceSpliceGroupList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * With indent 0, each field line starts two spaces in, the nested list is printed with indent
	 * 2, and the closing brace sits at column 0 with no newline after it.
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
		os.print("seviceSpliceGroupList = ");
		seviceSpliceGroupList.print(os, indent + 2);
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
