/*
 * Holds an ordered, growable list of import entries and encodes it as a sequence-of, one entry
 * after another; decoding creates entries until the decoder reports the end.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeScriptImportReqList extends Vector implements FStruct {

	public AsnNeScriptImportReqList() {
	}

	/**
	 * Adds arg's entry objects themselves, so both lists share the same entries and a change to
	 * one entry shows in both.
	 */
	public AsnNeScriptImportReqList(AsnNeScriptImportReqList arg) {

		for (Enumeration e = arg.elements(); e.hasMoreElements();
				addElement((AsnNeScriptImportReq)
					((AsnNeScriptImportReq)e.nextElement())));
	}

	/* generated serialize routine for SEQUENCE OF encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
			((AsnNeScriptImportReq) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/* generated deserialize routine for SEQUENCE OF encoding */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test here; an empty sequence-of adds nothing, and elements
		// already present are kept, so new entries are appended after them.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNeScriptImportReq tmp = new AsnNeScriptImportReq();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: " + "AsnNeScriptImportReqList --".trim());
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// With two entries at indent 0, each entry starts two spaces in; the first is followed by
		// a comma and a newline, the second by a newline, then "}". An empty list goes straight
		// from the opening line to "}".
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnNeScriptImportReq) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
