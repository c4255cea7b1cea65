/*
 * Carries a userID, a buID and an AsnIntList of IDs as one encoded sequence. serialize writes the
 * fields in the order userID, buID, idList, and deserialize reads them back in that same order, so
 * the two methods must stay aligned. print lists the fields with indentation and puts commas after
 * all but the last.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNBUAddAmpReq implements FStruct {
	public BigInteger userID;
	public BigInteger buID;
	public AsnIntList idList;

	/**
	 * buID and userID begin as null. Printing before both are assigned fails on toString with a
	 * NullPointerException.
	 */
	public AsnDeleteASNBUAddAmpReq () { 
		this.idList = new AsnIntList(); 
	}
	public AsnDeleteASNBUAddAmpReq (AsnDeleteASNBUAddAmpReq arg) {
		this.userID = arg.userID;
		this.buID = arg.buID;
		this.idList = new AsnIntList(arg.idList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		enc.serializeInteger (this.userID);
		enc.serializeInteger (this.buID);
		this.idList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fields must be read in exactly the order serialize wrote them. Reading buID before userID
	 * would swap the two values, since both are plain integers.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.buID = dec.deserializeInteger();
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
		os.print("buID = " );
		os.print(this.buID.toString());
		os.println(',');
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("idList = " );
		this.idList.print(os,indent+2);
		// The last field gets a bare newline instead of a comma, and the closing brace then
		// returns to the caller's indent.
		os.println();
		for (ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) { this.print (os, 0); }
} // end class AsnDeleteASNBUAddAmpReq
