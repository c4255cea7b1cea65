/*
 * Keeps an ordered, growable list of QAsnOAMMeasureInfo records and moves it through an Encoder or
 * Decoder as one sequence-of, each element writing or reading itself inside it. serialize emits
 * the elements in list order and closes the sequence with the number that serializeSequenceOf
 * returned. deserialize creates and decodes fresh records until finishedBy reports the end. print
 * nests each record two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOAMMeasureInfoList
		extends Vector
		implements FStruct
{

	public QAsnOAMMeasureInfoList() {
	}

	//
	// copy constructor; the elements themselves are shared, not copied
	//
	public QAsnOAMMeasureInfoList(QAsnOAMMeasureInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			this.addElement(
					(QAsnOAMMeasureInfo) ((QAsnOAMMeasureInfo) e.nextElement()));
	}

	//
	// implements interface FStruct
	//
	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while (e.hasMoreElements())
			((QAsnOAMMeasureInfo) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);

	} // end of serialize

	//
	// 'construct' this instance from the values decoded by 'dec'.
	//
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// Each record is decoded into a new default-constructed instance and appended, so entries
		// already in the list are kept ahead of the decoded ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOAMMeasureInfo tmp = new QAsnOAMMeasureInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	} // end of deserialize

	public void print(PrintStream os, int indent) {

		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnOAMMeasureInfo) e.nextElement()).print(os, indent + 2);
			// With an empty list the loop never runs, so print gives just the header line and then
			// the closing brace at the given indent.
			if (!e.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');

	} // end of print

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		// The text is decoded with the platform default charset, the same one the PrintStream used
		// to encode it.
		ps.close();
		return baos.toString();
	}

} // end of class QAsnOAMMeasureInfoList
