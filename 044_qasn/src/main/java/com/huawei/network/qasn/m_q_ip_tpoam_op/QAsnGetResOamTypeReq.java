/*
 * Moves a request made of a user id and a resource key list to and from an Encoder or Decoder
 * stream inside one sequence, integer first and list second; print and toString render it as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  QAsnGetResOamTypeReq
	implements FStruct
{
	/**
	 * Sent as -1 if never set, and kept when the decoder yields no integer.
	 */
	public int	iUserID=-1; 	/*ID:  0*/
	public QAsnTPOamResKeyList	lstKey; 	/*ID:  1*/
	

	public QAsnGetResOamTypeReq() { lstKey = new QAsnTPOamResKeyList();
	}

	public QAsnGetResOamTypeReq(QAsnGetResOamTypeReq arg) {
		iUserID = arg.iUserID; 
	lstKey = new QAsnTPOamResKeyList(arg.lstKey); 
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		lstKey.serialize(enc); 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi=dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
		if(null!=bi){iUserID=bi.intValue(); }
		lstKey.deserialize(dec); 
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iUserID = "); 
		 os.print(iUserID); os.println(','); 
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lstKey = "); 
		lstKey.print(os, indent + 2);
		os.println();
		for(ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing flushes the PrintStream, so baos holds the whole dump before it becomes a
		// String.
		ps.close();
		return baos.toString();
	}
}
