/*
 * Holds an ordered, growable list of AsnResourceTab values and converts it to and from the fstru
 * encoding as a SEQUENCE OF. serialize and deserialize each open the construct, hand every element
 * to AsnResourceTab's own serialize or deserialize in list order, and close it with the number the
 * opening call returned. print and toString render the same elements as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 实现ASN.1类型：
 * <pre>
 *        SEQUENCE OF AsnResourceTab
 * </pre>
 */

public class AsnResIfNotifyModResAttrReqSeqOf extends Vector implements FStruct
{
    public AsnResIfNotifyModResAttrReqSeqOf( )
    { super( ); }

    /**
     * Copies element references, not the elements, so both lists share the same AsnResourceTab
     * objects afterwards; an element of any other type makes the cast throw ClassCastException.
     */
    public AsnResIfNotifyModResAttrReqSeqOf( AsnResIfNotifyModResAttrReqSeqOf arg )
    {
        Enumeration e = arg.elements( );
        while( e.hasMoreElements( ) )
        {
            addElement( (AsnResourceTab)e.nextElement( ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf( );
        Enumeration e = elements( );
        while( e.hasMoreElements( ) )
        {
            ((AsnResourceTab)e.nextElement( )).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf( );
        // Decoder.finishedBy ends the loop once the sequence opened above is used up; decoded
        // elements are appended after any already held, so an empty instance yields exactly the
        // encoded list.
        while( !dec.finishedBy( seq_of_nr ) )
        {
            AsnResourceTab tmp = new AsnResourceTab( );
            tmp.deserialize( dec );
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
            ((AsnResourceTab)e.nextElement( )).print( os, indent+2 );
            // Only the last element gets a line break, so two elements at indent 0 print as "{ --
            // SEQUENCE OF --", "  a,", "  b", "}"; an empty list prints the header line and then
            // "}".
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
