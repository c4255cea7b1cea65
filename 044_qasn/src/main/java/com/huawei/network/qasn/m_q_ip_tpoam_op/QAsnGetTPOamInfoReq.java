/*
 * Moves a request with a service key list, a user id and an optional integer flag to and from an
 * Encoder or Decoder stream. Fields go list, id, then the flag, which is written only when
 * non-null under the tag built from (2, 0). deserialize reads in that order and creates the flag
 * only when isNextOptional returns false for that tag.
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

public class  QAsnGetTPOamInfoReq
	implements FStruct
{
	public QAsnTPOamResKeyList	lstServiceKey; 	/*ID:  0*/
	public int	userID=-1; 	/*ID:  1*/
	public Integer poIgnoreRunStatus=null; 	/*OPTIONAL    ID: 0*/
	

	public QAsnGetTPOamInfoReq() { lstServiceKey = new QAsnTPOamResKeyList();
	}

	public QAsnGetTPOamInfoReq(QAsnGetTPOamInfoReq arg) {
		lstServiceKey = new QAsnTPOamResKeyList(arg.lstServiceKey); 
	userID = arg.userID; 
	if(arg.poIgnoreRunStatus!=null){ poIgnoreRunStatus = arg.poIgnoreRunStatus; }
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstServiceKey.serialize(enc); 
		// userID follows the list here, and deserialize reads it in the same position.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if(poIgnoreRunStatus != null) {
		  enc.setNextImplicit(Encoder.buildTag(2, 0)); 
		  enc.serializeInteger(BigInteger.valueOf(poIgnoreRunStatus.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstServiceKey.deserialize(dec); 
		BigInteger bi=dec.deserializeInteger();
		// A null integer leaves userID at its prior value, -1 for a new object; a decoded value
		// beyond int range keeps only its low 32 bits.
		if(null!=bi){userID=bi.intValue(); }
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// Starts at 0 so a present tag with no decoded integer still yields a non-null value.
			poIgnoreRunStatus = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			bi=dec.deserializeInteger();
		if(null!=bi){poIgnoreRunStatus=bi.intValue();}
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lstServiceKey = "); 
		lstServiceKey.print(os, indent + 2);
		os.println(',');
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("userID = "); 
		 os.print(userID); os.println(','); 
		if(poIgnoreRunStatus != null) {
			for(ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
		os.print("poIgnoreRunStatus = "); 
			 os.print(poIgnoreRunStatus.toString());
		os.println();
	}
	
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
		ps.close();
		return baos.toString();
	}
}
