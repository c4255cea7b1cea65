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
* Vector of QAsnTrunkLinkIndex.
* Encodes as a <code>SEQUENCE OF</code>.
*/
public class QAsnTrunkLinkIndexList extends Vector implements FStruct
{
	/** Empty constructor */
	public QAsnTrunkLinkIndexList()
	{
	}

	/** Copy constructor - the elements themselves are shared */
	public QAsnTrunkLinkIndexList(QAsnTrunkLinkIndexList arg)
	{
		// Only the list is new; each QAsnTrunkLinkIndex is shared with the source list.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnTrunkLinkIndex) e.nextElement());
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
		// An empty list still writes the header and terminator and decodes back to an empty list.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnTrunkLinkIndex) e.nextElement()).serialize(enc);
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
		// Reads until the decoder reports the end of this SEQUENCE OF, so no element count is
		// sent.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTrunkLinkIndex tmp = new QAsnTrunkLinkIndex();
			tmp.deserialize( dec );
			// Appends to existing contents; decoding twice into one list doubles the entries.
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
			((QAsnTrunkLinkIndex) e.nextElement()).print(os, indent + 2);
			// The newline comes only after the last element so the closing brace starts on its own
			// line.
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
