/*
 * Holds a user ID and an ANCP migration list, and converts them to and from a two-field sequence
 * through the Encoder and Decoder, with a readable text dump for logs. serialize and deserialize
 * must visit the fields in the same order, userID first and then the list, because the decoder
 * reads by position. The nested list writes and reads its own part inside the same sequence.
 */
package com.huawei.network.qasn.m_q_ip_migrate_op;

import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnMigrateANCPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMigrateANCPReq implements FStruct 
{
	/** 用户ID */
	public int userID;
	/** ANCP迁移信息列表 */
	public QAsnMigrateANCPList pwTmpList;
	
	public QAsnMigrateANCPReq() 
	{
		// A fresh object keeps -1 in userID until a decoded message supplies a non-null integer,
		// since deserialize only overwrites it in that case.
		userID = -1;
		pwTmpList = new QAsnMigrateANCPList();
	}
	
	public QAsnMigrateANCPReq(QAsnMigrateANCPReq arg) 
	{
		userID = arg.userID;
		pwTmpList = new QAsnMigrateANCPList(arg.pwTmpList);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		// The number returned here is passed back to finishedBy to close this same sequence after
		// the last field is written.
		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		pwTmpList.serialize(enc);
		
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
		
		pwTmpList.deserialize(dec);
		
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
		os.print("pwTmpList = ");
		pwTmpList.print(os, indent + 2);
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
