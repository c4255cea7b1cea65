/*
 * Holds an element ID and two position integers and encodes them as one sequence in the order
 * neID, posX, posY. deserialize must read in the same order serialize writes, because the fields
 * carry no names on the wire. print writes each value on its own indented line.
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
public class AsnMarineStationNE implements FStruct {

	public AsnMarineStationNE() {
	}

	public AsnMarineStationNE(AsnMarineStationNE arg) {
		// Sharing the BigInteger references gives an independent copy, because BigInteger is
		// immutable.
		this.neID = arg.neID;
		this.posX = arg.posX;
		this.posY = arg.posY;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.posX);
		enc.serializeInteger(this.posY);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.neID = dec.deserializeInteger();
		this.posX = dec.deserializeInteger();
		this.posY = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// With indent 2 and values 7, 10, 20, the lines are "    neID = 7,", "    posX = 10,", "
		// posY = 20" and then "  }". All three fields must be non-null.
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("posX = ");
		os.print(this.posX.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("posY = ");
		os.print(this.posY.toString());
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
	public BigInteger		posX;
	public BigInteger		posY;

}
