/*
 * A Vector of QAsnVpnFrrTnl entries that the encoder writes as one sequence-of, each element
 * serialized in vector order and read back in the same order. deserialize appends to whatever the
 * vector already holds, so callers that want only the decoded entries must start from an empty
 * list. print separates entries with commas and puts a newline after the last one.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnFrrTnlLst extends Vector implements FStruct
{
	public QAsnVpnFrrTnlLst() {
	}
	
	public QAsnVpnFrrTnlLst(QAsnVpnFrrTnlLst arg) {
		// copy constructor (elements are shared, not cloned)
		
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((QAsnVpnFrrTnl)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnVpnFrrTnl)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test here: decoding repeats until it reports the
		// sequence-of consumed, so an empty encoded list adds no elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnVpnFrrTnl tmp = new QAsnVpnFrrTnl();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			{
				int ii;
				for (ii = 0; ii < indent+2; ++ii)
					os.print(' ');
			}
			((QAsnVpnFrrTnl)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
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
		return baos.toString();
	}
}
