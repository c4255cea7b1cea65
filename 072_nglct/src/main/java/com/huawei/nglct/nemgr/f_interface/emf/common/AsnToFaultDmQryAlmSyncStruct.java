/*
 * Wraps a single integer user ID as a deprecated one-field sequence that can be written to an
 * Encoder, read back from a Decoder and printed as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnToFaultDmQryAlmSyncStruct implements FStruct {

	public int uUserID; // INTEGER

	// default constructor

	public AsnToFaultDmQryAlmSyncStruct() {

	}

	// copy constructor

	public AsnToFaultDmQryAlmSyncStruct(AsnToFaultDmQryAlmSyncStruct arg) {

		uUserID = arg.uUserID; // INTEGER

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The handle from serializeSequence is closed by finishedBy right after the only field, so
		// any added field must go between these two calls and be read in the same place in
		// deserialize.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(uUserID); // INTEGER

		enc.finishedBy(seq_nr);
	}// end serialize

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		uUserID = dec.deserializeIntegerAsInt(); // INTEGER

		dec.finishedBy(seq_nr);
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnToFaultDmQryAlmSyncStruct --");
		os.println("{ -- SEQUENCE --");

		int ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("uUserID = ");
		os.print(uUserID);
		os.println();

		// The closing brace goes at the caller's indent with no newline after it, so the caller
		// decides what follows.
		ii = indent;

		while (ii-- > 0)
			os.print(' ');
		os.print('}');
	}// end print

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}
}
