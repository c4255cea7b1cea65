/*
 * Stores a SEQUENCE OF SDHAsonSNCRouteAllInfo as a Vector and writes, reads and prints its
 * elements one by one in list order. serialize and print cast each element to
 * QAsnSDHAsonSNCRouteAllInfo, so only that type may be added.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
* ASN.1 Type Definition:
----------------------------------------

SDHAsonSNCRouteAllInfoList ::= SEQUENCE OF SDHAsonSNCRouteAllInfo
*/
/**
* SDHAsonSNCRouteAllInfoList ::= SEQUENCE OF SDHAsonSNCRouteAllInfo
*/


public class QAsnSDHAsonSNCRouteAllInfoList
	extends Vector
	implements FStruct
{
	// Constructor
	public QAsnSDHAsonSNCRouteAllInfoList()
	{
	}

	// Constructor sharing the elements of the given list
	public QAsnSDHAsonSNCRouteAllInfoList(QAsnSDHAsonSNCRouteAllInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSDHAsonSNCRouteAllInfo)e.nextElement());
		}
	}

	// Method for serialization of ASN.1 objects.
	public void serialize(Encoder enc) throws FStruException
	{
		// Elements are written in Vector order inside one sequence-of; an empty list yields an
		// opened and closed sequence-of with nothing inside.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSDHAsonSNCRouteAllInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	// Method for deserialization of ASN.1 objects.
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is both the end test and the close here: each pass decodes one element and
		// appends it until the end is reported. An empty encoded list adds nothing, and elements
		// already in the list are kept ahead of the new ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSDHAsonSNCRouteAllInfo tmp = new QAsnSDHAsonSNCRouteAllInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	// Printing method.
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma and newline go before every element but the first, and a newline after the
			// last; an empty list prints the header line and then the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			int	ii;
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			((QAsnSDHAsonSNCRouteAllInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii<indent; ii++) os.print( ' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
