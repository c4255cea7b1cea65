/*
 * Holds an ordered collection of AsnOTNCtrlDomainNeAttrs in a raw Vector and encodes it as a
 * SEQUENCE OF, handing each element's encoding, decoding and printing to that element. Request and
 * reply types embed it as a field.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOTNCtrlDomainNeAttrsList extends java.util.Vector
		implements FStruct {

	public AsnOTNCtrlDomainNeAttrsList() {
	}

	/**
	 * Copies references only: the new list holds the same element objects as arg, so a change to
	 * an element through one list shows in the other.
	 */
	public AsnOTNCtrlDomainNeAttrsList(AsnOTNCtrlDomainNeAttrsList arg) {
		java.util.Enumeration en2 = arg.elements();
		while (en2.hasMoreElements())
			this.addElement((AsnOTNCtrlDomainNeAttrs) en2.nextElement());
	}

	/**
	 * Each element is cast to AsnOTNCtrlDomainNeAttrs, so any other object in the vector throws
	 * ClassCastException here and in print.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration en2 = this.elements();
		while (en2.hasMoreElements()) {
			((AsnOTNCtrlDomainNeAttrs) en2.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Reads elements until finishedBy reports the end of the SEQUENCE OF, appending each after any
	 * elements already present; an encoded empty list adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnOTNCtrlDomainNeAttrs tmp = new AsnOTNCtrlDomainNeAttrs();

			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Commas separate elements and a newline follows the last one; an empty list prints the header
	 * line and then the closing brace directly.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE OF --");
		boolean firstp = true;
		java.util.Enumeration en2 = this.elements();
		while (en2.hasMoreElements()) {
			if (!firstp)
				os.println(',');
			firstp = false;
			int ii = 0;
			for (; ii < indent + 2; ii++)
				os.print(' ');
			((AsnOTNCtrlDomainNeAttrs) en2.nextElement()).print(os, indent + 2);
			if (!en2.hasMoreElements())
				os.println();
		}
		int ii = 0;
		for (; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
