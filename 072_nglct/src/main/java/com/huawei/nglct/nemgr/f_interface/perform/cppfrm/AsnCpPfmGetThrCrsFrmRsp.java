/*
 * Holds one frame of a threshold-crossing response: a result code, buffer ID, count, position and
 * the threshold records, with no monitored-object list. Encoding and decoding use one fixed member
 * order with no optional parts, and print renders the members as indented text. The
 * AsnCpPfmDataInterface getters narrow each integer to int, return the record list itself and
 * answer null for the monitored-object list.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmGetThrCrsFrmRsp implements FStruct, AsnCpPfmDataInterface {
	public BigInteger result;
	public BigInteger bufID;
	public BigInteger count;
	public BigInteger pos;
	public AsnCpPfmThrRecordList thrCrsList = new AsnCpPfmThrRecordList();

	public AsnCpPfmGetThrCrsFrmRsp() {
	}

	/**
	 * BigInteger values are shared as they are immutable; thrCrsList is rebuilt through its copy
	 * constructor.
	 */
	public AsnCpPfmGetThrCrsFrmRsp(AsnCpPfmGetThrCrsFrmRsp arg) {
		this.result = arg.result;

		this.bufID = arg.bufID;
		this.count = arg.count;
		this.pos = arg.pos;
		this.thrCrsList = new AsnCpPfmThrRecordList(arg.thrCrsList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// This member order defines the encoding; deserialize must read in the same order.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.result);
		enc.serializeInteger(this.bufID);
		enc.serializeInteger(this.count);
		enc.serializeInteger(this.pos);
		this.thrCrsList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result = dec.deserializeInteger();
		this.bufID = dec.deserializeInteger();
		this.count = dec.deserializeInteger();
		this.pos = dec.deserializeInteger();
		this.thrCrsList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each integer field must be non-null, since it is printed through toString; the record list
	 * prints at indent + 2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		os.print(this.result.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("bufID = ");
		os.print(this.bufID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("count = ");
		os.print(this.count.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("pos = ");
		os.print(this.pos.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("thrCrsList = ");
		this.thrCrsList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public int getBufferID() {
		// Values past the int range wrap: 2^32 + 9 returns 9.
		return this.bufID.intValue();
	}

	@Override
	public int getCount() {
		return this.count.intValue();
	}

	@Override
	public List getDataList() {
		// Returns the field itself, not a copy.
		return this.thrCrsList;
	}

	@Override
	public int getPos() {
		return this.pos.intValue();
	}

	@Override
	public int getResult() {
		return this.result.intValue();
	}

	@Override
	public List getMoList() {
		// No monitored-object list exists in this response, so callers get null and must check
		// before use.
		return null;
	}
}
