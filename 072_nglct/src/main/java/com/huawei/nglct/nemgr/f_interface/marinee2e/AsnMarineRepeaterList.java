/*
 * Holds an ordered list of AsnMarineRepeater elements and converts it to and from the fstru
 * encoding as a sequence-of. Elements are encoded in list order between serializeSequenceOf and
 * the matching finishedBy. Decoding creates a fresh repeater for each entry until the decoder
 * reports the sequence finished. print nests each repeater's dump inside the list's braces.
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
 * 中继器链表
 *
 */
@Deprecated
public class AsnMarineRepeaterList extends Vector implements FStruct {

	/** 构造函数 */
	public AsnMarineRepeaterList() {
	}

	/** 构造函数 */
	public AsnMarineRepeaterList(AsnMarineRepeaterList arg) {
		// Shallow copy: the same repeater objects are shared, not cloned through their copy
		// constructor.
		Enumeration myEnumeration = arg.elements();
		while (myEnumeration.hasMoreElements()) {
			addElement((AsnMarineRepeater) myEnumeration.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		AsnMarineRepeater tmp;

		Enumeration myEnumeration = elements();
		while (myEnumeration.hasMoreElements()) {
			tmp = (AsnMarineRepeater) myEnumeration.nextElement();
			tmp.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// The end check comes first, so an empty sequence adds nothing. Decoded repeaters are
		// appended after any existing entries.
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineRepeater tmp = new AsnMarineRepeater();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		AsnMarineRepeater tmp;

		Enumeration myEnumeration = elements();
		while (myEnumeration.hasMoreElements()) {
			// This prints a comma between entries, a newline after the last entry, and no comma at
			// the end.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			tmp = (AsnMarineRepeater) myEnumeration.nextElement();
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
