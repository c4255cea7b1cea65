/*
 * Moves a request with an OAM info list, an optional poBestEffort integer and an optional
 * poExAttrList to and from an Encoder or Decoder stream, plus a text dump. Inside one sequence the
 * list comes first. Each optional part is written only when non-null, under tags built from (2, 0)
 * and (2, 1), and deserialize tests for them in that same order.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  QAsnGetTPOamLBResultReq
	implements FStruct
{
	public QAsnTPOamInfoList	oamInfoList; 	/*ID:  0*/
	public Integer poBestEffort=null; 	/*OPTIONAL    ID: 0*/
	public QAsnNVSList poExAttrList=null; 	/*OPTIONAL    ID: 1*/
	

	public QAsnGetTPOamLBResultReq() { oamInfoList = new QAsnTPOamInfoList();
	}

	public QAsnGetTPOamLBResultReq(QAsnGetTPOamLBResultReq arg) {
		oamInfoList = new QAsnTPOamInfoList(arg.oamInfoList); 
	if(arg.poBestEffort!=null){ poBestEffort = arg.poBestEffort; }
	// The attribute list is copied through its own constructor while the Integer, being immutable,
	// is shared.
	if(arg.poExAttrList!=null){ poExAttrList = new QAsnNVSList(arg.poExAttrList); }
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oamInfoList.serialize(enc); 
		if(poBestEffort != null) {
		  enc.setNextImplicit(Encoder.buildTag(2, 0)); 
		  enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		if(poExAttrList != null) {
		  // Its own tag, built from (2, 1), is what deserialize checks to tell whether this list
		  // was sent.
		  enc.setNextImplicit(Encoder.buildTag(2, 1)); 
		  poExAttrList.serialize(enc); 
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oamInfoList.deserialize(dec); 
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			poBestEffort = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			BigInteger bi=dec.deserializeInteger();
		if(null!=bi){poBestEffort=bi.intValue();}
		}
		
		// Checked after the integer, in the order serialize writes them; if neither part is
		// present, both fields keep their prior values.
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
			poExAttrList = new QAsnNVSList(); 
			dec.setNextImplicit(Decoder.buildTag(2, 1)); 
			poExAttrList.deserialize(dec); 
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("oamInfoList = "); 
		oamInfoList.print(os, indent + 2);
		os.println(',');
		if(poBestEffort != null) {
			for(ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
		os.print("poBestEffort = "); 
			 os.print(poBestEffort.toString());
		os.println(',');
	}
		if(poExAttrList != null) {
			for(ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
		os.print("poExAttrList = "); 
			poExAttrList.print(os, indent + 2);
		os.println();
	}
	
		// The closing brace is indented to the caller's level, while fields sit two spaces deeper.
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
