/*
 * Describes one bond between a source and a sink element by five integers and converts it to and
 * from an fstru sequence in declared order. toString routes print output through an in-memory
 * stream, so the same layout serves logs and string concatenation.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyBUBondDTLine implements FStruct {
	public BigInteger srcNeID;
	public BigInteger snkNeID;
	public BigInteger lineId;
	public BigInteger dtLineId;
	public BigInteger currentStatus;
	public AsnModifyBUBondDTLine() {}
	/**
	 * All five fields are immutable BigIntegers, so sharing the references gives an independent
	 * copy.
	 */
	public AsnModifyBUBondDTLine(AsnModifyBUBondDTLine arg) {
		this.srcNeID = arg.srcNeID;
		this.snkNeID = arg.snkNeID;
		this.lineId = arg.lineId;
		this.dtLineId = arg.dtLineId;
		this.currentStatus = arg.currentStatus;
	}
	/**
	 * The decoder matches fields by position, so any reordering here must be mirrored in
	 * deserialize.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(srcNeID);
		enc.serializeInteger(snkNeID);
		enc.serializeInteger(lineId);
		enc.serializeInteger(dtLineId);
		enc.serializeInteger(currentStatus);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		srcNeID = dec.deserializeInteger();
		snkNeID = dec.deserializeInteger();
		lineId = dec.deserializeInteger();
		dtLineId = dec.deserializeInteger();
		currentStatus = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}


	/**
	 * Each BigInteger must be set, because toString is called on it; a null field throws
	 * NullPointerException partway through the output.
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
		os.print("dtLineId = ");
		os.print(dtLineId.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("currentStatus = ");
		os.print(currentStatus.toString());
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	/**
	 * The dump is captured through a PrintStream over a byte buffer and decoded with the platform
	 * default charset.
	 */
	@Override
	public String toString() {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(bao);
				print(ps);
				return new String(bao.toString());
		}
}
