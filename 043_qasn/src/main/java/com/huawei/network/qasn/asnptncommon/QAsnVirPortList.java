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
 * QAsnVirPortList ::= SEQUENCE OF QAsnVirPort
 * 
 * </pre>
 */
public class QAsnVirPortList extends Vector implements FStruct
{
	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnVirPortList()
	{
	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnVirPortList(QAsnVirPortList arg)
	{
		// Elements are shared with the source list; the QAsnVirPort objects are not duplicated.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			this.addElement(((QAsnVirPort) ((QAsnVirPort) e.nextElement())));
	} // copy constructor

	/**
	 * Serializes given instance of type QAsnVirPortList.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// Elements are encoded in list order inside one SEQUENCE OF closed by this number.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnVirPort) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes and initializes given instance of type QAsnVirPortList.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnVirPort tmp;
		int seq_of_nr = dec.deserializeSequenceOf();

		// Decoding stops when the decoder reports the end of this SEQUENCE OF; an empty encoding
		// adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new QAsnVirPort();
			tmp.deserialize(dec);
			// New elements are appended after any current contents of the list.
			addElement(tmp);
		}
	}

	/**
	 * Prints out given element of type QAsnVirPortList.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// Commas separate elements, and a newline follows only the last one before the closing
			// brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnVirPort) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnVirPortList.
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
