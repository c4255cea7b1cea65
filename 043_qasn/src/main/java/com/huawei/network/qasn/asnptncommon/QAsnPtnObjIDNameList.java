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
 * QAsnPtnObjIDNameList ::= SEQUENCE OF QAsnPtnObjIDName
 * 
 * </pre>
 */
public class QAsnPtnObjIDNameList extends Vector implements FStruct
{
	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnPtnObjIDNameList()
	{
	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnPtnObjIDNameList(QAsnPtnObjIDNameList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			this.addElement(((QAsnPtnObjIDName) ((QAsnPtnObjIDName) e.nextElement())));
	} // copy constructor

	/**
	 * Serializes given instance of type QAsnPtnObjIDNameList.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnPtnObjIDName) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes and initializes given instance of type QAsnPtnObjIDNameList.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnPtnObjIDName tmp;
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr))
		{
			tmp = new QAsnPtnObjIDName();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints out given element of type QAsnPtnObjIDNameList.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnPtnObjIDName) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnPtnObjIDNameList.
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
