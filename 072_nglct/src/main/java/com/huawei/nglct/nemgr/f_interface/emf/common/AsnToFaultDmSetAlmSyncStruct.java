/*
 * Carries a deprecated request made of a user ID and two integer flags, encoded as one sequence in
 * the order ulUserID, ucInterruptSynFlag, ucRestartSynFlag. serialize and deserialize must keep
 * that order in step. print lists the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnToFaultDmSetAlmSyncStruct implements FStruct {

	public int ulUserID; // INTEGER

	public int ucInterruptSynFlag; // INTEGER

	public int ucRestartSynFlag; // INTEGER

	// default constructor

	public AsnToFaultDmSetAlmSyncStruct() {

	}

	// copy constructor

	public AsnToFaultDmSetAlmSyncStruct(AsnToFaultDmSetAlmSyncStruct arg) {

		// All three fields are ints, so plain assignment gives the copy its own values.
		ulUserID = arg.ulUserID; // INTEGER

		ucInterruptSynFlag = arg.ucInterruptSynFlag; // INTEGER

		ucRestartSynFlag = arg.ucRestartSynFlag; // INTEGER

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(ulUserID); // INTEGER

		enc.serializeInteger(ucInterruptSynFlag); // INTEGER

		enc.serializeInteger(ucRestartSynFlag); // INTEGER

		enc.finishedBy(seq_nr);
	}// end serialize

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// Each read consumes the next integer in the stream, so these assignments only hold if the
		// encoder wrote the fields in exactly this order.
		int seq_nr = dec.deserializeSequence();

		ulUserID = dec.deserializeIntegerAsInt(); // INTEGER

		ucInterruptSynFlag = dec.deserializeIntegerAsInt(); // INTEGER

		ucRestartSynFlag = dec.deserializeIntegerAsInt(); // INTEGER

		// Closes the sequence opened above, matched by the handle that deserializeSequence
		// returned.
		dec.finishedBy(seq_nr);
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnToFaultDmSetAlmSyncStruct --");
		os.println("{ -- SEQUENCE --");

		int ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("ulUserID = ");
		os.print(ulUserID);
		// Every field line but the last ends with a comma; the last field gets a bare newline
		// before the closing brace.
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
