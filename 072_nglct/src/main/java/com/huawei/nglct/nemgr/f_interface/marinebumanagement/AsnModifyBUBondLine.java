/*
 * Four-integer bond record naming a source, a sink, a line and a control value, encoded to and
 * decoded from an fstru sequence in declared order.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyBUBondLine implements FStruct {
	public BigInteger srcNeID;
	public BigInteger snkNeID;
	public BigInteger lineId;
	public BigInteger controlPart;
	public AsnModifyBUBondLine() {}
	/**
	 * Copying the references is enough, since BigInteger values cannot change.
	 */
	public AsnModifyBUBondLine(AsnModifyBUBondLine arg) {
		this.srcNeID = arg.srcNeID;
		this.snkNeID = arg.snkNeID;
		this.lineId = arg.lineId;
		this.controlPart = arg.controlPart;
	}
	/**
	 * Field order is the wire contract, because deserialize reads the four integers back
	 * positionally.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(srcNeID);
		enc.serializeInteger(snkNeID);
		enc.serializeInteger(lineId);
		enc.serializeInteger(controlPart);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		srcNeID = dec.deserializeInteger();
		snkNeID = dec.deserializeInteger();
		lineId = dec.deserializeInteger();
		controlPart = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}


	/**
	 * All four fields must be non-null before printing, since toString is called on each.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("srcNeID = ");
		os.print(srcNeID.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("snkNeID = ");
		os.print(snkNeID.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("lineId = ");
		os.print(lineId.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("controlPart = ");
		os.print(controlPart.toString());
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
}
