/*
 * Holds the reply to an ELAN VUNI change: a return result followed by a VUNI list, both always
 * present. serialize and deserialize handle the two members in that fixed order within one
 * sequence, pairing the number from serializeSequence or deserializeSequence with finishedBy after
 * the last member. print writes them as indented text, and the one-argument print starts at indent
 * 0.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnModElanVUniRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	
	public AsnEthPtnVUNIList elanVUniList = new AsnEthPtnVUNIList();
	
	public AsnEthPtnModElanVUniRsp() {
	}
	/**
	 * Builds new member objects from arg's through their copy constructors rather than sharing
	 * them.
	 */
	public AsnEthPtnModElanVUniRsp(final AsnEthPtnModElanVUniRsp arg) {
		result = new AsnSingleReturn(arg.result);
		elanVUniList = new AsnEthPtnVUNIList(arg.elanVUniList);
	}

	
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		
		elanVUniList.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		
		elanVUniList.deserialize(dec);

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
		os.print("elanVUniList = ");
		elanVUniList.print(os, indent + 2);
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
