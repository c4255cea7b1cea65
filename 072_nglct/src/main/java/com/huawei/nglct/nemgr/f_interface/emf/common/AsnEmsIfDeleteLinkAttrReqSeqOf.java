/*
 * Keeps a growable list of primitive ints and encodes it as a SEQUENCE OF integers in list order.
 * deserialize reads integers until the decoder reports that the sequence is finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfDeleteLinkAttrReqSeqOf extends TIntArrayList implements
        FStruct {

	public AsnEmsIfDeleteLinkAttrReqSeqOf() {
		super();
	}

	public AsnEmsIfDeleteLinkAttrReqSeqOf(AsnEmsIfDeleteLinkAttrReqSeqOf arg) {

		super();
		for (int i = 0, j = arg.size(); i < j; i++) {
			add(arg.get(i));
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (int i = 0, j = size(); i < j; i++) {
			enc.serializeInteger(get(i));
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test, so an empty sequence adds nothing. Values are appended to
		// whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			int tmp = dec.deserializeIntegerAsInt();
			add(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfDeleteLinkAttrReqSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// Every element after the first is preceded by a comma and a newline, and the last one is
		// followed by a newline. At indent 0 the list [5, 7] prints as the header, '{ -- SEQUENCE
		// OF --', '  5,', '  7', '}'.
		for (int i = 0, j = size(); i < j; i++) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			os.print(get(i));
			if (i == size() - 1) {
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
