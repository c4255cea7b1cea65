/*
 * Holds an ordered list of BigInteger values, used above as the aResAttrIDRet member of
 * AsnResIfQueryResByAttrReq, and encodes it as a SEQUENCE OF INTEGER. serialize and deserialize
 * bracket the values between an opening call and finishedBy with the returned number, and print
 * and toString write them one per line.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 实现ASN.1类型：
 * <pre>
 *        SEQUENCE OF INTEGER
 * </pre>
 */

public class AsnResIfQueryResByAttrReqSeqOf extends Vector implements FStruct
{
    public AsnResIfQueryResByAttrReqSeqOf( )
    { super( ); }

    /**
     * Sharing the element references gives an independent copy because BigInteger cannot change; a
     * non-BigInteger element makes the cast throw ClassCastException.
     */
    public AsnResIfQueryResByAttrReqSeqOf( AsnResIfQueryResByAttrReqSeqOf arg )
    {
        Enumeration e = arg.elements( );
        while( e.hasMoreElements( ) )
        {
            addElement( (BigInteger)e.nextElement( ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf( );
        Enumeration e = elements( );
        while( e.hasMoreElements( ) )
        {
            enc.serializeInteger( (BigInteger)e.nextElement( ) );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf( );
        // The decoder's finishedBy is the loop test, so reading stops at the end of this sequence;
        // each value is appended after any existing contents.
        while( !dec.finishedBy( seq_of_nr ) )
        {
            BigInteger tmp = dec.deserializeInteger( );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements( );
        while( e.hasMoreElements( ) )
        {
            if( !nonePrinted )
                os.println( ',' );
            nonePrinted = false;

            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( ((BigInteger)e.nextElement( )).toString( ) );
            // Only the last value is followed by a line break: 5 and 7 at indent 2 print as "{ --
            // SEQUENCE OF --", "    5,", "    7", "  }".
            if( !e.hasMoreElements( ) )
                os.println( );
        }
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }

    public String toString( )
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream( );
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        this.print( ps );
        ps.close( );
        return( baos.toString( ) );
    }
}
