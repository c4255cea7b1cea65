/*
 * Wraps an AsnASNReturnList in a one-member sequence for an Encoder or Decoder, and prints it as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNLineRsp implements FStruct {
	public AsnASNReturnList resultList;

	/**
	 * Both constructors create resultList, so the three methods can call it directly unless the
	 * public field is later set to null.
	 */
	public AsnDeleteASNLineRsp () { 
		this.resultList = new AsnASNReturnList(); 
	}
	public AsnDeleteASNLineRsp (AsnDeleteASNLineRsp arg) {
		this.resultList = new AsnASNReturnList(arg.resultList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		this.resultList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * resultList decodes into its existing object between the opening of the sequence and
	 * finishedBy.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		this.resultList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --" );
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("resultList = " );
		this.resultList.print(os,indent+2);
		os.println();
		for (ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) { this.print (os, 0); }
} // end class AsnDeleteASNLineRsp
