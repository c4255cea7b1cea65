/*
 * Moves a request holding an OAM info list plus optional poBestEffort and poExAttrList parts to
 * and from an Encoder or Decoder stream, with a readable dump. serialize writes the list, then
 * each optional part only if non-null under its own tag built from (2, 0) or (2, 1), then closes
 * the sequence. deserialize must check and read the parts in that same order.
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

public class  QAsnGetTPOamLTResultReq
	implements FStruct
{
	public QAsnTPOamInfoList	oamInfoList; 	/*ID:  0*/
	public Integer poBestEffort=null; 	/*OPTIONAL    ID: 0*/
	public QAsnNVSList poExAttrList=null; 	/*OPTIONAL    ID: 1*/
	

	public QAsnGetTPOamLTResultReq() { oamInfoList = new QAsnTPOamInfoList();
	}

	public QAsnGetTPOamLTResultReq(QAsnGetTPOamLTResultReq arg) {
		oamInfoList = new QAsnTPOamInfoList(arg.oamInfoList); 
	if(arg.poBestEffort!=null){ poBestEffort = arg.poBestEffort; }
	// The integer reference is shared since Integer is immutable; the attribute list gets a new
	// instance built from arg's.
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
		  enc.setNextImplicit(Encoder.buildTag(2, 1)); 
		  poExAttrList.serialize(enc); 
		}
		// Passing back the number from serializeSequence closes the sequence opened for this
		// request.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oamInfoList.deserialize(dec); 
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// Preset to 0 so that a present tag whose integer decodes as null still leaves a
			// non-null value.
			poBestEffort = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			BigInteger bi=dec.deserializeInteger();
		if(null!=bi){poBestEffort=bi.intValue();}
		}
		
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
			// A fresh list is created only when the (2, 1) part is present, so an absent part
			// leaves any earlier value in place.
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
