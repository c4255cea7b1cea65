/*
 * Keeps AsnMarineStationNE elements in a raw Vector and encodes them as a sequence-of in list
 * order. Decoding appends a fresh AsnMarineStationNE for each element until the decoder reports
 * the end. print lists the elements between braces, separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
@SuppressWarnings("serial")
public class AsnMarineStationNEList
    extends Vector
    implements FStruct {

	public AsnMarineStationNEList() {
	}

	public AsnMarineStationNEList(AsnMarineStationNEList arg) {
		// References are copied, not the elements themselves, so both lists share the same
		// AsnMarineStationNE objects.
		for (Enumeration<?> e = arg.elements(); e.hasMoreElements();)
			this.addElement((AsnMarineStationNE)e.nextElement());
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements();)
			((AsnMarineStationNE)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The test comes before each decode, so an empty sequence-of leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineStationNE tmp = new AsnMarineStationNE();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
        Enumeration<?> e;
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		for (e = this.elements(); e.hasMoreElements();) {
			// For three elements, the output is the header, then elements one to three with commas
			// after the first two, then a newline and the brace.
			if (! nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnMarineStationNE)e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements()) {
				os.println();
			}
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
