/*
 * Carries two integer identifiers, userID and ateqID, plus an AsnIntList of IDs, and writes or
 * reads them as one sequence through an Encoder or Decoder. serialize and deserialize visit
 * userID, ateqID and idList in the same order, so a change to one must be mirrored in the other.
 * print renders the same three fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNATEQFilterReq implements FStruct {
	public BigInteger userID;
	public BigInteger ateqID;
	public AsnIntList idList;

	/**
	 * Only idList is created here. userID and ateqID stay null, so both must be set before print,
	 * because it calls toString on them.
	 */
	public AsnDeleteASNATEQFilterReq () { 
		this.idList = new AsnIntList(); 
	}
	/**
	 * BigInteger values are immutable, so sharing them with arg is harmless. idList becomes a
	 * separate AsnIntList object built from arg's list, and a null arg throws
	 * NullPointerException.
	 */
	public AsnDeleteASNATEQFilterReq (AsnDeleteASNATEQFilterReq arg) {
		this.userID = arg.userID;
		this.ateqID = arg.ateqID;
		this.idList = new AsnIntList(arg.idList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		enc.serializeInteger (this.userID);
		enc.serializeInteger (this.ateqID);
		this.idList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.ateqID = dec.deserializeInteger();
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
		os.print("ateqID = " );
		os.print(this.ateqID.toString());
		os.println(',');
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("idList = " );
		this.idList.print(os,indent+2);
		os.println();
		for (ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) { this.print (os, 0); }
} // end class AsnDeleteASNATEQFilterReq
