/*
 * Packs a user ID, a service type code and a list of VPLS VSI entries into one sequence for the
 * Encoder, and reads them back from a Decoder in the same order. Both integers start at -1 and are
 * overwritten only by a non-null decoded value. The nested list encodes and decodes itself in
 * place, after the two integers.
 */
package com.huawei.network.qasn.m_q_ip_migrate_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyMigrateVplsServiceReq implements FStruct 
{	
	/** 用户ID */
	public int userID;
	/** 业务属性 */
	public int type;
	/** vpls业务信息列表 */
	public QAsnVplsVsiList vplsInfoList;
	
	public QAsnVerifyMigrateVplsServiceReq() 
	{
		userID = -1;
		type = -1;
		vplsInfoList = new QAsnVplsVsiList();
	}
	
	public QAsnVerifyMigrateVplsServiceReq(QAsnVerifyMigrateVplsServiceReq arg) 
	{
		userID = arg.userID;
		type = arg.type;
		vplsInfoList = new QAsnVplsVsiList(arg.vplsInfoList);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(type));
		vplsInfoList.serialize(enc);
		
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
			// intValue keeps only the low 32 bits of the decoded integer, so a value outside the
			// int range wraps rather than raising an error.
			userID = bi.intValue();			
		}
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			type = bi.intValue();			
		}
		
		vplsInfoList.deserialize(dec);
		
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
		os.print("vplsInfoList = ");
		vplsInfoList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * print(os, 0) is captured into a byte buffer and returned as a string in the platform default
	 * charset, with no trailing newline.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
