/*
 * A list of QAsnIFNJ1PGSwichStateInfo entries built on a raw Vector. It encodes its elements in
 * order inside a SEQUENCE OF and decodes elements until the decoder reports the end. Every method
 * casts elements to QAsnIFNJ1PGSwichStateInfo, so an element of any other type makes them throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnIFNJ1PGSwichStateInfo.
 */
public class QAsnIFNJ1PGSwichStateInfoList extends Vector
    implements FStruct
{
    public QAsnIFNJ1PGSwichStateInfoList()
    {
    }

    /**
     * Adds a new copy of each source element made with its copy constructor, so the two lists hold
     * separate element objects.
     */
    public QAsnIFNJ1PGSwichStateInfoList( QAsnIFNJ1PGSwichStateInfoList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement( new QAsnIFNJ1PGSwichStateInfo((QAsnIFNJ1PGSwichStateInfo)e.nextElement()));
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnIFNJ1PGSwichStateInfo)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy both tests for and ends the SEQUENCE OF here. New elements are appended to
        // whatever the list already holds, so decoding into a non-empty list keeps the old
        // entries.
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnIFNJ1PGSwichStateInfo tmp = new QAsnIFNJ1PGSwichStateInfo();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * Elements are separated by ",\n" and the last one is followed by a newline. An empty list
     * prints the header line and then the brace at indent spaces.
     */
    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        int ii;
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            ((QAsnIFNJ1PGSwichStateInfo)e.nextElement()).print( os, indent+2 );
            if( !e.hasMoreElements())
            {
                os.println();
            }
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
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
        return( baos.toString());
    }
}
