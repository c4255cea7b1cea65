/*
 * Holds one MAC content entry: three integers plus a result value, handled as a single fstru
 * sequence. serialize and deserialize both walk brgID, port, macCont and then result. Changing
 * that order on only one side breaks decoding of every message that nests this entry. print
 * renders the same members as an indented, labeled block.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnMacContent implements FStruct {
	/**
	 * Null until a caller assigns it or deserialize fills it, and print dereferences it without a
	 * check.
	 */
	public BigInteger brgID;
	public BigInteger port;
	public BigInteger macCont;
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnMacContent() {
	}

	/**
	 * The BigInteger values are shared with arg, which their immutability makes harmless. result
	 * is rebuilt through its own copy constructor.
	 */
	public AsnMacContent(AsnMacContent arg) {
		brgID = arg.brgID;
		port = arg.port;
		macCont = arg.macCont;
		result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(brgID);
		enc.serializeInteger(port);
		enc.serializeInteger(macCont);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		brgID = dec.deserializeInteger();
		port = dec.deserializeInteger();
		macCont = dec.deserializeInteger();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Calls toString on each integer, so an instance with any integer unset throws
	 * NullPointerException. With indent 0, brgID, port and macCont each print at two spaces
	 * followed by a comma, result prints last without one, and the closing brace sits at column
	 * zero.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("brgID = ");
		os.print(brgID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("port = ");
		os.print(port.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("macCont = ");
		os.print(macCont.toString());
		os.println(',');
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
