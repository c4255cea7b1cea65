/*
 * Holds an ordered list of AsnTopoObjectOperResult elements in a raw Vector and encodes it as a
 * SEQUENCE OF. serialize writes each element in vector order inside one sequence-of frame.
 * deserialize creates and decodes new elements until the decoder reports the frame finished. print
 * renders the elements as a comma-separated indented block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF AsnTopoObjectOperResult
 */
@Deprecated
public class AsnTopoCommonBatchRspSeqOf extends Vector implements FStruct {

	public AsnTopoCommonBatchRspSeqOf() {

	}

	// copies the element references, not the elements
	public AsnTopoCommonBatchRspSeqOf(AsnTopoCommonBatchRspSeqOf arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			// Every element is cast to AsnTopoObjectOperResult here and again in serialize and
			// print, so any other type in the vector throws ClassCastException.
			addElement((AsnTopoObjectOperResult) e.nextElement());
		}

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((AsnTopoObjectOperResult) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}// end serialize

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// The loop test asks the decoder whether the frame is done before each element, so an
		// empty sequence adds nothing. Decoded elements are appended to whatever the vector
		// already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnTopoObjectOperResult tmp = new AsnTopoObjectOperResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnTopoCommonBatchRspSeqOf --");

		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		// With two elements, the output is the header lines, element one, a comma and newline,
		// element two and a newline, then the closing brace. An empty list prints only the header
		// lines and the indented brace.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;

			{
				for (int ii = 0; ii < indent + 2; os.print(' '), ++ii) {
					;
				}
			}

			((AsnTopoObjectOperResult) e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements())
				os.println();
		}// foreach

		{
			for (int ii = 0; ii < indent; os.print(' '), ++ii) {
				;
			}
		}

		os.print('}');

	}// end print

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}
}
