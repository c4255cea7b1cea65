/*
 * Holds an ordered list of QAsnFdnSupoortFun records, stored in the Vector and encoded as one
 * sequence-of. serialize lets each record write itself in list order before closing the sequence.
 * deserialize builds one new record for each encoded entry, fills it from the Decoder and appends
 * it. print nests each record's own output two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFdnSupoortFunList extends Vector implements FStruct
{

	public QAsnFdnSupoortFunList() {}
	/**
	 * Only references are copied, so the records are shared with arg.
	 */
	public QAsnFdnSupoortFunList(QAsnFdnSupoortFunList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnFdnSupoortFun)((QAsnFdnSupoortFun)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
					// The number returned here must be passed to finishedBy after the last record,
					// so the encoder can close this sequence.
					int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnFdnSupoortFun)((QAsnFdnSupoortFun)e.nextElement())).serialize(enc);
		}
 enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnFdnSupoortFun tmp = new QAsnFdnSupoortFun();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnFdnSupoortFun)e.nextElement()).print(os, indent + 2);
			// A newline follows only the last record; the commas printed between records keep the
			// nested blocks apart.
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
