/*
 * Carries a userID, an rptID and an AsnIntList of IDs, and writes or reads them as one sequence.
 * serialize and deserialize both follow the order userID, rptID, idList, which keeps encoding and
 * decoding in step. print gives each field its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNRPTAmpReq implements FStruct {
	public BigInteger userID;
	public BigInteger rptID;
	public AsnIntList idList;

	/**
	 * rptID and userID start as null. print calls toString on both, so they must be set first.
	 */
	public AsnDeleteASNRPTAmpReq () { 
		this.idList = new AsnIntList(); 
	}
	/**
	 * The BigInteger references are shared because those values are immutable. idList gets a
	 * distinct AsnIntList object built from arg's list.
	 */
	public AsnDeleteASNRPTAmpReq (AsnDeleteASNRPTAmpReq arg) {
		this.userID = arg.userID;
		this.rptID = arg.rptID;
		this.idList = new AsnIntList(arg.idList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		enc.serializeInteger (this.userID);
		enc.serializeInteger (this.rptID);
		this.idList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reading rptID before userID would swap them, since both are plain integers, so this order
	 * must match serialize exactly.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.rptID = dec.deserializeInteger();
		this.idList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * For indent 0 the output is "{ -- SEQUENCE --", then "  userID = …,", "  rptID = …," and "
	 * idList = " with the list text, and finally "}" with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --" );
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("userID = " );
		os.print(this.userID.toString());
		os.println(',');
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("rptID = " );
		os.print(this.rptID.toString());
		os.println(',');
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("idList = " );
		this.idList.print(os,indent+2);
		os.println();
		for (ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) { this.print (os, 0); }
} // end class AsnDeleteASNRPTAmpReq
