/*
 * Holds an ordered list of AsnNodeReturnCode entries and converts it to and from the fstru wire
 * form as a SEQUENCE OF. Each entry is written through its own serialize, and entries are read
 * back until the decoder reports that the sequence is closed. print and toString render the list
 * as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNodeRespSeqOf extends Vector implements FStruct {

	public AsnNodeRespSeqOf() {
	}

	/**
	 * Only element references are copied, so the copy shares its entries with arg. Any element
	 * that is not an AsnNodeReturnCode makes the cast throw ClassCastException.
	 */
	public AsnNodeRespSeqOf(AsnNodeRespSeqOf arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnNodeReturnCode) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnNodeReturnCode) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// No element count is read up front. The loop stops when finishedBy returns true for the
		// sequence handle, so an empty sequence yields an empty list.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNodeReturnCode tmp = new AsnNodeReturnCode();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnNodeReturnCode) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
