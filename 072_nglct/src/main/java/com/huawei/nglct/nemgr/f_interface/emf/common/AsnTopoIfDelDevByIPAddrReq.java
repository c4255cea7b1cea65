/*
 * Keeps a list of byte arrays directly in the inherited Vector and encodes it as a sequence-of
 * octet strings. Every element must be a byte[], because copying, encoding and printing cast each
 * one, so any other type added through the Vector API fails with ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated      
public class AsnTopoIfDelDevByIPAddrReq extends Vector implements FStruct 
{
	// Constructors

	public AsnTopoIfDelDevByIPAddrReq ()
	{
		// Intentionally left blank.
	}

	/**
	 * Adds arg's arrays by reference, so both lists share the same byte[] objects.
	 */
	public AsnTopoIfDelDevByIPAddrReq (AsnTopoIfDelDevByIPAddrReq arg)
	{
		Enumeration e = arg.elements ();
		while (e.hasMoreElements ())
			addElement ((byte[]) (byte[]) e . nextElement ());
	}


	// Methods

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr;

		seq_of_nr = enc . serializeSequenceOf ();

		Enumeration e = elements ();
		while (e.hasMoreElements ())
		{
			enc . serializeOctetString ((byte[]) (byte[]) e . nextElement ());
		}
		
		enc . finishedBy (seq_of_nr);
	}
	
	
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;

		seq_of_nr = dec . deserializeSequenceOf ();

		// Reads octet strings until finishedBy reports the sequence-of is complete. They are
		// appended after any elements already held, and an empty encoding adds none.
		while (!dec.finishedBy (seq_of_nr))
		{
			byte[] tmp = dec . deserializeOctetString ();
			addElement (tmp);
		}
	}
	
	
	public void print (PrintStream os, int indent)
	{
		os . println ("-- asn file name: AsnTopoIfDelDevByIPAddrReq --");
		boolean nonePrinted = true;
		os . println ("{ -- SEQUENCE OF --");
		

		Enumeration e = elements ();
		while (e . hasMoreElements ())
		{
			// The flag puts a comma before every element but the first, and a newline follows the
			// last, so two elements print as lines "a," and "b". An empty list prints only the
			// header lines and the brace.
			if (!nonePrinted) 
				os . println (',');
			else
				nonePrinted = false;

			for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
			
			try
			{
				FormatedOutputStream out = new FormatedOutputStream (os);
				out . write ((byte[]) (byte[]) e . nextElement ());
			}
			catch (IOException ex)
			{
				os . print ("( unprintable OCTET STRING value )");
			}

			if (!e.hasMoreElements ()) os . println ();
		}
		for (int ii = 0; ii < indent; ii ++) os . print (' ');
		os . print ('}');
	}


	public void print (PrintStream os)
	{
		print (os, 0);
	}
}
