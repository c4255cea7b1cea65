/*
 * Models a response made of an integer result and a list of monitored objects, and encodes or
 * decodes it as one fstru sequence. serialize and deserialize keep the same field order, the copy
 * constructor builds a separate object list, and print writes an indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsMonObjRsp implements FStruct {
	public int result;
	public AsnPfmBsMonObjList objList;
	
	public AsnPfmGetBsMonObjRsp () {
		// objList is created up front because deserialize decodes into this existing instance.
		objList = new AsnPfmBsMonObjList();
	}
	
	public AsnPfmGetBsMonObjRsp (AsnPfmGetBsMonObjRsp _o) {
		result = _o.result;
		objList = new AsnPfmBsMonObjList (_o.objList);
	}
	
	public void serialize (Encoder enc) throws FStruException {
		// result is written before objList inside one sequence, and deserialize reads them back in
		// that same order.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (result);
		objList.serialize (enc);
		enc.finishedBy (seq_nr);
	}
	
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		objList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}
	
	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsMonObjRsp --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("result = ");
		os.print (result);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("objList = ");
		// The nested list prints with indent + 2, so its own fields are indented two spaces deeper
		// than this record's fields.
		objList.print (os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}
	
	public void print (PrintStream os) {
		print (os, 0);
	}
}
