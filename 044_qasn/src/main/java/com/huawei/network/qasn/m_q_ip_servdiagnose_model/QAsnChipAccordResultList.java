/*
 * A Vector of QAsnChipAccordResult elements, handled as a SEQUENCE OF. serialize writes the
 * elements in vector order, and deserialize appends decoded elements until the decoder reports the
 * end. print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector is raw, and serialize and print cast every element, so any element that is not a
 * QAsnChipAccordResult causes a ClassCastException there.
 */
public class QAsnChipAccordResultList  extends Vector implements FStruct
{
    public QAsnChipAccordResultList()
    {
    }

    public QAsnChipAccordResultList( final QAsnChipAccordResultList arg )
    {
        // Adds the same element objects, so the new list and arg share every QAsnChipAccordResult.
        // A change made through one list shows in the other.
        final Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
        {
            addElement( (QAsnChipAccordResult)( e.nextElement() ) );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        // The number returned here is handed to finishedBy to close the SEQUENCE OF after the last
        // element.
        int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            ( (QAsnChipAccordResult)( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements go after any the list already holds.
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            final QAsnChipAccordResult tmp = new QAsnChipAccordResult();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( final PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        final Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            // A comma line comes before every element except the first. Two elements print as
            // header, element, ',', element, newline, '}'.
            if ( !nonePrinted )
                os.println( ',' );
            nonePrinted = false;
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            ( (QAsnChipAccordResult)( e.nextElement() ) ).print( os, indent + 2 );
        // The newline is printed only after the last element. An empty list prints just the header
        // line and '}'.
        if ( !e.hasMoreElements() ) os.println();
        }
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( final PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
