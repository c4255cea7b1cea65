package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Struct for sequence QAsnSetTrunkLinkLCASStateReq */
public class QAsnSetTrunkLinkLCASStateReq implements FStruct
{
	/**
	 * Stays -1 unless a decoded value replaces it.
	 */
	public int userID = -1;
	public BigInteger emsID;
	/**
	 * Created empty so nested serialize and deserialize calls work without a null check.
	 */
	public QAsnTrunkLinkIndex index = new QAsnTrunkLinkIndex();
	/**
	 * isEnable is carried as a general integer, not a boolean, and has no default.
	 */
	public BigInteger isEnable;

	/** Empty constructor */
	public QAsnSetTrunkLinkLCASStateReq()
	{
	}

	/** Copy constructor - uses 'deep' copying */
	public QAsnSetTrunkLinkLCASStateReq(QAsnSetTrunkLinkLCASStateReq arg)
	{
		userID = arg.userID;
		emsID = arg.emsID;
		// The index gets its own copy; the BigInteger fields are immutable and can be shared.
		index = new QAsnTrunkLinkIndex(arg.index);
		isEnable = arg.isEnable;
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
		index.serialize(enc);
		enc.serializeInteger(isEnable);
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
		index.deserialize(dec);
		isEnable = dec.deserializeInteger();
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
		// emsID and isEnable throw NullPointerException when printed if they were never set.
		os.print(emsID.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("index = ");
		index.print(os, indent + 2);
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isEnable = ");
		os.print(isEnable.toString());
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
