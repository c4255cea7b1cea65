/*
 * Holds a query reply made of a result value followed by a VBLP list, encoded as one fstru
 * sequence. serialize and deserialize visit result and then vbLPList, and the nested types encode
 * their own contents. print renders both members in that order inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnQueryVBLPAttrRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnVBLPList vbLPList = new AsnVBLPList();

	public AsnQueryVBLPAttrRsp() {
	}

	/**
	 * Both members are rebuilt through their own copy constructors instead of being shared with
	 * arg.
	 */
	public AsnQueryVBLPAttrRsp(AsnQueryVBLPAttrRsp arg) {
		result = new AsnSingleReturn(arg.result);
		vbLPList = new AsnVBLPList(arg.vbLPList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The marker is returned to finishedBy after vbLPList is written, so any new member must
		// go between the two calls.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		vbLPList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		vbLPList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested members get indent plus two. The result line ends with a comma and the last member
	 * with a newline.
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
		os.print("vbLPList = ");
		vbLPList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
