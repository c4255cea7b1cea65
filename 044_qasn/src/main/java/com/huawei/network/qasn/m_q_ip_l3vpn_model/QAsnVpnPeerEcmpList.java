/*
 * A Vector of QAsnVpnPeerEcmp records written as one sequence-of, element by element in vector
 * order. It is rebuilt by appending decoded records until the decoder reports the sequence
 * finished, on top of any existing contents. print separates entries with commas and adds a
 * newline after the last one. An empty list prints only its opening line and the closing brace.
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

public class QAsnVpnPeerEcmpList extends Vector implements FStruct
{
	public QAsnVpnPeerEcmpList() {
	}
	
	public QAsnVpnPeerEcmpList(QAsnVpnPeerEcmpList arg) {
		// copy constructor (elements are shared, not cloned)
		
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((QAsnVpnPeerEcmp)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnVpnPeerEcmp)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty encoded list yields no new
		// elements, and each pass decodes exactly one QAsnVpnPeerEcmp.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnVpnPeerEcmp tmp = new QAsnVpnPeerEcmp();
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
			((QAsnVpnPeerEcmp)e.nextElement()).print(os, indent+2);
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
