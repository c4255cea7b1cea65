/*
 * Holds a set of parameters: three BigInteger values named as ports, a user name, a password and
 * an office name as byte arrays, and an optional BigInteger security protocol. serialize writes
 * the six mandatory fields in a fixed order inside an ASN.1 SEQUENCE. The optional integer is
 * added at the end with no context tag. deserialize reads the same order and takes the last
 * integer only when the decoder finds a universal INTEGER tag next. print shows every field except
 * the password, which is masked.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 *
 * AsnMmlPara .
 * <p>
 *
 */

@Deprecated
public class AsnMmlPara implements FStruct
{

	/**
	 * The default constructor leaves all these fields null; print calls toString on the three port
	 * values, so they must be set before printing.
	 */
	public BigInteger 	iMPort;
	public BigInteger 	iAPort;
	public BigInteger 	iSPort;
	public byte[] 	strUserName;
	public byte[] 	strUserPwd;
	public byte[] 	strOfficeName;
	public BigInteger 	iSecurityProtocol;

	/**
	 * default constructor.
	 */
	public AsnMmlPara()
	{
	}


	/**
	 * copy constructor.
	 */
	public AsnMmlPara(AsnMmlPara arg)
	{
		// BigInteger is immutable, so sharing the reference behaves the same as copying the value.
		this.iMPort = arg.iMPort;

		this.iAPort = arg.iAPort;

		this.iSPort = arg.iSPort;

		// Each byte array is copied into a new array of the same length; all three must be
		// non-null in arg.
		this.strUserName = new byte[arg.strUserName.length];
		System.arraycopy ( arg.strUserName , 0 , this.strUserName , 0, arg.strUserName .length );

		this.strUserPwd = new byte[arg.strUserPwd.length];
		System.arraycopy ( arg.strUserPwd , 0 , this.strUserPwd , 0, arg.strUserPwd .length );

		this.strOfficeName = new byte[arg.strOfficeName.length];
		System.arraycopy ( arg.strOfficeName, 0 , this.strOfficeName, 0, arg.strOfficeName .length );

		// OPTIONAL iSecurityProtocol
		this.iSecurityProtocol = arg.iSecurityProtocol;

	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The fields have no tags of their own, so this order must match the order in deserialize
		// exactly.
		enc.serializeInteger(iMPort);

		enc.serializeInteger(iAPort);

		enc.serializeInteger(iSPort);

		enc.serializeOctetString(this.strUserName);

		enc.serializeOctetString(this.strUserPwd);

		enc.serializeOctetString(this.strOfficeName);

		// OPTIONAL
		if (this.iSecurityProtocol != null)
		{
			// Written as a plain INTEGER with no context tag; because it is the last field, the
			// decoder can tell whether it is present by the tag alone.
			enc.serializeInteger(this.iSecurityProtocol);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iMPort = dec.deserializeInteger();

		iAPort = dec.deserializeInteger();

		iSPort = dec.deserializeInteger();

		strUserName = dec.deserializeOctetString();

		strUserPwd = dec.deserializeOctetString();

		strOfficeName = dec.deserializeOctetString();

		// OPTIONAL, universal tag:                   0 2
		if (! dec.isNextOptional(Decoder.buildTag(0,2)))
		{
			// Read only when the next element carries the tag built from (0,2); otherwise
			// iSecurityProtocol keeps its current value, which is null on a new object.
			iSecurityProtocol = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		// Unlike its sibling classes, this print writes no "asn file name" header line.
		os.println("{ -- SEQUENCE --");
		// number
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iMPort = ");
		os.print(this. 	iMPort.toString());

		os.println(',');
		// number
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iAPort = ");
		os.print(this. 	iAPort.toString());

		os.println(',');
		// number
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iSPort = ");
		os.print(this. 	iSPort.toString());

		os.println(',');
		//octet string
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strUserName = ");
		try
		{
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.strUserName);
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
		os.print("strUserPwd = ");
		// the password itself is never written out
		os.print("******");

		os.println(',');
		//octet string
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strOfficeName = ");
		try
		{
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.strOfficeName);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}

		// This comma is printed even when no security protocol follows it.
		os.println(',');
		//number
		if(this.iSecurityProtocol != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iSecurityProtocol = ");
			// Printed only when the optional value was set, which mirrors the null check in
			// serialize.
			os.print(this.iSecurityProtocol.toString());
		}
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
