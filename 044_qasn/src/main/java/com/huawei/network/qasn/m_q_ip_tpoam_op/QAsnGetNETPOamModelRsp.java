/*
 * Moves a response holding a model list and an optional error result to and from an Encoder or
 * Decoder stream, and dumps it as text. serialize and deserialize handle the fields in the same
 * order inside one sequence. Both mark the optional result with the tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNETPOamModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  QAsnGetNETPOamModelRsp
	implements FStruct
{
	public QAsnNETPOamModelList	neModelList; 	/*ID:  0*/
	public QAsnErrInfoReturn		oResult; 	/*OPTIONAL    ID: 0*/
	

	public QAsnGetNETPOamModelRsp() {
		neModelList = new QAsnNETPOamModelList();
		 oResult= null;  
	}

	public QAsnGetNETPOamModelRsp(QAsnGetNETPOamModelRsp arg) {
		// The list goes through its own copy constructor instead of being assigned, and arg must
		// not be null.
		neModelList = new QAsnNETPOamModelList(arg.neModelList); 
		if(arg.oResult != null)
			oResult=new QAsnErrInfoReturn(arg.oResult); 
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		neModelList.serialize(enc); 
		if(oResult != null) {
		  enc.setNextImplicit(Encoder.buildTag(2, 0)); 
		  oResult.serialize(enc); 
		}
		// Passing back the number from serializeSequence closes that same sequence.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		neModelList.deserialize(dec); 
		// The result is read only when isNextOptional returns false for the (2, 0) tag; otherwise
		// oResult keeps whatever value it already had.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			oResult = new QAsnErrInfoReturn(); 
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			oResult.deserialize(dec); 
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");

		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("neModelList = "); 
		neModelList.print(os, indent + 2);
		os.println(',');
		if(oResult != null) {
			for(ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
		os.print("oResult = "); 
			oResult.print(os, indent + 2);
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
