/*
 * Keeps a sequence of AsnTopoObjectOperResult elements in a raw Vector and encodes it as a
 * SEQUENCE OF, element by element in vector order. deserialize reads fresh elements until the
 * decoder marks the frame finished. print shows the list as an indented, comma-separated block.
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
public class AsnTopoCommonBatchRspSeqOf2 extends Vector implements FStruct {

	public AsnTopoCommonBatchRspSeqOf2() {

	}

	// copies the element references, not the elements
	public AsnTopoCommonBatchRspSeqOf2(AsnTopoCommonBatchRspSeqOf2 arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			// Only AsnTopoObjectOperResult elements may be stored: this cast and the casts in
			// serialize and print throw ClassCastException for any other type.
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

		// The end check runs before each read, so an empty encoded list adds no elements. Decoded
		// results are appended after any the vector already contains.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnTopoObjectOperResult tmp = new AsnTopoObjectOperResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnTopoCommonBatchRspSeqOf2 --");

		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		// Separators come before each element after the first, and a newline follows the last
		// element. With one element, the output has no comma; with none, only the header lines and
		// the brace are printed.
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
