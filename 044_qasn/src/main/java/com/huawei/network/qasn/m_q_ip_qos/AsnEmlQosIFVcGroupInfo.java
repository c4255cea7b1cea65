/*
 * Holds one record linking an interface to a group name and a profile name, all four fields
 * mandatory. It converts the record to and from an encoded sequence, with print and toString for a
 * readable dump. The fields are written and read untagged in declaration order, so serialize and
 * deserialize must stay in step.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosIFVcGroupInfo
	implements FStruct
{
	public BigInteger iDevID;
	public byte [] strIFName;
	public byte [] strVcGroupName;
	public byte [] strQosProfileName;

	public AsnEmlQosIFVcGroupInfo()
	{
	}

	/**
	 * Each of the three byte arrays is duplicated, and every one must be non-null in arg or this
	 * throws NullPointerException. iDevID is shared because BigInteger is immutable.
	 */
	public AsnEmlQosIFVcGroupInfo( AsnEmlQosIFVcGroupInfo arg )
	{
		iDevID = arg.iDevID;
		strIFName = new byte [ arg.strIFName.length ];
		System.arraycopy( arg.strIFName, 0, strIFName, 0, arg.strIFName.length );
		strVcGroupName = new byte [ arg.strVcGroupName.length ];
		System.arraycopy( arg.strVcGroupName, 0, strVcGroupName, 0, arg.strVcGroupName.length );
		strQosProfileName = new byte [ arg.strQosProfileName.length ];
		System.arraycopy( arg.strQosProfileName, 0, strQosProfileName, 0, arg.strQosProfileName.length );
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_nr;

		// No field here is optional, so a null field reaches the encoder as it is.
		seq_nr = enc.serializeSequence();
		{
			enc.serializeInteger( iDevID );
			enc.serializeOctetString( strIFName );
			enc.serializeOctetString( strVcGroupName );
			enc.serializeOctetString( strQosProfileName );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		{
			iDevID = dec.deserializeInteger();
			strIFName = dec.deserializeOctetString();
			strVcGroupName = dec.deserializeOctetString();
			strQosProfileName = dec.deserializeOctetString();
		}
		dec.finishedBy( seq_nr );
	}

	public void print( PrintStream os, int indent )
	{
		// The last field ends its line without a comma. The closing brace has no newline after it,
		// so an enclosing printer can place its separator there.
		os.println( "{ -- SEQUENCE --" );
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "iDevID = " );
			os.print( iDevID.toString() );
			os.println( ',' );
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "strIFName = " );
			os.print( FStruFormat.convertToString( strIFName ) );
			os.println( ',' );
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "strVcGroupName = " );
			os.print( FStruFormat.convertToString( strVcGroupName ) );
			os.println( ',' );
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "strQosProfileName = " );
			os.print( FStruFormat.convertToString( strQosProfileName ) );
			os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close(); 
		return baos.toString();
	}
}
