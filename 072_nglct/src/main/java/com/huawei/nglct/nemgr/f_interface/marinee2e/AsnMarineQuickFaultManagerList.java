/*
 * Holds an ordered list of AsnMarineQuickFaultManager elements and converts it to and from the
 * fstru encoding as a sequence-of. Encoding wraps the elements' own encodings, in list order,
 * between serializeSequenceOf and a matching finishedBy. Decoding keeps creating and decoding new
 * elements until the decoder says the sequence is finished. print shows the elements one per
 * indented block.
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
 * 代理策略表
 *
 */
@Deprecated
public class AsnMarineQuickFaultManagerList extends Vector implements FStruct {

	/** 构造函数 */
	public AsnMarineQuickFaultManagerList() {
	}

	/** 构造函数 */
	public AsnMarineQuickFaultManagerList(AsnMarineQuickFaultManagerList arg) {
		// Shallow copy: the same element objects are added in order, and a
		// non-AsnMarineQuickFaultManager element fails the cast.
		Enumeration myEnumeration = arg.elements();
		while (myEnumeration.hasMoreElements()) {
			addElement((AsnMarineQuickFaultManager) myEnumeration.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequenceOf must be passed to finishedBy after the last element
		// to close this sequence.
		int seq_of_nr = enc.serializeSequenceOf();
		AsnMarineQuickFaultManager tmp;

		Enumeration myEnumeration = elements();
		while (myEnumeration.hasMoreElements()) {
			tmp = (AsnMarineQuickFaultManager) myEnumeration.nextElement();
			tmp.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each element, so an empty encoded sequence adds nothing.
		// New elements are appended after any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineQuickFaultManager tmp = new AsnMarineQuickFaultManager();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		AsnMarineQuickFaultManager tmp;

		Enumeration myEnumeration = elements();
		while (myEnumeration.hasMoreElements()) {
			// The comma is printed before every element except the first, and the newline after
			// the last, so no trailing comma appears.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			tmp = (AsnMarineQuickFaultManager) myEnumeration.nextElement();
			tmp.print(os, indent + 2);

			if (!myEnumeration.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < (indent); ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}
}
