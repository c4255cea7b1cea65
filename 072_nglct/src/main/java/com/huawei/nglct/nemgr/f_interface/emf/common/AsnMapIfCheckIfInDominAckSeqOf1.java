/*
 * A Vector of byte arrays that encodes as an ASN.1 SEQUENCE OF OCTET STRING and backs
 * strCommutityNotInDomainSet in AsnMapIfCheckIfInDominAck. Elements go out in index order between
 * serializeSequenceOf and finishedBy, and come back through a loop that stops when the decoder
 * says the sequence-of is finished. print lists the elements one per line at indent+2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMapIfCheckIfInDominAckSeqOf1

extends Vector
implements FStruct
{
	public AsnMapIfCheckIfInDominAckSeqOf1(){}
	
	/**
	 * The byte[] elements are shared with arg, not duplicated, so edits to their bytes show in
	 * both vectors; every element must be a byte[] or the cast throws ClassCastException.
	 */
	public AsnMapIfCheckIfInDominAckSeqOf1(AsnMapIfCheckIfInDominAckSeqOf1 arg)
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
			this.addElement((byte[])e.nextElement());
	}
    
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf(  );
		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
		{
			enc.serializeOctetString( (byte[])e.nextElement() );
		}
		enc.finishedBy( seq_of_nr );
	}
    
	/**
	 * Appends to any existing contents; finishedBy is tested before each read, so the body runs
	 * only while it returns false.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf(  );
		while ( !dec.finishedBy( seq_of_nr ) )
		{
            byte[] tmp;

			tmp = dec.deserializeOctetString(  );

			this.addElement(tmp);
		}
	}
    
	/**
	 * nonePrinted puts a comma before every element except the first, and the last element gets
	 * the newline. With indent 0 and one element X the body is "  X", a newline, then "}". An
	 * empty vector skips the loop and prints only the headers and "}".
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnMapIfCheckIfInDominAckSeqOf1 --" );

		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
		{
			if ( !nonePrinted ) os.println( ',' );
			nonePrinted = false;
            for( int ii=0; ii<indent+2; ii++ )
                os.print( ' ' );
            try
		    {
                new FormatedOutputStream( os ).write( (byte[])e.nextElement() );
		    } catch( IOException ex )
		    {
		        os.print( "( unprintable OCTET STRING value )" );
		    }
			if ( !e.hasMoreElements() ) os.println(  );
		}

        for( int ii=0; ii<indent; ii++ )
            os.print( ' ' );
		os.print( '}' );
	}
    
	public void print( PrintStream os )
	{
		print( os, 0 );
	}
}
