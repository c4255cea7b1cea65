/*
 * Holds an ordered list of QAsnNetTrailInfo elements and moves it through an encoder or decoder as
 * one SEQUENCE OF. Elements are written or read in list order between the opening call and
 * finishedBy, which takes the same number the opening call returned. It can also render the list
 * as indented text.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 链接信息
 * QAsnNetTrailInfoList ::= SEQUENCE OF QAsnNetTrailInfo
 */
public class QAsnNetTrailInfoList extends Vector implements FStruct {

	/**
	 * default constructor
	 */
	public QAsnNetTrailInfoList() {
	}

	/**
	 * copy constructor
	 */
	public QAsnNetTrailInfoList(QAsnNetTrailInfoList arg) {
		// The new list holds the same element objects as arg, so changing an element through
		// either list shows in both.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnNetTrailInfo)(QAsnNetTrailInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnNetTrailInfo)e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Elements are read until the decoder reports the sequence closed, and each is appended,
		// so calling this on a non-empty list keeps the old elements in front.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnNetTrailInfo tmp = new QAsnNetTrailInfo();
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
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			((QAsnNetTrailInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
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
