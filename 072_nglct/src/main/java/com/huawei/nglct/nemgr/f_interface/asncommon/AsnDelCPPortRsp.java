/*
 * Pairs a result with a list of failure details, encoded as a SEQUENCE holding the two nested
 * structures in that order. Each method delegates to the matching method of the two members, so
 * the encoding and the text form come from AsnSingleReturn and AsnPortResultList.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelCPPortRsp
implements FStruct {

	/**
	 * Both members start non-null and are not optional, so serialize always writes both.
	 */
	public AsnSingleReturn result       = new AsnSingleReturn();
	public AsnPortResultList failDetail   = new AsnPortResultList();

	public              AsnDelCPPortRsp(){
		super();
	}

	/**
	 * Builds new members through their copy constructors instead of keeping arg's objects.
	 */
	public              AsnDelCPPortRsp(AsnDelCPPortRsp arg){
		super();
		this.result = new AsnSingleReturn(arg.result);
		this.failDetail = new AsnPortResultList(arg.failDetail);
	}

	public void         serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		result.serialize(enc);
		failDetail.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void         deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// Decodes into the existing member objects in the order serialize wrote them.
		result.deserialize(dec);
		failDetail.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Unlike the int-only records, this prints no asn file name header before the sequence.
	 */
	public void         print(PrintStream os, int indent){
		os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("result = ");
		result.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("failDetail = ");
		failDetail.print(os, indent+2);
		os.println();
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}

}
