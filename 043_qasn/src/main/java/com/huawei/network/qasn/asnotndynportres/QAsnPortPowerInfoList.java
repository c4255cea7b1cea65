/*
 * Keeps an ordered, growable list of port power entries and converts it to and from an encoded
 * sequence-of or text, writing, reading and printing one element at a time.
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

public class QAsnPortPowerInfoList extends Vector implements FStruct {

	public QAsnPortPowerInfoList() {}

	public QAsnPortPowerInfoList(QAsnPortPowerInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPortPowerInfo) ((QAsnPortPowerInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The returned number marks this sequence-of and is handed to finishedBy after the last
		// element to close it.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnPortPowerInfo)((QAsnPortPowerInfo)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty encoded list adds nothing;
		// otherwise each decoded entry is appended after the existing elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortPowerInfo tmp = new QAsnPortPowerInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnPortPowerInfo)((QAsnPortPowerInfo)e.nextElement())).print(os, indent + 2);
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
		// Closing the PrintStream flushes its buffered text into the byte buffer before the bytes
		// are read back as a string in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
