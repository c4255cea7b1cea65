/*
 * Extends Vector to hold QAsnODNEPortInfo elements and encodes them as a sequence-of, one element
 * after another in vector order. deserialize appends decoded elements to whatever the vector
 * already holds, so call it on an empty list to get only the decoded ones. print writes the
 * elements comma-separated between a header line and a closing brace.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnODNEPortInfoList extends Vector implements FStruct {

	public QAsnODNEPortInfoList() {}

	/**
	 * Adds the very same element objects as arg, so a change to an element shows in both lists; an
	 * element that is not a QAsnODNEPortInfo makes the cast throw.
	 */
	public QAsnODNEPortInfoList(QAsnODNEPortInfoList arg) { for (Enumeration e = arg.elements(); e.hasMoreElements(); /**/) { addElement((QAsnODNEPortInfo) e.nextElement()); } }

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); /**/) {
			((QAsnODNEPortInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test and returns true once the sequence-of is used up; an
		// empty encoding adds no elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnODNEPortInfo tmp = new QAsnODNEPortInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); /**/) {
			// At indent 0 with two elements this prints the header line, two spaces, the first
			// element, a comma and newline, two spaces, the second element, a newline and then
			// '}'; with no elements only the header and '}' appear.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			
			((QAsnODNEPortInfo) e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
