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
 * QAsnPortIPInfoList ::= SEQUENCE OF QAsnPortIPInfo
 * 
 * </pre>
 */
public class QAsnPortIPInfoList extends Vector implements FStruct
{
	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnPortIPInfoList()
	{
	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnPortIPInfoList(QAsnPortIPInfoList arg)
	{
		// The copy holds the same QAsnPortIPInfo objects as the source, not new copies.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			this.addElement(((QAsnPortIPInfo) ((QAsnPortIPInfo) e.nextElement())));
	} // copy constructor

	/**
	 * Serializes given instance of type QAsnPortIPInfoList.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// Elements are written in list order inside one SEQUENCE OF closed by the number returned
		// here.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnPortIPInfo) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes and initializes given instance of type QAsnPortIPInfoList.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnPortIPInfo tmp;
		int seq_of_nr = dec.deserializeSequenceOf();

		// The loop ends when the decoder reports the end of this SEQUENCE OF; an empty list
		// decodes to zero elements.
		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new QAsnPortIPInfo();
			tmp.deserialize(dec);
			// New entries are appended, so earlier contents of this list remain.
			addElement(tmp);
		}
	}

	/**
	 * Prints out given element of type QAsnPortIPInfoList.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			// Separators go between elements only; the newline follows only the last element.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnPortIPInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnPortIPInfoList.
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
