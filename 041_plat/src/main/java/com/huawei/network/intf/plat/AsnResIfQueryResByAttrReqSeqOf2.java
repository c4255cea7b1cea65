/*
 * Holds an ordered list of AsnResAttrTab entries, used above as the aResAttrTab member of
 * AsnResIfQueryResByAttrReq, and encodes it as a SEQUENCE OF. The sequence is opened, each entry
 * serializes or deserializes itself in list order, and finishedBy closes it with the number the
 * opening returned. print and toString render the entries as indented text.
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
 *        SEQUENCE OF AsnResAttrTab
 * </pre>
 */

public class AsnResIfQueryResByAttrReqSeqOf2 extends Vector implements FStruct
{
    public AsnResIfQueryResByAttrReqSeqOf2( )
    { super( ); }

    /**
     * Copies the references, so both lists share the same AsnResAttrTab objects; any other element
     * type makes the cast throw ClassCastException.
     */
    public AsnResIfQueryResByAttrReqSeqOf2( AsnResIfQueryResByAttrReqSeqOf2 arg )
    {
        Enumeration e = arg.elements( );
        while( e.hasMoreElements( ) )
        {
            addElement( (AsnResAttrTab)e.nextElement( ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf( );
        Enumeration e = elements( );
        while( e.hasMoreElements( ) )
        {
            ((AsnResAttrTab)e.nextElement( )).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf( );
        // Each pass builds a new AsnResAttrTab, fills it from the decoder and appends it, stopping
        // once finishedBy reports the sequence used up.
        while( !dec.finishedBy( seq_of_nr ) )
        {
            AsnResAttrTab tmp = new AsnResAttrTab( );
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
            ((AsnResAttrTab)e.nextElement( )).print( os, indent+2 );
            // Only the last entry is followed by a line break, so the closing brace always starts
            // its own line after a non-empty list.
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
