/*
 * Holds four integers and moves them to and from an encoder as one sequence in the order neID,
 * slotID, nodeX, nodeY. deserialize reads the fields in the same order serialize writes them, so
 * reordering only one side would put values into the wrong fields. print writes each field on its
 * own indented line, with a comma after each field except the last.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
public class AsnMarineSignalstreamCpNode implements FStruct {

	public AsnMarineSignalstreamCpNode() {
	}

	public AsnMarineSignalstreamCpNode(AsnMarineSignalstreamCpNode arg) {
		// BigInteger values are immutable, so sharing references with arg is enough for an
		// independent copy.
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.nodeX = arg.nodeX;
		this.nodeY = arg.nodeY;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.slotID);
		enc.serializeInteger(this.nodeX);
		enc.serializeInteger(this.nodeY);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.neID = dec.deserializeInteger();
		this.slotID = dec.deserializeInteger();
		this.nodeX = dec.deserializeInteger();
		this.nodeY = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// With indent 0 and values 1, 2, 3, 4, the output is the header line, then "  neID = 1,"
		// through "  nodeY = 4", then "}" with no trailing newline. Every field must be non-null,
		// since toString is called on each.
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("slotID = ");
		os.print(this.slotID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nodeX = ");
		os.print(this.nodeX.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nodeY = ");
		os.print(this.nodeY.toString());
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public BigInteger		neID;
	public BigInteger		slotID;
	public BigInteger		nodeX;
	public BigInteger		nodeY;

}
