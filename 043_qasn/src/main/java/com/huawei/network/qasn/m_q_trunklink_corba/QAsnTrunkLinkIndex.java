package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Struct for sequence QAsnTrunkLinkIndex */
public class QAsnTrunkLinkIndex implements FStruct
{
	/**
	 * id has no default and must be set before serialize or print.
	 */
	public BigInteger id;

	/** Empty constructor */
	public QAsnTrunkLinkIndex()
	{
	}

	/** Copy constructor - uses 'deep' copying */
	public QAsnTrunkLinkIndex(QAsnTrunkLinkIndex arg)
	{
		// BigInteger is immutable, so sharing the reference gives an independent copy.
		id = arg.id;
	}

	/**
	* Encodes an instance of this class into the provided Encoder
	* @param		enc	The Encoder, not <code>null</code>
	* @throws	FStruException	Encoding problem
	*/
	public void serialize(Encoder enc)
	throws FStruException
	{
		// Even a single field is wrapped in a SEQUENCE, so the encoding matches what deserialize
		// expects.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(id);
		enc.finishedBy(seq_nr);
	}

	/**
	* Decodes an instance of this class from the provided Decoder
	* @param		dec	The Decoder, not <code>null</code>
	* @throws	FStruException	Decoding problem
	*/
	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		id = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	* Prints out the content of this class in textual form on
	* the provided PrintStream.
	* @param	os	Stream to print on
	* @param	indent	Number of leading spaces
	*/
	public void print(PrintStream os, int indent)
	{
		int ii;
		/* print formatting */
		os.println("{ -- SEQUENCE --");
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("id = ");
		// Throws NullPointerException if id was never set or decoded.
		os.print(id.toString());
		os.println();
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
