/*
 * Request holding two link ports, lLinkPort then rLinkPort, encoded as one sequence. Encoding and
 * decoding are delegated to each port's own serialize and deserialize. The copy constructor builds
 * new ports from arg's through the AsnLinkPort copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated      
public class AsnTopoIfCreateInterLinkReq implements FStruct
{
	// Members

	public AsnLinkPort lLinkPort = new AsnLinkPort ();
	public AsnLinkPort rLinkPort = new AsnLinkPort ();


	// Constructors

	public AsnTopoIfCreateInterLinkReq ()
	{
		// Intentionally left blank.
	}

	public AsnTopoIfCreateInterLinkReq (AsnTopoIfCreateInterLinkReq arg)
	{
		lLinkPort = new AsnLinkPort (arg.lLinkPort);
		rLinkPort = new AsnLinkPort (arg.rLinkPort);
	}


	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc . serializeSequence ();

		// The left port is written first and must be read first, so deserialize keeps the same
		// order.
		lLinkPort . serialize (enc);
		rLinkPort . serialize (enc);
		enc . finishedBy (seq_nr);
	}
	
	
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec . deserializeSequence ();

		lLinkPort . deserialize (dec);
		rLinkPort . deserialize (dec);
		dec . finishedBy (seq_nr);
	}
	
	
	/**
	 * Each port prints with indent + 2, so its lines nest one level deeper; only the first port
	 * line ends with a comma.
	 */
	public void print (PrintStream os, int indent)
	{
		os . println ("-- asn file name: AsnTopoIfCreateInterLinkReq --");
		os . println ("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("lLinkPort = ");
		lLinkPort . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("rLinkPort = ");
		rLinkPort . print (os, indent + 2);
		os . println ();
		for (int ii = 0; ii < indent; ii ++) os . print (' ');
		os . print ('}');
	}


	public void print (PrintStream os)
	{
		print (os, 0);
	}

}
