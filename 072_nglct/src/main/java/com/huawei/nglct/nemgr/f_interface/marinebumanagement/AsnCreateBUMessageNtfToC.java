/*
 * Wraps one AsnMarineBUForTOPO record as a one-field sequence, handing encoding, decoding and
 * printing on to it. The copy constructor builds a fresh record from the source's record.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateBUMessageNtfToC implements FStruct {
	// <SEQUENCE>
	public AsnMarineBUForTOPO buInfo = new AsnMarineBUForTOPO();
	// </SEQUENCE>

	public AsnCreateBUMessageNtfToC() {
	}

	public AsnCreateBUMessageNtfToC(AsnCreateBUMessageNtfToC arg) {
		this.buInfo = new AsnMarineBUForTOPO(arg.buInfo);// deep copy.
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.buInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decodes into the buInfo object already held, not into a new one, between the sequence
		// open and close calls.
		this.buInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("buInfo = ");
		// Passing indent + 2 lets the nested record indent its own fields one level deeper than
		// this wrapper's.
		buInfo.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
