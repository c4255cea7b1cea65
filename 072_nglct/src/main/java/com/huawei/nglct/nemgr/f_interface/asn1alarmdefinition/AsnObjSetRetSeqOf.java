/*
 * Holds AsnObjSetRet results on the raw Vector and writes or reads them as an FStruct SEQUENCE OF,
 * element by element in vector order. deserialize keeps reading until the decoder's finishedBy
 * reports the end of the sequence. print indents each element two spaces further and puts commas
 * between them.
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
 *  <pre>
 *  AsnObjSetRetSeqOf ::= SEQUENCE OF AsnObjSetRet
 *  </pre>
 */
@Deprecated
public class AsnObjSetRetSeqOf extends Vector implements FStruct {
	public AsnObjSetRetSeqOf() {
		super();
	}

	/**
	 * Shallow copy: the new list refers to the same AsnObjSetRet objects as arg.
	 */
	public AsnObjSetRetSeqOf(AsnObjSetRetSeqOf arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnObjSetRet) (AsnObjSetRet) e.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		Enumeration e;
		int seq_of_nr = enc.serializeSequenceOf();
		e = elements();
		while (e.hasMoreElements()) {
			((AsnObjSetRet) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		AsnObjSetRet tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy is the loop test, while the single-SEQUENCE classes ignore its result.
		// So an empty sequence adds no element, and earlier contents of the vector stay in place.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnObjSetRet();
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
			((AsnObjSetRet) e.nextElement()).print(os, indent + 2);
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
