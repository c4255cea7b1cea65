package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Struct for sequence QAsnTrunkLinkIndexToNativeEMSNameReq */
public class QAsnTrunkLinkIndexToNativeEMSNameReq implements FStruct
{
	/**
	 * Stays -1 unless a decoded value replaces it.
	 */
	public int userID = -1;
	public BigInteger emsID;
	/**
	 * Created empty so serialize and deserialize can call into it without a null check.
	 */
	public QAsnTrunkLinkIndexList indexList = new QAsnTrunkLinkIndexList();

	/** Empty constructor */
	public QAsnTrunkLinkIndexToNativeEMSNameReq()
	{
	}

	/** Copy constructor - the index list is copied, its elements are shared */
	public QAsnTrunkLinkIndexToNativeEMSNameReq(QAsnTrunkLinkIndexToNativeEMSNameReq arg)
	{
		userID = arg.userID;
		emsID = arg.emsID;
		// A new list is built, but the QAsnTrunkLinkIndex elements are shared with the source.
		indexList = new QAsnTrunkLinkIndexList(arg.indexList);
	}

	/**
	* Encodes an instance of this class into the provided Encoder
	* @param		enc	The Encoder, not <code>null</code>
	* @throws	FStruException	Encoding problem
	*/
	public void serialize(Encoder enc)
	throws FStruException
	{
		// Field order here must match deserialize exactly.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(emsID);
		indexList.serialize(enc);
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
		// A null decoded integer leaves userID unchanged.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
			userID = bi.intValue();
		emsID = dec.deserializeInteger();
		// Decoded indexes are appended to the existing list rather than replacing it.
		indexList.deserialize(dec);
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
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("emsID = ");
		// Throws NullPointerException if emsID was never set.
		os.print(emsID.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("indexList = ");
		indexList.print(os, indent + 2);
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
