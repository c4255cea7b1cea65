/*
 * Carries a user ID together with one IGMP snooping record for a VSI, and moves both through the
 * Encoder and Decoder as a two-field sequence, plus an indented text dump. The field order in
 * serialize, userID and then the nested record, has to match deserialize exactly, because the
 * decoder reads by position. The nested record fills itself in from the same decoder.
 */
package com.huawei.network.qasn.m_q_ip_migrate_op;

import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnMigrateVsiIGMPSnooping;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMigrateVsiIGMPSnoopingReq implements FStruct 
{
	/** 用户ID */
	public int userID;
	/** vsi的igmp信息 */
	public QAsnMigrateVsiIGMPSnooping vsiIgmpSnooping;
	
	public QAsnMigrateVsiIGMPSnoopingReq() 
	{
		userID = -1;
		vsiIgmpSnooping = new QAsnMigrateVsiIGMPSnooping();
	}
	
	public QAsnMigrateVsiIGMPSnoopingReq(QAsnMigrateVsiIGMPSnoopingReq arg) 
	{
		userID = arg.userID;
		vsiIgmpSnooping = new QAsnMigrateVsiIGMPSnooping(arg.vsiIgmpSnooping);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		vsiIgmpSnooping.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int  					seq_nr;
		BigInteger 				bi;
		seq_nr = dec.deserializeSequence();
		
		// A null integer leaves userID unchanged, so a freshly built object still reads -1 after
		// decoding.
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();			
		}
		
		vsiIgmpSnooping.deserialize(dec);
		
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
		os.print("vsiIgmpSnooping = ");
		// The nested record prints with indent + 2 so its lines line up under this sequence's
		// fields, and the closing brace then goes back to the caller's indent.
		vsiIgmpSnooping.print(os, indent + 2);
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
