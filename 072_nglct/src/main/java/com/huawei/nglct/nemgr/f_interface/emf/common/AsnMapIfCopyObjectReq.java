/*
 * Request encoded as one ASN.1 SEQUENCE of an int, an octet string and two lists of octet strings.
 * serialize writes iUserID, then strParentSubmapID, then lets oSubmapIDSet and oNodeIDSet each
 * emit a nested SEQUENCE OF; deserialize reads the same four items in the same order, and each
 * write or read is bracketed by a marker passed to finishedBy. print renders the fields with the
 * lists indented two more spaces.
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
public class AsnMapIfCopyObjectReq

implements FStruct
{
    public int       iUserID;
    public byte[]    strParentSubmapID;
    /**
     * Both lists exist from construction so deserialize can fill them without a null check;
     * strParentSubmapID stays null until it is assigned or decoded.
     */
    public AsnMapIfCopyObjectReqSeqOf    oSubmapIDSet = new AsnMapIfCopyObjectReqSeqOf();
    public AsnMapIfCopyObjectReqSeqOf1    oNodeIDSet = new AsnMapIfCopyObjectReqSeqOf1(); 
    
	public AsnMapIfCopyObjectReq(){}
	
    /**
     * Mixed depth: strParentSubmapID is duplicated with arraycopy, but the lists are rebuilt
     * through copy constructors that share arg's element arrays. arg.strParentSubmapID must be
     * non-null, or reading length throws NullPointerException.
     */
    public AsnMapIfCopyObjectReq(AsnMapIfCopyObjectReq arg)
	{
        iUserID = arg.iUserID;

        strParentSubmapID = new byte[arg.strParentSubmapID.length];
		System.arraycopy( arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length );

        oSubmapIDSet = new AsnMapIfCopyObjectReqSeqOf(arg.oSubmapIDSet);

        oNodeIDSet = new AsnMapIfCopyObjectReqSeqOf1(arg.oNodeIDSet);

	}
    
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence(  );

		enc.serializeInteger( iUserID );

		enc.serializeOctetString( strParentSubmapID );

		oSubmapIDSet.serialize( enc );

		oNodeIDSet.serialize( enc );

		enc.finishedBy( seq_nr );
	}
    
	/**
	 * iUserID is read with deserializeIntegerAsInt to match the serializeInteger write. The lists
	 * append to whatever they already hold.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence(  );

		iUserID = dec.deserializeIntegerAsInt(  );

		strParentSubmapID = dec.deserializeOctetString(  );

		oSubmapIDSet.deserialize( dec );

		oNodeIDSet.deserialize( dec );

		dec.finishedBy( seq_nr );
	}
    
	/**
	 * If FormatedOutputStream throws IOException for strParentSubmapID, a placeholder is printed
	 * instead and the remaining fields still print.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnMapIfCopyObjectReq --" );

		os.println( "{ -- SEQUENCE --" );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "iUserID = " );
		os.print( iUserID );
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strParentSubmapID = " );
		try
		{
            new FormatedOutputStream( os ).write( strParentSubmapID );
	    } catch( IOException ex )
	    {
		    os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "oSubmapIDSet = " );
		oSubmapIDSet.print( os, indent+2 );
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "oNodeIDSet = " );
		oNodeIDSet.print( os, indent+2 );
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
