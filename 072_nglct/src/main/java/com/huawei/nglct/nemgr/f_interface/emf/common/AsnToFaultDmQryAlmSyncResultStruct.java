/*
 * Holds a deprecated result record and converts it to and from a coder stream as one sequence. The
 * record is an error object plus two integer flags. serialize and deserialize visit the fields in
 * the same order (errMsg, ucInterruptSynFlag, ucRestartSynFlag), so the two methods must change
 * together. print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnToFaultDmQryAlmSyncResultStruct implements FStruct {

	public AsniFMSError errMsg = new AsniFMSError();

	public int ucInterruptSynFlag; // INTEGER

	public int ucRestartSynFlag; // INTEGER

	// default constructor

	public AsnToFaultDmQryAlmSyncResultStruct() {

	}

	// copy constructor

	public AsnToFaultDmQryAlmSyncResultStruct(AsnToFaultDmQryAlmSyncResultStruct arg) {
		// Builds a new AsniFMSError from arg's error object through its copy constructor, rather
		// than sharing arg's reference.
		errMsg = new AsniFMSError(arg.errMsg);

		ucInterruptSynFlag = arg.ucInterruptSynFlag; // INTEGER

		ucRestartSynFlag = arg.ucRestartSynFlag; // INTEGER

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The handle returned here marks the open sequence and must be passed to finishedBy once
		// all three fields are written.
		int seq_nr = enc.serializeSequence();

		errMsg.serialize(enc);

		enc.serializeInteger(ucInterruptSynFlag); // INTEGER

		enc.serializeInteger(ucRestartSynFlag); // INTEGER

		enc.finishedBy(seq_nr);
	}// end serialize

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// The nested error object is read before the two flags, matching the write order in
		// serialize.
		errMsg.deserialize(dec);

		ucInterruptSynFlag = dec.deserializeIntegerAsInt(); // INTEGER

		ucRestartSynFlag = dec.deserializeIntegerAsInt(); // INTEGER

		dec.finishedBy(seq_nr);
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnToFaultDmQryAlmSyncResultStruct --");
		os.println("{ -- SEQUENCE --");

		// Fields are indented two spaces past the caller's indent: with indent 0, each field line
		// starts with two spaces and the closing brace sits at column 0.
		int ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("errMsg = ");
		errMsg.print(os, indent + 2);
		os.println(',');

		ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("ucInterruptSynFlag = ");
		os.print(ucInterruptSynFlag);
		os.println(',');

		ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("ucRestartSynFlag = ");
		os.print(ucRestartSynFlag);
		os.println();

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
