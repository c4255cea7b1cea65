/*
 * Holds an ordered list of QAsnResRelation elements and carries it through the fstru encoder as a
 * sequence-of, the form QAsnDistinguishedRes uses for its optional relation list. Elements are
 * written in list order between an opened and a closed container. Decoded elements are appended
 * until the decoder reports the container finished, and print renders them comma-separated inside
 * braces.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * 可区分的资源关系信息。
 *
 */
public class QAsnDistinguishedResSeqOf extends Vector implements FStruct {

	public QAsnDistinguishedResSeqOf()
	{
	}

	/**
	 * arg may hold only QAsnResRelation objects; any other element type throws ClassCastException
	 * at the cast.
	 */
	public QAsnDistinguishedResSeqOf(QAsnDistinguishedResSeqOf arg)
	{
		// shallow copy: the elements are shared with arg
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnResRelation) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			QAsnResRelation tmp = (QAsnResRelation) e.nextElement();
			tmp.serialize(enc);

		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Appends to any existing content; QAsnDistinguishedRes calls this on a freshly created
		// list.
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr)) {
			QAsnResRelation tmp = new QAsnResRelation();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * With indent 2, each element line starts with four spaces and the closing brace with two, and
	 * elements are separated by a comma and newline.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			QAsnResRelation tmp = (QAsnResRelation) e.nextElement();
			tmp.print(os, indent + 2);

			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
