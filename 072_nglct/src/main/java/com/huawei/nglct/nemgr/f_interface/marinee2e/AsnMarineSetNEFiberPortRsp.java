/*
 * Wraps a single AsnSingleReturn result as a one-field encoded sequence. serialize and deserialize
 * put the result's own encoding between the sequence token and its close. print nests the result's
 * text two spaces deeper than the braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
public class AsnMarineSetNEFiberPortRsp implements FStruct {

	public AsnMarineSetNEFiberPortRsp() {
	}

	public AsnMarineSetNEFiberPortRsp(AsnMarineSetNEFiberPortRsp arg) {
		// The result is rebuilt through AsnSingleReturn's copy constructor rather than shared by
		// reference.
		this.result = new AsnSingleReturn(arg.result);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The int returned when the sequence opens is passed back to finishedBy to close that same
		// sequence.
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Preallocated so that deserialize can decode into it directly.
	 */
	public AsnSingleReturn		result = new AsnSingleReturn();

}
