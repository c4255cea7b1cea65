/*
 * Holds two octet strings, strFromIP and strToIP, as one ASN.1 SEQUENCE and converts them to and
 * from an Encoder or Decoder. serialize and deserialize both open the sequence, handle strFromIP
 * before strToIP, and close it with finishedBy on the marker they were given, so the field order
 * is also the wire order. print writes a readable dump that a parent printer can embed at a chosen
 * indent.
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
public class AsnMapIfCheckIPRangeInDominReq

implements FStruct
{
    public byte[]    strFromIP;
    public byte[]    strToIP; 
    
	/**
	 * Leaves both arrays null, so deserialize or direct assignment must fill them before this
	 * object is handed to the copy constructor.
	 */
	public AsnMapIfCheckIPRangeInDominReq(){}
	
    /**
     * Deep copy: each array is duplicated with System.arraycopy, so later edits to arg's bytes
     * never reach this object; both arrays in arg must be non-null or reading length throws
     * NullPointerException.
     */
    public AsnMapIfCheckIPRangeInDominReq(AsnMapIfCheckIPRangeInDominReq arg)
	{
        strFromIP = new byte[arg.strFromIP.length];
		System.arraycopy( arg.strFromIP, 0, strFromIP, 0, arg.strFromIP.length );

        strToIP = new byte[arg.strToIP.length];
		System.arraycopy( arg.strToIP, 0, strToIP, 0, arg.strToIP.length );

	}
    
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence(  );

		enc.serializeOctetString( strFromIP );

		enc.serializeOctetString( strToIP );

		enc.finishedBy( seq_nr );
	}
    
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence(  );

		strFromIP = dec.deserializeOctetString(  );

		strToIP = dec.deserializeOctetString(  );

		dec.finishedBy( seq_nr );
	}
    
	/**
	 * The header and opening brace are printed without indent because a caller has already written
	 * "name = " on the current line; fields get indent+2 spaces and the closing brace gets indent,
	 * with no newline after it.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnMapIfCheckIPRangeInDominReq --" );

		os.println( "{ -- SEQUENCE --" );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strFromIP = " );
		try
		{
            new FormatedOutputStream( os ).write( strFromIP );
	    } catch( IOException ex )
	    {
		    os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strToIP = " );
		try
		{
            new FormatedOutputStream( os ).write( strToIP );
	    } catch( IOException ex )
	    {
		    os.print( "( unprintable OCTET STRING value )" );
		}
		os.println(  );

        for( int ii=0; ii<indent; ii++ )
            os.print( ' ' );
		os.print( '}' );
	}
    
	public void print( PrintStream os )
	{
		print( os, 0 );
	}
}
