/*
 * A growable list of QAsnKeyToByPassLinkStru entries that is written to and read from the fstru
 * Encoder/Decoder as one SEQUENCE OF. Each element encodes and decodes itself between the open and
 * close calls of that sequence. The list can also render itself as indented text. serialize and
 * deserialize each open a sequence, keep the number it returns, and hand that number back to
 * finishedBy to mark where the sequence ends.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnKeyToByPassLinkStruList extends Vector implements FStruct {

	public QAsnKeyToByPassLinkStruList() {
		super();
	}

	/**
	 * The copy is shallow: the new list holds the same element objects as arg, not copies of them.
	 * Any element that is not a QAsnKeyToByPassLinkStru makes the cast throw ClassCastException.
	 */
	public QAsnKeyToByPassLinkStruList(QAsnKeyToByPassLinkStruList arg) {
		super();

		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnKeyToByPassLinkStru) ((QAsnKeyToByPassLinkStru) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies this sequence level, and finishedBy must get the same
		// number back to close it.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnKeyToByPassLinkStru) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Entries are read until the decoder reports that the sequence numbered seq_of_nr is used
		// up, so an empty sequence adds nothing. New entries are appended after any that are
		// already in the list, because the list is not cleared first.
		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnKeyToByPassLinkStru tmp = new QAsnKeyToByPassLinkStru();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma goes before every element except the first, and a newline follows only the
			// last one. An empty list prints the header line, then the indent and "}" right after
			// it.
			if (none_printed == false)
				os.println(',');
			none_printed = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnKeyToByPassLinkStru) e.nextElement()).print(os, indent + 2);
			if (e.hasMoreElements() == false)
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
		return (baos.toString());
	}

}
