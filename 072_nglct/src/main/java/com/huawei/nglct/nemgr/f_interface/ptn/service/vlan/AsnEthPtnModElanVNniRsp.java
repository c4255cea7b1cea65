/*
 * Holds the reply to an ELAN VNNI change: a return result and a VNNI list, both mandatory.
 * serialize and deserialize process result and then elanVNniList inside one sequence. That
 * sequence is opened by serializeSequence or deserializeSequence and closed by finishedBy with the
 * number those returned. print and its indent-0 overload render the same two members as text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNIList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnModElanVNniRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnEthPtnVNNIList elanVNniList = new AsnEthPtnVNNIList();

	public AsnEthPtnModElanVNniRsp() {
	}

	/**
	 * New result and list objects are built from arg's through their copy constructors, so the
	 * copy does not share these member objects with arg.
	 */
	public AsnEthPtnModElanVNniRsp(final AsnEthPtnModElanVNniRsp arg) {
		result = new AsnSingleReturn(arg.result);
		this.elanVNniList = new AsnEthPtnVNNIList(arg.elanVNniList);
	}

	
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		result.serialize(enc);

		elanVNniList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);

		this.elanVNniList.deserialize(dec);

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
		os.print("elanVNniList = ");
		elanVNniList.print(os, indent + 2);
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
