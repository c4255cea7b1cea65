/*
 * Holds link port records in a raw Vector and encodes them as a SEQUENCE OF in list order. Each
 * element must be an AsnLinkPort: every method here casts it, and the loops hand each element's
 * encoding, decoding and printing to that element.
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
public class AsnEmsIfGetLinkPortsRespSeqOf extends Vector implements FStruct {

	public AsnEmsIfGetLinkPortsRespSeqOf() {
		super();
	}

	/**
	 * Elements are added by reference, so the new list shares its port objects with arg.
	 */
	public AsnEmsIfGetLinkPortsRespSeqOf(AsnEmsIfGetLinkPortsRespSeqOf arg) {

		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((AsnLinkPort) e.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((AsnLinkPort) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnLinkPort tmp = new AsnLinkPort();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfGetLinkPortsRespSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// A comma goes before every element except the first, and a newline follows the last one.
		// An empty list prints only the header lines and the closing brace.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnLinkPort) e.nextElement()).print(os, indent + 2);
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
