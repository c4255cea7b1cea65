/*
 * Carries a query request of three integer identifiers and a list of MAC content entries, encoded
 * as one fstru sequence in the order userID, neID, slotID, macConList. deserialize reads them back
 * in that same order, and the list's own methods handle its elements. print writes the members as
 * an indented, labeled block.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnQueryPlaMacConReq implements FStruct {
	/**
	 * Stays null until assigned or decoded, and print requires it to be set.
	 */
	public BigInteger userID;
	public BigInteger neID;
	public BigInteger slotID;
	public AsnMacContentList macConList = new AsnMacContentList();

	public AsnQueryPlaMacConReq() {
	}

	/**
	 * The integers are shared with arg. macConList is a new list object whose entries are the same
	 * instances as arg's.
	 */
	public AsnQueryPlaMacConReq(AsnQueryPlaMacConReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		slotID = arg.slotID;
		macConList = new AsnMacContentList(arg.macConList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(slotID);
		macConList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		slotID = dec.deserializeInteger();
		// The list appends what it decodes, so decoding into a fresh request starts from the empty
		// list created by the field initializer.
		macConList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each integer is turned to text with toString, so a null identifier throws
	 * NullPointerException before the list is printed.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("slotID = ");
		os.print(slotID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("macConList = ");
		macConList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
