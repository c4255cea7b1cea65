/*
 * Encodes a request of two integer identifiers, a name held as raw bytes and a level value as one
 * sequence in that fixed order, and reads it back in the same order. print renders the fields as
 * indented text, writing the name bytes through FormatedOutputStream. All fields start null, so
 * the copy constructor and print need them set first.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnCreateMDReq
	implements FStruct
{
	/**
	 * component go here
	 */
	public java.math.BigInteger userID; /** mandatory && no optional && no default */
	public java.math.BigInteger neID; /** mandatory && no optional && no default */
	public byte[] name; /** mandatory && no optional && no default */
	public java.math.BigInteger mdLevel; /** mandatory && no optional && no default */

	/**
	 * Default constructor
	 */
	public AsnCreateMDReq() {}

	/**
	 * Copy constructor
	 */
	public AsnCreateMDReq( AsnCreateMDReq other )
	{
		this.userID = other.userID;
		this.neID = other.neID;
		// Reads other.name.length, so other.name must be set; the array is duplicated, so changing
		// bytes in one copy leaves the other unchanged.
		this.name = new byte[other.name.length];
		System.arraycopy( other.name, 0, this.name, 0, other.name.length );
		this.mdLevel = other.mdLevel;
	}

	/**
	 * Serialization code
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		// The name goes out as an octet string between neID and mdLevel, and deserialize reads it
		// at the same position.
		enc.serializeOctetString(name);
		enc.serializeInteger(mdLevel);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// The reads mirror serialize: integer, integer, octet string, integer.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID   = dec.deserializeInteger();
		this.name = dec.deserializeOctetString( );
		this.mdLevel = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("name = ");
		// If writing the name bytes throws IOException, placeholder text is printed instead and
		// print still finishes the remaining fields.
		try
		{
			final FormatedOutputStream formCode = new FormatedOutputStream( os );
			formCode.write( this.name );
		}
		catch ( IOException ex )
		{
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("mdLevel = ");
		os.print(mdLevel.toString());
		// The last field ends with a newline instead of a comma, then the closing brace is
		// indented by indent.
		os.println();
		for (int ii=0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	/**
	 * Print code (standalone usage)
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
}
