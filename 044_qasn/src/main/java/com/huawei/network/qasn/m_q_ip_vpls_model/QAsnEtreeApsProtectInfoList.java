/*
 * Keeps an ordered, untyped Vector of QAsnEtreeApsProtectInfo elements. It converts the list to
 * and from an encoded SEQUENCE OF through the FStruct serialize/deserialize pair, and to indented
 * text through print and toString. serialize opens the sequence, writes each element in Vector
 * order and closes the sequence with the marker it was given. deserialize mirrors this and builds
 * one element per encoded entry. Every element must be a QAsnEtreeApsProtectInfo, because each
 * method casts to that type.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeApsProtectInfoList extends Vector implements FStruct {	
	public QAsnEtreeApsProtectInfoList() {
	}

	/**
	 * Copies references only, so the new list holds the same element objects as source, and a
	 * change made to an element through one list shows through the other.
	 */
	public QAsnEtreeApsProtectInfoList( QAsnEtreeApsProtectInfoList source) {
		Enumeration e = source.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnEtreeApsProtectInfo) ((QAsnEtreeApsProtectInfo)
			e.nextElement()));
		}
	}
	
	public void serialize(Encoder encoder) throws FStruException {
		
		int seqOfNr1 = encoder.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnEtreeApsProtectInfo) (QAsnEtreeApsProtectInfo)
			e.nextElement()).serialize(encoder);
		}
		encoder.finishedBy(seqOfNr1);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		
		int seqOfNr2 = decoder.deserializeSequenceOf();
		// Appends to whatever the list already holds, and an empty encoded sequence adds nothing.
		while(!decoder.finishedBy(seqOfNr2)) {
			QAsnEtreeApsProtectInfo tmp = new QAsnEtreeApsProtectInfo();
			tmp.deserialize(decoder);
			addElement(tmp);
		}
	}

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
			((QAsnEtreeApsProtectInfo) (QAsnEtreeApsProtectInfo)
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
