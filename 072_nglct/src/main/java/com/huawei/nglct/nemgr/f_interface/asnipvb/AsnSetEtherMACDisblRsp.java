/*
 * Holds a reply of a result value followed by a VB unit list, encoded as a single fstru sequence
 * with result first. deserialize reads the members in that same order. print shows them as an
 * indented, labeled block.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnSetEtherMACDisblRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnVBUnitList vbUnitList = new AsnVBUnitList();

	public AsnSetEtherMACDisblRsp() {
	}

	/**
	 * Uses each member's copy constructor, so the copy gets its own result and list objects.
	 */
	public AsnSetEtherMACDisblRsp(AsnSetEtherMACDisblRsp arg) {
		result = new AsnSingleReturn(arg.result);
		vbUnitList = new AsnVBUnitList(arg.vbUnitList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// Opening and closing the sequence around both members keeps them grouped as one encoded
		// value.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		vbUnitList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		vbUnitList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The closing brace is printed without a newline, so an enclosing print can follow it with a
	 * comma.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("vbUnitList = ");
		vbUnitList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
