/*
 * Extended node status with two mandatory fields, a node id and a nested AsnTopoStatus, followed
 * by two optional fields. The optional fields are a parent submap id and a view id. A null
 * strParentSubmapID or an iViewID of -1 marks that field as absent. Absent fields are left out on
 * encoding, and present ones carry the implicit tags built from (2,0) and (2,1). deserialize reads
 * an optional field only when the decoder finds its tag next; otherwise the field keeps its
 * current value.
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
 * AsnMapNodeStatusEx .
 * <p>
 *
 */

@Deprecated
public class AsnMapNodeStatusEx implements FStruct
{

	public byte[] 	strNodeID;
	public AsnTopoStatus 	oStatus;
	public byte[] 	strParentSubmapID;
	public int 	iViewID;

	/**
	 * default constructor.
	 */
	public AsnMapNodeStatusEx()
	{
		// These absence markers mean a new object encodes only strNodeID and oStatus.
		this.oStatus = new AsnTopoStatus();
		this.strParentSubmapID = null;
		this.iViewID = -1;
	}


	/**
	 * copy constructor.
	 */
	public AsnMapNodeStatusEx(AsnMapNodeStatusEx arg)
	{
		{

			// strNodeID in arg must be non-null; the optional parent id, by contrast, is copied
			// only when present and stays null otherwise.
			this.strNodeID = new byte[arg.strNodeID.length];
			System.arraycopy ( arg.strNodeID, 0 , this.strNodeID, 0, arg.strNodeID.length );
		}

		this.oStatus = new AsnTopoStatus(arg.oStatus);

		// OPTIONAL strParentSubmapID
		if (arg.strParentSubmapID != null)
		{
			this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
			System.arraycopy ( arg.strParentSubmapID, 0 , this.strParentSubmapID, 0, arg.strParentSubmapID.length );
		}

		// The -1 absence marker is copied as is, so an absent view id stays absent in the copy.
		this.iViewID = arg.iViewID;
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		{
			enc.serializeOctetString(this.strNodeID);
		}
		{
			oStatus.serialize(enc);
		}
		// OPTIONAL [implicit] tag:             2 0
		if (this.strParentSubmapID != null)
		 {			
			 // The implicit tag is set just before the value it applies to, which lets the decoder
			 // tell this optional octet string apart from the one that may follow.
			 enc.setNextImplicit(Encoder.buildTag(2, 0));
			 enc.serializeOctetString(this.strParentSubmapID);
		 }

		// OPTIONAL [implicit] tag:             2 1
		if(this.iViewID != -1)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.iViewID);
		}

		enc.finishedBy(seq_nr);		
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
			this.strNodeID = dec.deserializeOctetString();
		oStatus.deserialize(dec);

		// OPTIONAL [implicit] tag:             2 0
		if (! dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.strParentSubmapID = dec.deserializeOctetString();
		}
		// OPTIONAL [implicit] tag:             2 1
		if (! dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,1));
			// Read the same way as the parent id; if the tag is absent, iViewID keeps its prior
			// value, which is -1 on a new object.
			this.iViewID = dec.deserializeIntegerAsInt();
		}
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapNodeStatusEx --");
		
		os.println("{ -- SEQUENCE --");	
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
		// This comma and the one after the parent id are printed whether or not the optional field
		// that follows them is present.
		os.println(',');	
		//octet string
		if(this.strParentSubmapID != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strParentSubmapID = ");
			try
			{
				FormatedOutputStream fos = new FormatedOutputStream(os);
				fos.write(this.strParentSubmapID);
			}
			catch (IOException ex)
			{
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');		
		//number
		if(this.iViewID != -1)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iViewID = ");
			os.print(this.iViewID);
		}
		
		// Closes the last field line so the brace starts on a new line at the caller's indent.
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
