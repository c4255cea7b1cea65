/*
 * Encodes strColumnName then strValue as one SEQUENCE, decodes them in that order, and prints both
 * indented.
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
 * One column of an alarm explanation row: the column name and its value, both OCTET STRING.
 */
@Deprecated
public class AsnNBQryAlmExpOptionalColumnValue implements FStruct
{
	/**
	 * Both arrays start empty rather than null, so a new object encodes two empty strings.
	 */
	public byte[] strColumnName = new byte[0];
	public byte[] strValue = new byte[0];

	public AsnNBQryAlmExpOptionalColumnValue()
	{
		super();
	}

	public AsnNBQryAlmExpOptionalColumnValue( AsnNBQryAlmExpOptionalColumnValue other )
	{
		super();
		// Allocates new arrays and copies the bytes, so later edits to either object do not reach
		// the other; other and both its arrays must be non-null.
		this.strColumnName = new byte[other.strColumnName.length];
		System.arraycopy(other.strColumnName, 0, strColumnName, 0, other.strColumnName.length );
		this.strValue = new byte[other.strValue.length];
		System.arraycopy(other.strValue, 0, strValue, 0, other.strValue.length );
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( strColumnName );
		enc.serializeOctetString( strValue );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decoding replaces each array with the one the decoder returns instead of filling the old
		// one.
		strColumnName = dec.deserializeOctetString();
		strValue = dec.deserializeOctetString();
		dec.finishedBy( seq_nr );
	}

	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strColumnName = " );
		try{
			// Bytes are written through FormatedOutputStream; on IOException a placeholder text is
			// printed instead, and printing goes on with the next field.
			new FormatedOutputStream( os ).write( strColumnName );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strValue = " );
		try{
			new FormatedOutputStream( os ).write( strValue );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}
}
