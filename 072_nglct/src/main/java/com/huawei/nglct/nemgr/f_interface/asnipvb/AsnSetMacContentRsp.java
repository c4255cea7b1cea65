/*
 * Holds a reply of a result value followed by a MAC content list, encoded as one fstru sequence in
 * that order. deserialize mirrors serialize member by member. print writes both members in an
 * indented brace block.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnSetMacContentRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnMacContentList macConList = new AsnMacContentList();

	public AsnSetMacContentRsp() {
	}

	/**
	 * result is copied through its copy constructor. The new list shares its AsnMacContent entries
	 * with arg's list.
	 */
	public AsnSetMacContentRsp(AsnSetMacContentRsp arg) {
		result = new AsnSingleReturn(arg.result);
		macConList = new AsnMacContentList(arg.macConList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		macConList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Decoded entries are appended to macConList, so reusing an instance keeps entries from the
	 * previous decode in front.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		macConList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Labels each member, puts a comma after result, and leaves the closing brace without a
	 * newline.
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
