/*
 * Holds an add request that pairs the octet string rmuid with an epCarPolicy list, and converts it
 * to and from one encoded SEQUENCE through the Encoder/Decoder pair. print and toString render the
 * same fields as indented text. Fields are public and mutable, and deserialize fills them in
 * place, so one instance can be reused for several decodes.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnEpCarPolicyQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAddSncCarPolicyReq implements FStruct {
	
	public QAsnEpCarPolicyQosList epCarPolicy ;
	
	public byte[] rmuid;

// Default constructor.
public QAsnAddSncCarPolicyReq() {
		this.epCarPolicy = new QAsnEpCarPolicyQosList() ;
}

	// Copy constructor
	public QAsnAddSncCarPolicyReq(final QAsnAddSncCarPolicyReq type) {
		// The bytes are copied into a new array so the copy never shares rmuid with the source;
		// the source's rmuid must be non-null here.
		this.rmuid = new byte[type.rmuid.length];
		System.arraycopy(type.rmuid, 0, this.rmuid, 0, type.rmuid.length);

		this.epCarPolicy = new QAsnEpCarPolicyQosList(type.epCarPolicy);
	}
	

	public void serialize(Encoder enc)
		throws FStruException {

		// The number returned here must be passed to finishedBy to close this sequence; fields are
		// written in the same order that deserialize reads them.
		int seq_nr = enc.serializeSequence(); 
		enc.serializeOctetString(rmuid); 
		epCarPolicy.serialize(enc);
		
		enc.finishedBy(seq_nr);

	}

	

	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence(); 
		rmuid = dec.deserializeOctetString();
		epCarPolicy.deserialize(dec);
		dec.finishedBy(seq_nr);

	}

	

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("rmuid = ");
		os.print(FStruFormat.convertToString(rmuid));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("epCarPolicy = ");
		epCarPolicy.print(os, indent+2);
		os.println();
	

		for (ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	 

	public void print(PrintStream os) {
		print(os, 0);
	}

	

	public String toString() {
		ByteArrayOutputStream baos;
		PrintStream ps;

		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}
}
