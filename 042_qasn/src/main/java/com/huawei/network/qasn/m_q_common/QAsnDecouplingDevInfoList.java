/*
 * Holds an ordered, growable list of QAsnDecouplingDevInfo elements and carries it through the
 * fstru encoder as a sequence-of. serialize opens the container, writes each element in list
 * order, then closes it with the number it got back. deserialize appends decoded elements until
 * the decoder reports that container finished. print and toString render the list as indented
 * text.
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
 * 部件解耦列表。
 *
 */
public class QAsnDecouplingDevInfoList extends Vector implements FStruct {

	public QAsnDecouplingDevInfoList()
	{
	}

	/**
	 * Each element is cast on the way in, so arg must hold only QAsnDecouplingDevInfo objects or a
	 * ClassCastException is thrown.
	 */
	public QAsnDecouplingDevInfoList(QAsnDecouplingDevInfoList arg)
	{
		// shallow copy: the elements are shared with arg
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnDecouplingDevInfo) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here identifies the open container and must be passed to finishedBy
		// after the last element; an empty list still writes an opened and closed container.
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			QAsnDecouplingDevInfo tmp = (QAsnDecouplingDevInfo) e.nextElement();
			tmp.serialize(enc);

		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Decoded elements are appended to whatever the list already holds, so call this on an
		// empty list to get only the decoded content.
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr)) {
			QAsnDecouplingDevInfo tmp = new QAsnDecouplingDevInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Example with indent 0 and two elements: the header line, then two spaces and the first
	 * element followed by a comma and newline, then two spaces and the second element followed by
	 * a newline, then a closing brace with no newline. An empty list prints only the header and
	 * the brace.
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
			QAsnDecouplingDevInfo tmp = (QAsnDecouplingDevInfo) e.nextElement();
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
