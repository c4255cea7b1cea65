/*
 * Holds a Vector of QAsnSDHPortInfoAndTemplate elements that encodes as a SEQUENCE OF. serialize
 * writes each element in list order, and deserialize rebuilds them in the order read. Elements are
 * stored as raw objects and cast back on use, so any element of another type makes serialize or
 * print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSDHPortInfoAndTemplateList
 */
@Deprecated
public class QAsnSDHPortInfoAndTemplateList extends Vector implements FStruct
{

	//----Class Methods-----------------------------    
	public QAsnSDHPortInfoAndTemplateList()
	{
	}

	/**
	 * The new list holds the same element objects as other, not new ones. A change made to an
	 * element through one list is therefore visible through the other.
	 */
	public QAsnSDHPortInfoAndTemplateList(QAsnSDHPortInfoAndTemplateList other)
	{
		Enumeration e = other.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnSDHPortInfoAndTemplate)
					(QAsnSDHPortInfoAndTemplate) e.nextElement());
		}
	}


	// implements FStruct  
	public void serialize(Encoder enc) throws FStruException
	{
		// An empty list still writes an empty SEQUENCE OF between the open and close calls.
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnSDHPortInfoAndTemplate) (QAsnSDHPortInfoAndTemplate) e.nextElement()).
					serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	// implements FStruct  
	public void deserialize(Decoder dec) throws FStruException
	{
		// Decoded elements are appended after any the vector already holds. The list is not
		// cleared first.
		int seq_of_nr = dec.deserializeSequenceOf();

		// Here finishedBy serves as the loop test: it reports whether the SEQUENCE OF has been
		// read to its end. An empty sequence leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSDHPortInfoAndTemplate tmp = new QAsnSDHPortInfoAndTemplate();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSDHPortInfoAndTemplateList --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// A comma goes before every element except the first, so three elements print as
			// first, comma, second, comma, third.
			if (!nonePrinted) os.println(','); nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnSDHPortInfoAndTemplate) (QAsnSDHPortInfoAndTemplate) e.nextElement()).print(os, indent+2);
			// Only the last element is followed by a newline. An empty list prints the opening
			// line and then the closing brace directly.
			if (!e.hasMoreElements()) os.println();
		}

		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	// implements FStruct
	public void print(PrintStream os)
	{
		print(os, 0);
	}


} //end of class QAsnSDHPortInfoAndTemplateList
