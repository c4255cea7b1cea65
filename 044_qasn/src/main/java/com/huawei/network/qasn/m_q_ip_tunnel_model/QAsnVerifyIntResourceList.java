/*
 * A growable list of QAsnVerifyIntResource elements, built on a raw Vector, that encodes as a
 * sequence-of. serialize emits each element in index order inside one sequence-of, and deserialize
 * appends decoded elements until finishedBy reports the end. print lays out the elements
 * comma-separated, and toString returns that text.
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
 * Elements are cast to QAsnVerifyIntResource in serialize and print, so storing any other type
 * throws ClassCastException there.
 */
public class QAsnVerifyIntResourceList extends Vector implements FStruct
{
    public QAsnVerifyIntResourceList()
    {
    }

    /**
     * Copies references only, so changing an element through one list is visible through the
     * other.
     */
    public QAsnVerifyIntResourceList( QAsnVerifyIntResourceList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
            addElement(( QAsnVerifyIntResource ) ( QAsnVerifyIntResource ) ( e.nextElement() ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        // An empty list still produces a sequence-of, with nothing between its opening and
        // finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            (( QAsnVerifyIntResource ) ( QAsnVerifyIntResource ) ( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    /**
     * Decoded elements are added after any existing ones; an empty encoded sequence-of leaves the
     * list unchanged.
     */
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so decoding stops at the sequence-of boundary
        // opened above.
        while( ! dec.finishedBy( seq_of_nr ) )
        {
            QAsnVerifyIntResource tmp =  new QAsnVerifyIntResource();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * Each element after the first is preceded by ",\n", and the last is followed by a newline.
     * For one element at indent 4, the header is followed by six spaces, the element, a newline,
     * and then four spaces and "}".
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
            (( QAsnVerifyIntResource ) ( QAsnVerifyIntResource ) ( e.nextElement() ) ).print( os, indent + 2 );
            if( !e.hasMoreElements() )
            {
                os.println();
            }
        }
        for( int ii = 0 ; ii < indent ; ii++ )
        {
            os.print( ' ' );
        }
        // No newline follows the brace, so a parent printer can append its own comma.
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Closing the PrintStream flushes its buffer into the byte array before toString reads it.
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
