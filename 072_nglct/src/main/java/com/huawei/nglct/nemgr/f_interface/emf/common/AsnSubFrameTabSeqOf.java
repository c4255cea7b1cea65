/*
 * A growable int list that is encoded as a sequence-of integers. The order of the elements in the
 * list is the order on the wire.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubFrameTabSeqOf
	extends TIntArrayList
	implements FStruct {

	public AsnSubFrameTabSeqOf() {
	}

	/**
	 * Copies the elements one by one, so the new list does not share storage with arg.
	 */
	public AsnSubFrameTabSeqOf(AsnSubFrameTabSeqOf arg) {
		int j = arg.size();
		int i;
		for (i = 0; i < j; i++) {
			add(arg.get(i));
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		int j = size();
		for (int i = 0; i < j; i++) {
			enc.serializeInteger(get(i));
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Reads integers until finishedBy reports that the sequence-of has ended. An empty sequence
	 * adds nothing. Elements are appended to whatever the list already holds.
	 */
	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			int tmp;
			tmp = dec.deserializeIntegerAsInt();
			add(tmp);
		}
	}

	/**
	 * Commas go between elements, and a newline follows only the last one. For example, [5, 7] at
	 * indent 0 prints "  5," and then "  7" on the next line, then "}". An empty list prints the
	 * closing brace directly after the opening line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSubFrameTabSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		int j = size();
		for (int i = 0; i < j; i++) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			int ii;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print(get(i));
			if (i == size() - 1) os.println();
		}
		for (int i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
