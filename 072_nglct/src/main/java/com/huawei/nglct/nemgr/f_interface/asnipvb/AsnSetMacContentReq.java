/*
 * Carries a request of three integer identifiers and a MAC content list, handled as one fstru
 * sequence. Encoding writes userID, neID, slotID and then macConList, and decoding reads them in
 * the same order, so the two must change together. print renders each member on its own indented
 * line.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnSetMacContentReq implements FStruct {
	/**
	 * Null after the default constructor. Setting it is a precondition for print, which
	 * dereferences it.
	 */
	public BigInteger userID;
	public BigInteger neID;
	public BigInteger slotID;
	public AsnMacContentList macConList = new AsnMacContentList();

	public AsnSetMacContentReq() {
	}

	/**
	 * The new macConList is a fresh list object, but it holds the same AsnMacContent instances as
	 * arg's list.
	 */
	public AsnSetMacContentReq(AsnSetMacContentReq arg) {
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

	/**
	 * The integers are overwritten. macConList receives decoded entries appended after any it
	 * already holds.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		slotID = dec.deserializeInteger();
		macConList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The list is printed with indent plus two, so its entries land two further spaces in, at
	 * indent plus four.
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
