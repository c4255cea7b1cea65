/*
 * Holds a list of AsnObjInsertStru values on the raw Vector and moves it through an FStruct
 * encoder or decoder as a SEQUENCE OF, one element at a time in vector order. deserialize relies
 * on the decoder's finishedBy check to know when to stop reading elements.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <pre>
 * AsnObjInsertSeqOf ::= SEQUENCE OF AsnObjInsertStru
 * </pre>
 */
@Deprecated
public class AsnObjInsertSeqOf extends Vector implements FStruct {
	public AsnObjInsertSeqOf() {
		super();
	}
	
	/**
	 * Shallow copy: the new list holds the same AsnObjInsertStru objects as arg, so a change to
	 * one element is seen through both lists.
	 */
	public AsnObjInsertSeqOf(AsnObjInsertSeqOf arg) {
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			addElement((AsnObjInsertStru)(AsnObjInsertStru)e.nextElement());
		}
		
	}
	
	@Override
	public void serialize(Encoder enc) throws FStruException {
		Enumeration e;
		int seq_of_nr = enc.serializeSequenceOf();
		e = elements();
		while (e.hasMoreElements()) {
			((AsnObjInsertStru)e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}
	
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		AsnObjInsertStru tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnObjInsertStru();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		// For two elements at indent 0, the output is the header line, then two spaces and the
		// first element followed by ",", then two spaces and the second element followed by a
		// newline, then "}". An empty list prints only the header line and "}".
		os.println("{ -- SEQUENCE OF --");
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnObjInsertStru)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
