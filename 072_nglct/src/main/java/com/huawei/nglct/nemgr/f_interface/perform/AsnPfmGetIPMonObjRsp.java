/*
 * Encodes, decodes and prints result, objIDList and an optional monParaList that stays null when
 * absent. serialize writes the list only when it is non-null, and deserialize reads it only when
 * the decoder reports it present. print shows it only when set, and the copy constructor keeps
 * null as null.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPMonObjRsp implements FStruct {
	public int result;
	public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
	/**
	 * Null here means the field is absent; unlike objIDList, it is not created up front.
	 */
	public AsnPfmIPMonObjList monParaList = null;

	public AsnPfmGetIPMonObjRsp() {}

	public AsnPfmGetIPMonObjRsp(AsnPfmGetIPMonObjRsp arg) {
		result = arg.result;
		objIDList = new AsnPfmMonObjIDList(arg.objIDList);
		// A null list stays null in the copy instead of being passed to the copy constructor.
		monParaList = arg.monParaList != null ? new AsnPfmIPMonObjList(arg.monParaList) : null;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		objIDList.serialize(enc);
		if (monParaList != null) {
			monParaList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		objIDList.deserialize(dec);
		// optional field: only read when the next element is present
		if (!dec.isNextOptional(Decoder.buildTag(0, 0x10))) {
			monParaList = new AsnPfmIPMonObjList();
			monParaList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPMonObjRsp --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("objIDList = ");
		objIDList.print(os, indent + 2);
		os.println(',');
		// When monParaList is null, the comma-ended objIDList line is followed by an empty line
		// and then the closing brace.
		if (monParaList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("monParaList = ");
			monParaList.print(os, indent + 2);
		}
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
