/*
 * Holds one node's status: a parent submap id and a node id as byte arrays, plus a nested
 * AsnTopoStatus. The record is written and read as an ASN.1 SEQUENCE. Its fields have no tags, so
 * serialize and deserialize must keep the same field order. deserialize replaces both byte arrays
 * but decodes oStatus in place, so oStatus must already exist. print writes the fields at indent +
 * 2 and passes that deeper indent on to oStatus.print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 *
 * AsnMapNodeStatus .
 * <p>
 */
@Deprecated
public class AsnMapNodeStatus implements FStruct
{

	public byte[] 	strParentSubmapID;
	public byte[] 	strNodeID;
	public AsnTopoStatus 	oStatus;

	/**
	 * default constructor.
	 */
	public AsnMapNodeStatus()
	{
		// Created here because deserialize fills the existing object rather than making a new one.
		this.oStatus = new AsnTopoStatus();
	}


	/**
	 * copy constructor.
	 */
	public AsnMapNodeStatus(AsnMapNodeStatus arg)
	{
		// The copy gets its own byte arrays, so changing one object's bytes does not affect the
		// other; both arrays in arg must be non-null, or reading .length throws a
		// NullPointerException.
		this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
		System.arraycopy ( arg.strParentSubmapID, 0 , this.strParentSubmapID, 0, arg.strParentSubmapID.length );

		this.strNodeID = new byte[arg.strNodeID.length];
		System.arraycopy ( arg.strNodeID, 0 , this.strNodeID, 0, arg.strNodeID.length );

		this.oStatus = new AsnTopoStatus(arg.oStatus);
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		// The number returned here is what finishedBy needs to close this same sequence.
		int seq_nr = enc.serializeSequence();
		{
			enc.serializeOctetString(this.strParentSubmapID);

		}
		{
			enc.serializeOctetString(this.strNodeID);
		}
		{
			oStatus.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.strParentSubmapID = dec.deserializeOctetString();

		this.strNodeID = dec.deserializeOctetString();

		// Decodes into the existing oStatus, which the constructors always set.
		oStatus.deserialize(dec);;

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapNodeStatus --");

		os.println("{ -- SEQUENCE --");
		//octet string
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strParentSubmapID = ");
		try
		{
			// If writing the bytes raises IOException, a placeholder text is printed in place of
			// the value and printing carries on.
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.strParentSubmapID);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}

		os.println(',');
		//octet string
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strNodeID = ");
		try
		{
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.strNodeID);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}

		os.println(',');
		//composite type
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oStatus = ");
		oStatus.print(os, indent + 2);

		// Ends the nested status line so the closing brace starts on a new line at the caller's
		// indent.
		os.println();
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(PrintStream os)
	{
		print(os,0);
	}
}
