/*
 * Extends Vector to hold QAsnOPTWAVEINFO elements and encodes them as a sequence-of in vector
 * order, delegating each element to its own serialize, deserialize and print. deserialize appends
 * to the existing contents until the decoder reports the end, so start from an empty list. print
 * writes the elements comma-separated inside a header line and a closing brace, and toString
 * returns that text.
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

public class QAsnOPTWAVEINFOList extends Vector implements FStruct {

	public QAsnOPTWAVEINFOList() {}

	/**
	 * Adds the same element objects as arg, so both lists share them; an element of another type
	 * makes the cast throw.
	 */
	public QAsnOPTWAVEINFOList(QAsnOPTWAVEINFOList arg) { for (Enumeration e = arg.elements(); e.hasMoreElements(); /**/) { addElement((QAsnOPTWAVEINFO) e.nextElement()); } }

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); /**/) {
			((QAsnOPTWAVEINFO) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy returns true once the sequence-of is used up; an empty encoding leaves the
		// list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOPTWAVEINFO tmp = new QAsnOPTWAVEINFO();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); /**/) {
			// The comma goes before every element except the first, and a single newline follows
			// the last, so one element prints as the header, the indented element, a newline and
			// '}'.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			
			((QAsnOPTWAVEINFO) e.nextElement()).print(os, indent + 2);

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
