/*
 * Wraps one AsnSingleReturn in an encoded sequence and offers an indented text rendering of it.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNBURsp implements FStruct {
	public AsnSingleReturn result;

	public AsnDeleteASNBURsp () { 
		this.result = new AsnSingleReturn(); 
	}
	/**
	 * The copy gets a new AsnSingleReturn constructed from arg's result rather than sharing the
	 * same object.
	 */
	public AsnDeleteASNBURsp (AsnDeleteASNBURsp arg) {
		this.result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Output with indent 0 is "{ -- SEQUENCE --", then "  result = " and the nested text, then a
	 * newline and "}".
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --" );
		for (ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("result = " );
		this.result.print(os,indent+2);
		os.println();
		for (ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) { this.print (os, 0); }
} // end class AsnDeleteASNBURsp
