/*
 * Holds a response made of a return result and an integer list, and moves it through the fstru
 * Encoder and Decoder as one sequence. serialize and deserialize handle the two members in the
 * same fixed order, result then slotIDList, so both sides of the exchange must agree on that
 * order. print renders the same members as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetEthMacAddrResRsp implements FStruct {

	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnIntList slotIDList = new AsnIntList();
	
	public AsnEthPtnGetEthMacAddrResRsp() {
	}
	
	/**
	 * Copy constructor builds new member objects through their own copy constructors instead of
	 * sharing arg's instances, so arg must not be null.
	 */
	public AsnEthPtnGetEthMacAddrResRsp(final AsnEthPtnGetEthMacAddrResRsp arg) {
		result = new AsnSingleReturn(arg.result);
		slotIDList = new AsnIntList(arg.slotIDList);
	}

	
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		slotIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		slotIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');	
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slotIDList = ");
		slotIDList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	
	public void print(PrintStream os) {
		print(os, 0);
	}
}
