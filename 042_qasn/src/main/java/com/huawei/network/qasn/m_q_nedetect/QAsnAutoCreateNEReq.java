/*
 * Carries an auto-create NE request made of a user id and a list of NE records, encoded as an ASN
 * SEQUENCE holding an INTEGER and then a SEQUENCE OF. serialize and deserialize visit the two
 * fields in the same order, and the nested list encodes and decodes itself inside the outer
 * sequence.
 */
package com.huawei.network.qasn.m_q_nedetect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *ASN structure class .<br>
 *<br>
 *The request for automatic create NE object.<br>
 */
public class QAsnAutoCreateNEReq implements FStruct
{
	/**
	 * -1 marks that no user id was supplied; it is still encoded as an ordinary integer.
	 */
	public int userID;			//existed user id, -1, not supplied
	public QAsnAutoCreateNEInfoList neList;		//ne list.

	public QAsnAutoCreateNEReq ()
	{
		userID = -1;
		neList = new QAsnAutoCreateNEInfoList ();
	}

	public QAsnAutoCreateNEReq (QAsnAutoCreateNEReq arg)
	{
		userID = arg.userID;
		// The new list holds the same record objects as the source list, so the records are shared
		// between the two requests.
		neList = new QAsnAutoCreateNEInfoList (arg.neList);
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf (userID));
		neList.serialize (enc);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		{
			// If the decoder yields null, userID keeps its prior value, which is -1 on a freshly
			// built request; intValue keeps only the low 32 bits of larger values.
			BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				userID = bi.intValue ();
		}
		// Decoding appends to the list built by the constructor, so decoding twice into one
		// request collects the elements of both messages.
		neList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("userID = ");
		os.print (userID);

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("neList = ");
		neList.print (os, indent + 2);
		os.println ();
		for (int ii = 0; ii < indent; ++ii)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		print (os, 0);
	}

	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
