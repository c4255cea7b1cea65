/*
 * Holds a Vector of QAsnSDHPortInfo elements that encodes as a SEQUENCE OF. serialize writes each
 * element in list order between opening and closing the sequence. deserialize keeps creating and
 * appending elements until the decoder reports the sequence's end. print lists the elements with
 * comma separators at one deeper indent. Elements are stored as raw objects and cast on use, so
 * any element of another type makes serialize or print throw ClassCastException.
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
 * qasn file name: QAsnSDHPortInfoList
 */
@Deprecated
public class QAsnSDHPortInfoList extends Vector implements FStruct
{

	//----Class Methods-----------------------------    
	public QAsnSDHPortInfoList()
	{
	}

	/**
	 * The new list holds the same QAsnSDHPortInfo objects as other, so a change to an element is
	 * visible through both lists.
	 */
	public QAsnSDHPortInfoList(QAsnSDHPortInfoList other)
	{
		Enumeration e = other.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnSDHPortInfo)
					(QAsnSDHPortInfo) e.nextElement());
		}
	}


	// implements FStruct  
	public void serialize(Encoder enc) throws FStruException
	{
		// An empty list still produces an empty SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnSDHPortInfo) (QAsnSDHPortInfo) e.nextElement()).
					serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	// implements FStruct  
	public void deserialize(Decoder dec) throws FStruException
	{
		// Elements are appended to whatever the vector already holds. Calling this twice on one
		// list keeps the earlier elements.
		int seq_of_nr = dec.deserializeSequenceOf();

		// The boolean from finishedBy ends the loop once the sequence is exhausted. With zero
		// encoded elements, no QAsnSDHPortInfo is created.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSDHPortInfo tmp = new QAsnSDHPortInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSDHPortInfoList --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// The comma goes before every element except the first, and only the last element gets
			// a trailing newline.
			if (!nonePrinted) os.println(','); nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnSDHPortInfo) (QAsnSDHPortInfo) e.nextElement()).print(os, indent+2);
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


} //end of class QAsnSDHPortInfoList
