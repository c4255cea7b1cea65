/*
 * A growable list of QAsnVerifyStrResource elements, built on a raw Vector, that encodes as a
 * sequence-of. serialize writes the elements in index order between serializeSequenceOf and
 * finishedBy. deserialize creates and appends elements until finishedBy signals the end of the
 * sequence-of. print and toString render the elements comma-separated at indent + 2.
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
 * serialize and print cast each element to QAsnVerifyStrResource, so any other object added to the
 * Vector throws ClassCastException there.
 */
public class QAsnVerifyStrResourceList extends Vector implements FStruct
{
    public QAsnVerifyStrResourceList()
    {
    }

    /**
     * Only references are copied, so both lists point at the same QAsnVerifyStrResource objects
     * and their byte arrays.
     */
    public QAsnVerifyStrResourceList( QAsnVerifyStrResourceList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
            addElement(( QAsnVerifyStrResource ) ( QAsnVerifyStrResource ) ( e.nextElement() ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        // Zero elements still yield an opened and closed sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            (( QAsnVerifyStrResource ) ( QAsnVerifyStrResource ) ( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    /**
     * Decoded elements are appended to whatever the list already holds.
     */
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end-of-sequence test precedes every element, so an empty encoding adds no elements.
        while( ! dec.finishedBy( seq_of_nr ) )
        {
            QAsnVerifyStrResource tmp =  new QAsnVerifyStrResource();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * A separator ",\n" precedes each element except the first, and a newline follows the last.
     * With two elements, exactly one separator is printed.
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
            (( QAsnVerifyStrResource ) ( QAsnVerifyStrResource ) ( e.nextElement() ) ).print( os, indent + 2 );
            if( !e.hasMoreElements() )
            {
                os.println();
            }
        }
        for( int ii = 0 ; ii < indent ; ii++ )
        {
            os.print( ' ' );
        }
        // The brace is left without a newline for the caller.
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Closing the PrintStream flushes its output into the buffer before it is converted to a
     * string.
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
