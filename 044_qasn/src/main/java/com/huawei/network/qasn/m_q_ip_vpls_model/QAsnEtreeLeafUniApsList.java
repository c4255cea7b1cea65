/*
 * Keeps an ordered Vector of QAsnEtreeLeafUniAps records that is encoded as a SEQUENCE OF, decoded
 * entry by entry, and printed as indented text. Every element is cast to QAsnEtreeLeafUniAps.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeLeafUniApsList extends Vector implements FStruct {	
	public QAsnEtreeLeafUniApsList() {
	}

	/**
	 * Adds the source's element references, so both lists point to the same objects.
	 */
	public QAsnEtreeLeafUniApsList( QAsnEtreeLeafUniApsList source) {
		Enumeration e = source.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnEtreeLeafUniAps) ((QAsnEtreeLeafUniAps)
			e.nextElement()));
		}
	}
	
	public void serialize(Encoder encoder) throws FStruException {
		
		int seqOfNr1 = encoder.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnEtreeLeafUniAps) (QAsnEtreeLeafUniAps)
			e.nextElement()).serialize(encoder);
		}
		encoder.finishedBy(seqOfNr1);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		
		int seqOfNr2 = decoder.deserializeSequenceOf();
		// Reads one record per entry until finishedBy reports the end, and appends each record to
		// the current contents.
		while(!decoder.finishedBy(seqOfNr2)) {
			QAsnEtreeLeafUniAps tmp = new QAsnEtreeLeafUniAps();
			tmp.deserialize(decoder);
			addElement(tmp);
		}
	}

	/**
	 * With two elements and nLeftMargin 0, the output is the header line, then two spaces and the
	 * first element followed by a comma and line break, then two spaces and the second element
	 * with a line break, then '}'. An empty list gives only the header line and '}'.
	 */
	public void print(java.io.PrintStream out, int nLeftMargin) {
		
		boolean first = true;
		out.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!first) {
				out.println(',');
			}
			first = false;
			for (int i = 0; i < nLeftMargin + 2; i++) {
				out.print(' ');
			}
			((QAsnEtreeLeafUniAps) (QAsnEtreeLeafUniAps)
			e.nextElement()).print(out, nLeftMargin + 2);
			if (!(e.hasMoreElements())) {
				out.println();
			}
		}
		for (int i = 0; i < nLeftMargin; i++) {
			out.print(' ');
		}
		out.print('}');
	}
	
	public void print(java.io.PrintStream out) {
		print(out, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream bi = new 
		java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bi);
		print(ps);
		ps.close();
		return bi.toString();
	}
}
