/*
 * Holds three integers, cmdID, mainType and subType, and converts them to and from an encoded
 * SEQUENCE in that fixed order, with an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <ul>
 *  <li>序列类型：CmdAttr
 *  <li> 序列元素:<br>
 *  <ul>
 *      <li>cmdID:  INTEGER
 *      <li>mainType:  INTEGER
 *      <li>subType:  INTEGER
 *  </ul>
 *
 *
 */
@Deprecated
public class CmdAttr implements FStruct {
	/**
	 * All three fields default to 0 until they are set or decoded.
	 */
	public int cmdID;
	public int mainType;
	public int subType;

	public CmdAttr() {
	}

	public CmdAttr(CmdAttr arg) {
		this.cmdID = arg.cmdID;
		this.mainType = arg.mainType;
		this.subType = arg.subType;
	}

	public void serialize(Encoder enc) throws FStruException {
		// The field order here must match deserialize, which reads the three integers back in the
		// same positions.
		int seq_nr=enc.serializeSequence();
		enc.serializeInteger(cmdID);
		enc.serializeInteger(mainType);
		enc.serializeInteger(subType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		cmdID=dec.deserializeIntegerAsInt();
		mainType=dec.deserializeIntegerAsInt();
		subType=dec.deserializeIntegerAsInt();
		// finishedBy is given the number from deserializeSequence, matching the sequence opened
		// above.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Example at indent 0 with values 3, 1 and 2: the lines cmdID = 3 and mainType = 1 each end in
	 * a comma, and subType = 2 has none; each is indented two spaces, and the brace follows.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: CmdAttr --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("cmdID = ");
		os.print(this.cmdID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("mainType = ");
		os.print(this.mainType);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("subType = ");
		os.print(this.subType);
		os.println();
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		this.print(os,0);
	}
}
