/*
 * Wraps a single result value in an fstru sequence for a reply. serialize, deserialize and print
 * each handle only that one member, with the sequence marker opened before it and passed back to
 * finishedBy after it.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnSetUnicastRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnSetUnicastRsp() {
	}

	/**
	 * The copy gets its own result through AsnSingleReturn's copy constructor.
	 */
	public AsnSetUnicastRsp(AsnSetUnicastRsp arg) {
		result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is the header line, then "result = " at two spaces followed by the
	 * nested block and a newline, then a closing brace at column zero.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
