/*
 * Pairs two byte-array identifiers, encoded as one sequence of two octet strings in field order
 * and decoded back in that same order. print dumps both with the indent scheme and IOException
 * fallback used by the other records here.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated      
public class AsnTopoIfDelDispLinkFresh implements FStruct
{
	// Members

	public byte[]       strParentSubmapID;
	public byte[]       strLinkID;


	// Constructors

	public AsnTopoIfDelDispLinkFresh ()
	{
		// Intentionally left blank.
	}

	/**
	 * Gives the copy its own arrays; both of arg's arrays must be non-null, since their lengths
	 * are read.
	 */
	public AsnTopoIfDelDispLinkFresh (AsnTopoIfDelDispLinkFresh arg)
	{
		strParentSubmapID = new byte[arg.strParentSubmapID . length];
		System . arraycopy (arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length);
		strLinkID = new byte[arg.strLinkID . length];
		System . arraycopy (arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
	}


	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc . serializeSequence ();

		enc . serializeOctetString (strParentSubmapID);
		enc . serializeOctetString (strLinkID);
		enc . finishedBy (seq_nr);
	}
	
	
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec . deserializeSequence ();

		// The fields are reassigned to whatever arrays the decoder returns, in the order serialize
		// wrote them.
		strParentSubmapID = dec . deserializeOctetString ();
		strLinkID = dec . deserializeOctetString ();
		dec . finishedBy (seq_nr);
	}
	
	
	public void print (PrintStream os, int indent)
	{
		os . println ("-- asn file name: AsnTopoIfDelDispLinkFresh --");
		os . println ("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("strParentSubmapID = ");
		// If FormatedOutputStream throws IOException, placeholder text stands in for the value and
		// printing continues.
		try
		{
			FormatedOutputStream out = new FormatedOutputStream (os);
			out . write (strParentSubmapID);
		}
		catch (IOException ex)
		{
			os . print ("( unprintable OCTET STRING value )");
		}
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("strLinkID = ");
		try
		{
			FormatedOutputStream out = new FormatedOutputStream (os);
			out . write (strLinkID);
		}
		catch (IOException ex)
		{
			os . print ("( unprintable OCTET STRING value )");
		}
		// The last field has no comma, and the brace is left without a trailing newline so the
		// caller can add its own separator.
		os . println ();
		for (int ii = 0; ii < indent; ii ++) os . print (' ');
		os . print ('}');
	}


	public void print (PrintStream os)
	{
		print (os, 0);
	}

}
