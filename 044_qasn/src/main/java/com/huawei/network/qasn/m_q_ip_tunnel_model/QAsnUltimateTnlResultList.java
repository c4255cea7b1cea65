/*
 * A growable list of QAsnUltimateTnlResult elements, built on a raw Vector, that encodes as a
 * sequence-of. serialize writes every element in index order between serializeSequenceOf and
 * finishedBy. deserialize appends decoded elements until finishedBy reports the end of the
 * sequence-of. print lists the elements comma-separated, and toString captures print output as a
 * string.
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
 * Being a raw Vector, any object can be added, but serialize and print cast every element to
 * QAsnUltimateTnlResult and throw ClassCastException on anything else.
 */
public class QAsnUltimateTnlResultList extends Vector implements FStruct
{
    public QAsnUltimateTnlResultList()
    {
    }

    /**
     * Adds the same element references held by arg, so the two lists share their element objects.
     */
    public QAsnUltimateTnlResultList( QAsnUltimateTnlResultList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
            addElement(( QAsnUltimateTnlResult ) ( QAsnUltimateTnlResult ) ( e.nextElement() ) );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        // An empty list still emits an opened and closed sequence-of with no elements.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() )
        {
            (( QAsnUltimateTnlResult ) ( QAsnUltimateTnlResult ) ( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    /**
     * Elements are appended after any already in the list; on an empty encoded list the loop body
     * never runs.
     */
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so decoding stops exactly at the end of the
        // sequence-of opened above.
        while( ! dec.finishedBy( seq_of_nr ) )
        {
            QAsnUltimateTnlResult tmp =  new QAsnUltimateTnlResult();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * A comma and newline go before every element except the first, and a bare newline after the
     * last. For two elements at indent 0 this gives the header, "  {...},", "  {...}", and then
     * "}".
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
            (( QAsnUltimateTnlResult ) ( QAsnUltimateTnlResult ) ( e.nextElement() ) ).print( os, indent + 2 );
            if( !e.hasMoreElements() )
            {
                os.println();
            }
        }
        for( int ii = 0 ; ii < indent ; ii++ )
        {
            os.print( ' ' );
        }
        // An empty list prints only the header line followed by the brace at indent.
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Closing the stream flushes the buffered output before it is turned into a string.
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
