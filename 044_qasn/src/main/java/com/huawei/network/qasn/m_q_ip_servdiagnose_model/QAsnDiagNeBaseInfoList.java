/*
 * A Vector of QAsnDiagNeBaseInfo elements, handled as a SEQUENCE OF. serialize writes each element
 * in vector order, deserialize appends elements until the decoder signals the end, and print lists
 * them separated by commas.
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
 * The Vector is raw, and serialize and print cast each element, so every element must be a
 * QAsnDiagNeBaseInfo or a ClassCastException follows.
 */
public class QAsnDiagNeBaseInfoList  extends Vector implements FStruct
{
    public QAsnDiagNeBaseInfoList()
    {
    }

    public QAsnDiagNeBaseInfoList( final QAsnDiagNeBaseInfoList arg )
    {
        // Copies references only, so both lists hold the same QAsnDiagNeBaseInfo objects.
        final Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
        {
            addElement( (QAsnDiagNeBaseInfo)( e.nextElement() ) );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            ( (QAsnDiagNeBaseInfo)( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException
    {
        // The end check comes before every element, so an empty SEQUENCE OF adds nothing. New
        // elements are appended after existing ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            final QAsnDiagNeBaseInfo tmp = new QAsnDiagNeBaseInfo();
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
            // Every element but the first is preceded by a comma line. Two elements print as
            // header, element, ',', element, newline, '}'.
            if ( !nonePrinted )
                os.println( ',' );
            nonePrinted = false;
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            ( (QAsnDiagNeBaseInfo)( e.nextElement() ) ).print( os, indent + 2 );
        // The newline comes only after the final element. An empty list prints the header line and
        // then '}'.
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
