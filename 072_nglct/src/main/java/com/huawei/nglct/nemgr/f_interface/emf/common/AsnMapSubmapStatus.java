/*
 * Pairs a submap id held as bytes with a nested AsnTopoStatus and writes them as an ASN.1 SEQUENCE
 * in that fixed order. deserialize reads them back in the same order, replacing the id array and
 * decoding oStatus in place. print shows both fields, with the nested status indented two spaces
 * deeper.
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
 * AsnMapSubmapStatus .
 * <p>
 *
 */

@Deprecated
public class AsnMapSubmapStatus implements FStruct
{

	public byte[] 	strSubmapID;
	public AsnTopoStatus 	oStatus;

	/**
	 * default constructor.
	 */
	public AsnMapSubmapStatus()
	{
		// deserialize relies on this object existing, since it fills it in place.
		this.oStatus = new AsnTopoStatus();
	}


	/**
	 * copy constructor.
	 */
	public AsnMapSubmapStatus(AsnMapSubmapStatus arg)
	{
		{
			// The copy owns a separate byte array; arg.strSubmapID must be non-null.
			this.strSubmapID = new byte[arg.strSubmapID.length];
			System.arraycopy ( arg.strSubmapID, 0 , this.strSubmapID, 0, arg.strSubmapID.length );
		}
		this.oStatus = new AsnTopoStatus(arg.oStatus);
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		{
			enc.serializeOctetString(this.strSubmapID);
		}
		{
			oStatus.serialize(enc);;
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		{
			this.strSubmapID = dec.deserializeOctetString();
		}
		{
			// Fills the existing oStatus, so a decoded object keeps the same AsnTopoStatus
			// instance it was created with.
			oStatus.deserialize(dec);;
		}
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapSubmapStatus --");
		
		os.println("{ -- SEQUENCE --");
		//octet string
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strSubmapID = ");
		try
		{
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.strSubmapID);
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

		// Ends the nested status output before the closing brace is written at the caller's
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
