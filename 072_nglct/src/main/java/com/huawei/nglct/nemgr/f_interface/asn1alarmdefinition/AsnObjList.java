/*
 * Keeps a list of AsnObj entries on the raw Vector and carries it through the FStruct encoder and
 * decoder as a SEQUENCE OF, writing and reading elements in vector order. The vector is untyped,
 * so every element must be an AsnObj: serialize and print cast each one and throw
 * ClassCastException on anything else.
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
 * AsnObjList ::= SEQUENCE OF AsnObj
 * </pre>
 */

@Deprecated
public class AsnObjList extends Vector implements FStruct {
	public AsnObjList() {
		super();
	}

	/**
	 * Copies references only, so both lists share the same AsnObj objects afterwards.
	 */
	public AsnObjList(AsnObjList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnObj) (AsnObj) e.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		Enumeration e;
		int seq_of_nr = enc.serializeSequenceOf();
		e = elements();
		while (e.hasMoreElements())
			((AsnObj) e.nextElement()).serialize(enc); // downcast is necessary
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		AsnObj tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each turn of the loop decodes one AsnObj and appends it; any elements already present
		// stay ahead of the new ones.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnObj();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnObj) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
