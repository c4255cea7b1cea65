package com.huawei.network.qasn.asnptncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF type generated from ASN.1 notation.
 * 
 * <pre>
 * 
 * QAsnObjIDList ::= SEQUENCE OF QAsnObjID
 * 
 * </pre>
 */
public class QAsnObjIDList extends Vector implements FStruct
{
	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnObjIDList()
	{
	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnObjIDList(QAsnObjIDList arg)
	{
		// Elements are added by reference, so the copy shares QAsnObjID instances with the source
		// list.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			this.addElement(((QAsnObjID) ((QAsnObjID) e.nextElement())));
	} // copy constructor

	/**
	 * Serializes given instance of type QAsnObjIDList.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// Encodes the list as one SEQUENCE OF and closes it with the same number after all
		// elements.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnObjID) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes and initializes given instance of type QAsnObjIDList.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnObjID tmp;
		int seq_of_nr = dec.deserializeSequenceOf();

		// Reads elements until the decoder reports the end of this SEQUENCE OF; an empty encoding
		// adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new QAsnObjID();
			tmp.deserialize(dec);
			// Appends to current contents, so decoding into a non-empty list keeps the old
			// entries.
			addElement(tmp);
		}
	}

	/**
	 * Prints out given element of type QAsnObjIDList.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// A comma goes before every element except the first, and only the last gets a
			// trailing newline.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnObjID) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnObjIDList.
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Returns contents of this instance as a string. For structured types, the content of the
	 * components are recursively printed out with indentation to show structure of the whole value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);

		ps.close();
		return baos.toString();
	}
};
