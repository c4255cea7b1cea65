/*
 * Packs a user ID, a service type code and a list of PWE3 service entries into one sequence for
 * the Encoder, and rebuilds them from a Decoder in the same order. Both integer fields start at -1
 * and change only when the decoder yields a non-null value, so an absent value leaves -1 in place.
 * print writes each field on its own line at indent + 2 and closes the brace at the caller's
 * indent, and toString reuses that output.
 */
package com.huawei.network.qasn.m_q_ip_migrate_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServiceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyMigratePwe3ServiceReq implements FStruct 
{	
	/** 用户ID */
	public int userID;
	/** 业务属性 */
	public int type;
	/** vpws业务信息列表 */
	public QAsnPwe3ServiceList pwe3InfoList;
	
	public QAsnVerifyMigratePwe3ServiceReq() 
	{
		userID = -1;
		type = -1;
		pwe3InfoList = new QAsnPwe3ServiceList();
	}
	
	public QAsnVerifyMigratePwe3ServiceReq(QAsnVerifyMigratePwe3ServiceReq arg) 
	{
		userID = arg.userID;
		type = arg.type;
		pwe3InfoList = new QAsnPwe3ServiceList(arg.pwe3InfoList);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(type));
		pwe3InfoList.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int  					seq_nr;
		BigInteger 				bi;
		seq_nr = dec.deserializeSequence();
		
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();			
		}
		// bi is reused for the second integer; the reads go by position, so swapping them against
		// serialize's order would put the type into userID.
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			type = bi.intValue();			
		}
		
		pwe3InfoList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("pwe3InfoList = ");
		pwe3InfoList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
