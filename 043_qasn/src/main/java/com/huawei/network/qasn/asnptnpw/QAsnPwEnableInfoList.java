/*
 * Holds an ordered, Vector-based list of QAsnPwEnableInfo entries and encodes it as a SEQUENCE OF,
 * serializing each element in list order between the opening number and finishedBy. Decoding
 * builds a new entry for each element until the decoder reports the sequence finished. print shows
 * the elements comma-separated, each two spaces deeper than the list.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwEnableInfoList extends Vector implements FStruct {
	public QAsnPwEnableInfoList() {
		super();
	}
	public QAsnPwEnableInfoList(QAsnPwEnableInfoList arg){
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()){
			 // The cast throws ClassCastException if arg holds something other than
			 // QAsnPwEnableInfo, which a raw Vector allows.
			 addElement((QAsnPwEnableInfo)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()){
			((QAsnPwEnableInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seqOfNr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty encoded list adds nothing.
		// Decoded entries are appended after any already in the list instead of replacing them.
		while (! dec.finishedBy(seqOfNr)){
			QAsnPwEnableInfo tmp = new QAsnPwEnableInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()){
			// With two entries the output is the header line, entry one, a comma and newline,
			// entry two, a newline, then the brace. An empty list prints only the header and the
			// brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int _i = 0; _i < indent+2; _i++) os.print(' ');
			((QAsnPwEnableInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int _i = 0; _i < indent; _i++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
