/*
 * A growable list of QAsnUniResIDResult elements, built on a raw Vector, that encodes as a
 * sequence-of. serialize writes each element in index order inside one sequence-of. deserialize
 * keeps decoding and appending elements until finishedBy signals the end. print renders the
 * elements comma-separated at indent + 2, and toString returns that rendering.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * serialize and print cast each element to QAsnUniResIDResult, so any other object in the Vector
 * causes ClassCastException there.
 */
public class QAsnUniResIDResultList extends Vector implements FStruct
{
    public QAsnUniResIDResultList()
    {
    }

    /**
     * The new list holds the very element objects of arg, not copies of them.
     */
    public QAsnUniResIDResultList( QAsnUniResIDResultList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
            addElement(( QAsnUniResIDResult ) ( QAsnUniResIDResult ) ( e.nextElement() ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        // Even with no elements, an empty sequence-of is opened and closed.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            (( QAsnUniResIDResult ) ( QAsnUniResIDResult ) ( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    /**
     * Appends to existing contents rather than replacing them, so decode into a new list to get
     * exactly the encoded elements.
     */
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty sequence-of adds nothing.
        while( ! dec.finishedBy( seq_of_nr ) )
        {
            QAsnUniResIDResult tmp =  new QAsnUniResIDResult();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * Separators come before each element after the first, and a newline follows only the last.
     * With three elements, two ",\n" separators are printed.
     */
    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }

            nonePrinted = false;
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            (( QAsnUniResIDResult ) ( QAsnUniResIDResult ) ( e.nextElement() ) ).print( os, indent + 2 );
            if( !e.hasMoreElements() )
            {
                os.println();
            }
        }
        for( int ii = 0 ; ii < indent ; ii++ )
        {
            os.print( ' ' );
        }
        // The brace is printed without a trailing newline, leaving the caller to add one.
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * The PrintStream is closed so that its buffered output reaches the byte array before
     * conversion.
     */
    public String toString()
    {
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        PrintStream ps =  new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
