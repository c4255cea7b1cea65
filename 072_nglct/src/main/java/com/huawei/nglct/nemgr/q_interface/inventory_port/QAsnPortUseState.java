/*
 * Holds a port index plus an integer fiber flag, and moves them through an fstru Encoder/Decoder
 * as one two-field sequence. `print` renders the same fields as indented text. `serialize` and
 * `deserialize` must visit `portIndex` and then `isFiberAvail` in the same order, and each closes
 * the sequence with the number its opening call returned.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortUseState implements FStruct {

	/* Attributes: */
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	public int isFiberAvail;

	/* Methods: */
	public QAsnPortUseState() {
	}

	/**
	 * Builds a new `QAsnPortIndex` from `arg`'s, so the two objects hold distinct index instances
	 * rather than one shared reference.
	 */
	public QAsnPortUseState(QAsnPortUseState arg) {
		portIndex = new QAsnPortIndex(arg.portIndex);
		isFiberAvail = arg.isFiberAvail;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeInteger(isFiberAvail);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		isFiberAvail = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The header lines are not indented because a caller has already printed "name = " on the
	 * current line. The closing brace has no newline so an enclosing print can follow it with a
	 * comma or a line break.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPortUseState --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isFiberAvail = ");
		os.print(isFiberAvail);
		os.println();

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
