/*
 * Collects AsnMarineStation elements in a raw Vector and encodes them as a sequence-of, with each
 * element encoding itself in list order. AsnMarineUpdateTopoPositionReq holds one of these lists
 * as its stationList. Decoding builds a new station for each element until the decoder reports the
 * end, and printing nests each station two spaces deeper.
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
public class AsnMarineStationList
    extends Vector
    implements FStruct {

	public AsnMarineStationList() {
	}

	public AsnMarineStationList(AsnMarineStationList arg) {
		// Adds the same station objects, so changes to a station show in both lists.
		for (Enumeration<?> e = arg.elements(); e.hasMoreElements();)
			this.addElement((AsnMarineStation)e.nextElement());
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements();)
			((AsnMarineStation)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each new element is decoded in full before the end check runs again. The decoded
		// stations are appended after any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineStation tmp = new AsnMarineStation();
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
			if (! nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnMarineStation)e.nextElement()).print(os, indent + 2);
			// The newline after the last element lets the closing brace start on its own line.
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
