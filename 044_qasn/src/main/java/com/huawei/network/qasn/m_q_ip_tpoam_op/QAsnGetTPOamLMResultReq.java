/*
 * Moves a request with a user id, OAM info, an iLMType value and an optional poBestEffort integer
 * to and from an Encoder or Decoder stream, and renders it as text. Required fields are written in
 * declaration order inside one sequence. The optional integer follows only when non-null, under
 * the tag built from (2, 0), and deserialize reads in that same order.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  QAsnGetTPOamLMResultReq
	implements FStruct
{
	/**
	 * Sent as -1 until assigned; decoding leaves it unchanged when no integer comes back.
	 */
	public int	iUserID=-1; 	/*ID:  0*/
	public QAsnTPOamInfo	oamInfo; 	/*ID:  1*/
	public int	iLMType=-1; 	/*ID:  2*/
	public Integer poBestEffort=null; 	/*OPTIONAL    ID: 0*/
	

	public QAsnGetTPOamLMResultReq() { oamInfo = new QAsnTPOamInfo();
	}

	public QAsnGetTPOamLMResultReq(QAsnGetTPOamLMResultReq arg) {
		iUserID = arg.iUserID; 
	// The nested info is rebuilt through its copy constructor; arg must not be null.
	oamInfo = new QAsnTPOamInfo(arg.oamInfo); 
		iLMType = arg.iLMType; 
	if(arg.poBestEffort!=null){ poBestEffort = arg.poBestEffort; }
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		oamInfo.serialize(enc); 
		enc.serializeInteger(BigInteger.valueOf(iLMType));
		if(poBestEffort != null) {
		  enc.setNextImplicit(Encoder.buildTag(2, 0)); 
		  enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi=dec.deserializeInteger();
		if(null!=bi){iUserID=bi.intValue(); }
		oamInfo.deserialize(dec); 
		bi=dec.deserializeInteger();
		// As with iUserID, a value outside int range is cut to its low 32 bits, e.g. -4294967295
		// becomes 1.
		if(null!=bi){iLMType=bi.intValue(); }
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// Set to 0 first, so the field counts as present even if the decoder returns no
			// integer.
			poBestEffort = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			bi=dec.deserializeInteger();
		if(null!=bi){poBestEffort=bi.intValue();}
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iUserID = "); 
		 os.print(iUserID); os.println(','); 
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("oamInfo = "); 
		oamInfo.print(os, indent + 2);
		os.println(',');
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iLMType = "); 
		 os.print(iLMType); os.println(','); 
		if(poBestEffort != null) {
			for(ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
		os.print("poBestEffort = "); 
			 os.print(poBestEffort.toString());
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
