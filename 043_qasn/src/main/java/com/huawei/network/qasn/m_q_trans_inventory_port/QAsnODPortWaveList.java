/*
 * Extends Vector to hold QAsnODPortWave elements and encodes them as a sequence-of in vector
 * order. deserialize appends each decoded element to the current contents, so start from an empty
 * list to get only what was decoded. print writes the elements comma-separated between a header
 * line and a closing brace, and toString returns that text.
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

public class QAsnODPortWaveList extends Vector implements FStruct {

	public QAsnODPortWaveList() {}

	/**
	 * Adds the same QAsnODPortWave objects as arg instead of copies, so the two lists share their
	 * elements; a non-QAsnODPortWave element makes the cast throw.
	 */
	public QAsnODPortWaveList(QAsnODPortWaveList arg) { for (Enumeration e = arg.elements(); e.hasMoreElements(); /**/) { addElement((QAsnODPortWave) e.nextElement()); } }

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); /**/) {
			((QAsnODPortWave) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy returns true once the sequence-of is used up, so an empty encoding adds
		// nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnODPortWave tmp = new QAsnODPortWave();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); /**/) {
			// With two elements at indent 2 this prints the header, four spaces, the first
			// element, a comma and newline, four spaces, the second element, a newline, two spaces
			// and '}'.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			
			((QAsnODPortWave) e.nextElement()).print(os, indent + 2);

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
