/*
 * A list of QAsnEthermpID values, kept in a Vector and encoded as a sequence-of in which each item
 * encodes itself. deserialize makes a new QAsnEthermpID for each encoded item until the decoder
 * reports the end. It appends these after the existing elements. print nests each inner list two
 * spaces deeper and separates items with commas.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnEthermpIDList extends Vector implements FStruct
{
    public QAsnEthermpIDList () {}

    public QAsnEthermpIDList ( final QAsnEthermpIDList arg )
    {
        // Only the outer container is new. The QAsnEthermpID elements are shared with arg, so
        // changing an inner list shows through both.
        final Enumeration e = arg.elements() ;
        while ( e.hasMoreElements() )
        {
            addElement( (QAsnEthermpID)e.nextElement() ) ;
        }
    } // end cloning constructor

    public void serialize ( final Encoder enc )
    throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf() ;
        final Enumeration e = elements() ;
        while ( e.hasMoreElements() )
        {
            ( (QAsnEthermpID)e.nextElement() ).serialize( enc ) ;
        }
        enc.finishedBy( seq_of_nr ) ;
    } // end method serialize

    public void deserialize ( final Decoder dec )
    throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf() ;
        while ( ! dec.finishedBy( seq_of_nr ) )
        {
            // A new object per item is needed because QAsnEthermpID.deserialize appends; reusing
            // one would merge items.
            final QAsnEthermpID tmp = new QAsnEthermpID() ;
            tmp.deserialize( dec ) ;
            addElement( tmp ) ;
        }
    } // end method deserialize

    public void print ( final PrintStream os, final int indent )
    {
        boolean nonePrinted = true ;
        os.println( "{ -- SEQUENCE OF --" ) ;
        final Enumeration e = elements() ;
        while ( e.hasMoreElements() )
        {
            if ( ! nonePrinted )
            {
                // The comma goes before every item except the first, and the last item ends its
                // line, matching the layout of QAsnEthermpID.print.
                os.println( ',' ) ;
            }
            nonePrinted = false ;
            for ( int ii = 0 ; ii < indent+2 ; ++ii )
            {
                os.print( ' ' ) ;
            }
            ( (QAsnEthermpID)e.nextElement() ).print( os, indent+2 ) ;
            if ( ! e.hasMoreElements() )
            {
                os.println() ;
            }
        }
        for ( int ii = 0 ; ii < indent ; ++ii )
        {
            os.print( ' ' ) ;
        }
        os.print( '}' ) ;
    } // end method print

    public void print ( final PrintStream os )
    {
        print ( os, 0 ) ;
    } // end method print
} // end class QAsnEthermpIDList
