/*
 * Keeps an ordered, growable list of slot entries and converts it to and from an encoded
 * sequence-of or text. serialize writes each element in list order between the open and close
 * calls. deserialize reads elements until the decoder reports the sequence-of finished, appending
 * each one to the list.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNDynSlotResInfoList extends Vector implements FStruct {

	public QAsnOTNDynSlotResInfoList() {}

	public QAsnOTNDynSlotResInfoList(QAsnOTNDynSlotResInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnOTNDynSlotResInfo) ((QAsnOTNDynSlotResInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnOTNDynSlotResInfo)((QAsnOTNDynSlotResInfo)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy doubles as the loop test here; decoded entries go after any elements already
		// in the list, which is not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOTNDynSlotResInfo tmp = new QAsnOTNDynSlotResInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// For two entries the output is the header line, the first entry, a comma and newline,
			// the second entry, a newline, then the closing brace; an empty list prints only the
			// header and the brace.
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnOTNDynSlotResInfo)((QAsnOTNDynSlotResInfo)e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
