/*
 * Holds an ordered, Vector-based list of QAsnPwEthPtnFlow records and encodes them as a SEQUENCE
 * OF, writing each record in list order. On decode it keeps creating and reading new records until
 * the decoder says the sequence is finished. print lists the records separated by commas, each
 * indented two more spaces than the list.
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

public class QAsnPwEthPtnFlowList extends Vector implements FStruct {
	public QAsnPwEthPtnFlowList() {
		super();
	}
	public QAsnPwEthPtnFlowList(QAsnPwEthPtnFlowList arg){
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()){
			 // Any element of arg that is not a QAsnPwEthPtnFlow makes this cast throw
			 // ClassCastException.
			 addElement((QAsnPwEthPtnFlow)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()){
			((QAsnPwEthPtnFlow)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seqOfNr = dec.deserializeSequenceOf();
		// The end check runs before each record, so zero encoded records leave the list unchanged.
		// Records are appended, so entries already in the list stay ahead of the decoded ones.
		while (! dec.finishedBy(seqOfNr)){
			QAsnPwEthPtnFlow tmp = new QAsnPwEthPtnFlow();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()){
			// The comma is written before every record except the first. The newline after the
			// last record lets the closing brace start its own line. An empty list prints just the
			// header and the brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int _i = 0; _i < indent+2; _i++) os.print(' ');
			((QAsnPwEthPtnFlow)e.nextElement()).print(os, indent+2);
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
