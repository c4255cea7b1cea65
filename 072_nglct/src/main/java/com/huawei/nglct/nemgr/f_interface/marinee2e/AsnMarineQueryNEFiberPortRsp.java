/*
 * Response with a result block and a port list, encoded as one sequence with the result first and
 * the list second. Both constructors create both members, because deserialize fills them in place
 * through their own deserialize methods. Printing nests each member two spaces deeper inside a
 * SEQUENCE brace pair.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 *
 */

@Deprecated
public class AsnMarineQueryNEFiberPortRsp implements FStruct {
	public AsnSingleReturn result;
	public ASNMarineFiberPortList portList;

	public AsnMarineQueryNEFiberPortRsp() {
		this.result = new AsnSingleReturn();
		this.portList = new ASNMarineFiberPortList();
	}

	/**
	 * Each member comes from its own copy constructor applied to arg's member; arg must not be
	 * null.
	 */
	public AsnMarineQueryNEFiberPortRsp(AsnMarineQueryNEFiberPortRsp arg) {
		this.result = new AsnSingleReturn(arg.result);
		this.portList = new ASNMarineFiberPortList(arg.portList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		this.portList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The result must be read before the port list, matching the order in which serialize
		// writes them.
		this.result.deserialize(dec);
		this.portList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portList = ");
		this.portList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
