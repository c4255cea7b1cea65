package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* Vector of QAsnIDPair.
* Encodes as a <code>SEQUENCE OF</code>.
*/
public class QAsnIDPairList extends Vector implements FStruct
{
	/** Empty constructor */
	public QAsnIDPairList()
	{
	}

	/** Copy constructor - the elements themselves are shared */
	public QAsnIDPairList(QAsnIDPairList arg)
	{
		// Only the list is new; each QAsnIDPair is the same object as in the source, so changing
		// one changes both.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnIDPair) e.nextElement());
		}
	}

	/**
	* Encodes an instance of this class into the provided Encoder
	* @param		enc	The Encoder, not <code>null</code>
	* @throws	FStruException	Encoding problem
	*/
	public void serialize(Encoder enc)
	throws FStruException
	{
		// An empty list still writes the SEQUENCE OF header and its terminator, so it decodes back
		// to an empty list.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnIDPair) e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}

	/**
	* Decodes an instance of this class from the provided Decoder
	* @param		dec	The Decoder, not <code>null</code>
	* @throws	FStruException	Decoding problem
	*/
	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports the end of this SEQUENCE OF, so the count is
		// never sent separately.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIDPair tmp = new QAsnIDPair();
			tmp.deserialize( dec );
			// Appends to whatever is already in the list; clear it first to decode into a reused
			// instance.
			addElement( tmp );
		}
	}

	/**
	* Prints out the content of this class in textual form on
	* the provided PrintStream.
	* @param	os	Stream to print on
	* @param	indent	Number of leading spaces
	*/
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		int ii;
		Enumeration e;
		/* print formatting */
		os.println("{ -- SEQUENCE OF --");
		/* Print all objects, separated by commas */
		e = elements();
		while (e.hasMoreElements()) {
			/* Print commas */
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			/* print formatting */
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnIDPair) e.nextElement()).print(os, indent + 2);
			// The newline comes only after the last element so the closing brace starts on its own
			// line; an empty list prints the header line and then the brace.
			if (!e.hasMoreElements()) os.println();
		}
		/* print formatting */
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	* Prints out the content of this class in textual form on
	* the provided PrintStream.
	* @param	os	Stream to print on
	*/
	public void print(PrintStream os)
	{
		print( os, 0 );
	}

	/**
	* Returns a String representation of this class.
	* @return	The textual representation of this class.
	*/
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	}
}
