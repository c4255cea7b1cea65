/*
 * A Vector of AsnOneReturn records encoded as one SEQUENCE OF. serialize has each element encode
 * itself in list order. deserialize creates and decodes a new AsnOneReturn for each entry until
 * the sequence ends. print writes a header line and then each element at indent+2.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBulkReturn extends Vector implements FStruct
{
	public AsnBulkReturn() {
	}

	/**
	 * The copy holds the same AsnOneReturn objects as o, so a change to an element shows in both
	 * lists.
	 */
	public AsnBulkReturn(AsnBulkReturn o) {
		for(Enumeration e=o.elements();e.hasMoreElements();) {
			addElement((AsnOneReturn)((AsnOneReturn)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();) {
			((AsnOneReturn)(e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		// finishedBy also serves as the loop test, so an empty sequence adds no element. New
		// entries are appended after any the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnOneReturn tmp=new AsnOneReturn();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnBulkReturn --");boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();) {
			if (!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((AsnOneReturn)(e.nextElement())).print(os,indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}
}
