/*
 * Keeps AsnDirInfo elements in a raw Vector and encodes them as one sequence-of, element by
 * element in list order. deserialize appends decoded elements to whatever the list already holds.
 * A caller that wants only the decoded data must start from an empty list.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDirInfoList extends Vector implements FStruct {

	public AsnDirInfoList() {
	}

	/**
	 * The copy holds the same AsnDirInfo objects as arg, not copies, so editing an element through
	 * either list shows in both.
	 */
	public AsnDirInfoList(AsnDirInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnDirInfo) e.nextElement());
		}
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			AsnDirInfo element = (AsnDirInfo) e
					.nextElement();
			element.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass reads one AsnDirInfo until finishedBy reports the end of the sequence-of, so
		// an empty one adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDirInfo tmp = new AsnDirInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
    public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			AsnDirInfo element = (AsnDirInfo) e
					.nextElement();
			element.print(os, indent + 2);
			// The newline follows only the last element; each earlier element gets its comma line
			// at the start of the next pass.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
