/*
 * Moves a request with a user id, OAM info, an iDMType value and an optional poBestEffort integer
 * to and from an Encoder or Decoder stream. The three required fields go in fixed order inside one
 * sequence. The optional one follows only when set, under the tag built from (2, 0), and
 * deserialize reads them back in that same order.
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

public class  QAsnGetTPOamDMResultReq
	implements FStruct
{
	public int	iUserID=-1; 	/*ID:  0*/
	public QAsnTPOamInfo	oamInfo; 	/*ID:  1*/
	public int	iDMType=-1; 	/*ID:  2*/
	public Integer poBestEffort=null; 	/*OPTIONAL    ID: 0*/
	

	public QAsnGetTPOamDMResultReq() { oamInfo = new QAsnTPOamInfo();
	}

	public QAsnGetTPOamDMResultReq(QAsnGetTPOamDMResultReq arg) {
		iUserID = arg.iUserID; 
	oamInfo = new QAsnTPOamInfo(arg.oamInfo); 
		iDMType = arg.iDMType; 
	// Integer is immutable, so sharing the reference with arg is enough; oamInfo instead goes
	// through its copy constructor.
	if(arg.poBestEffort!=null){ poBestEffort = arg.poBestEffort; }
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		oamInfo.serialize(enc); 
		enc.serializeInteger(BigInteger.valueOf(iDMType));
		if(poBestEffort != null) {
		  // The same tag is set by deserialize before it reads this value back, so the two sides
		  // must stay in step.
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
		if(null!=bi){iDMType=bi.intValue(); }
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// Preset to 0 so that a present field whose integer decodes as null ends up 0 rather
			// than null, and print still shows it.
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
		os.print("iDMType = "); 
		 os.print(iDMType); os.println(','); 
		// The optional field is printed last, so it ends with a newline instead of a comma.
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
