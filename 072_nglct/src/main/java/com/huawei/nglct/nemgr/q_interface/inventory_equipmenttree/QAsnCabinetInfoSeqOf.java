/*
 * A list of raw byte arrays, encoded as a SEQUENCE OF octet strings; QAsnCabinetInfo uses it for
 * its shelf list. serialize writes the elements in list order, and deserialize appends them until
 * the decoder's finishedBy returns true. print writes each array on its own indented line.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCabinetInfoSeqOf 
	extends Vector
	implements FStruct {

	public QAsnCabinetInfoSeqOf() {
	}

	/**
	 * Copies element references only, so both lists share the same byte arrays. A non-byte[]
	 * element throws ClassCastException.
	 */
	public QAsnCabinetInfoSeqOf(QAsnCabinetInfoSeqOf arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((byte[])e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			enc.serializeOctetString((byte[])e.nextElement());
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to whatever the list already holds, so decode into an empty list to get only the
		// input's elements.
		while (true) {
			if (dec.finishedBy(seq_of_nr)) {
				break;
			}
			byte[] tmp = dec.deserializeOctetString();
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnCabinetInfoSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			try {
				(new FormatedOutputStream(os)).write((byte[])e.nextElement());
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
			// A comma goes after every element except the last, and a newline only after the last.
			// For example, two elements print as 'a,' and then 'b' on the next line, followed by
			// '}' on its own line.
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
