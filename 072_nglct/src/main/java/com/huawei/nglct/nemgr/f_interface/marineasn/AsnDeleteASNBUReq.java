/*
 * Carries a userID and an AsnIntList of IDs as one encoded sequence, reading and writing userID
 * first, and renders both as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNBUReq implements FStruct {
	public BigInteger userID;
	public AsnIntList idList;

	/**
	 * userID is left null, so a caller must assign it before print or serialize.
	 */
	public AsnDeleteASNBUReq () { 
		this.idList = new AsnIntList(); 
	}
	public AsnDeleteASNBUReq (AsnDeleteASNBUReq arg) {
		this.userID = arg.userID;
		this.idList = new AsnIntList(arg.idList);
	}

	/**
	 * The sequence holds exactly two members, the integer and then the list, and deserialize
	 * expects them in that order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		enc.serializeInteger (this.userID);
		this.idList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.idList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --" );
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("userID = " );
		os.print(this.userID.toString());
		os.println(',');
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("idList = " );
		// The list prints itself at indent+2 so its inner lines sit one level deeper than this
		// field's label.
		this.idList.print(os,indent+2);
		os.println();
		for (ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) { this.print (os, 0); }
} // end class AsnDeleteASNBUReq
