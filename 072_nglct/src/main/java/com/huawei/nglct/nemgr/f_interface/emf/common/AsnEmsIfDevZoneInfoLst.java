/*
 * Holds a list of device zone records in a raw Vector and encodes it as a SEQUENCE OF, with each
 * element writing its own nested SEQUENCE. serialize, print and the copy constructor each cast
 * elements to AsnEmsIfDevZoneInfo, so an element of any other type fails there with a
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfDevZoneInfoLst extends Vector implements FStruct {

	public AsnEmsIfDevZoneInfoLst() {
		super();
	}

	/**
	 * Shallow copy: the same element objects are added, so a change made to a record through
	 * either list is seen in both.
	 */
	public AsnEmsIfDevZoneInfoLst(AsnEmsIfDevZoneInfoLst arg) {

		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((AsnEmsIfDevZoneInfo) e.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((AsnEmsIfDevZoneInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// A fresh record is built for each element and appended after any existing ones, until
		// finishedBy reports that the sequence has been consumed.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmsIfDevZoneInfo tmp = new AsnEmsIfDevZoneInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfDevZoneInfoLst --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnEmsIfDevZoneInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
