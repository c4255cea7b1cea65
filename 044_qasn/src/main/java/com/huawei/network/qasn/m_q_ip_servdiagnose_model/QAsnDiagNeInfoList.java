/*
 * A Vector of QAsnDiagNeInfo elements, handled as a SEQUENCE OF. serialize writes the elements in
 * vector order, deserialize appends decoded elements until the end marker, and print lists them
 * separated by commas.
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
 * The Vector is raw, and serialize and print cast each element, so a non-QAsnDiagNeInfo element
 * throws ClassCastException there.
 */
public class QAsnDiagNeInfoList  extends Vector implements FStruct
{
    public QAsnDiagNeInfoList()
    {
    }

    public QAsnDiagNeInfoList( final QAsnDiagNeInfoList arg )
    {
        // The new list holds the same QAsnDiagNeInfo objects as arg. Only the references are
        // copied.
        final Enumeration e = arg.elements();
        while ( e.hasMoreElements() )
        {
            addElement( (QAsnDiagNeInfo)( e.nextElement() ) );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while ( e.hasMoreElements() )
        {
            ( (QAsnDiagNeInfo)( e.nextElement() ) ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException
    {
        // finishedBy is tested before each read, so an empty SEQUENCE OF adds nothing. Elements
        // are appended after any already present.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            final QAsnDiagNeInfo tmp = new QAsnDiagNeInfo();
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
            // A comma line is printed between elements, never before the first.
            if ( !nonePrinted )
                os.println( ',' );
            nonePrinted = false;
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            ( (QAsnDiagNeInfo)( e.nextElement() ) ).print( os, indent + 2 );
        // A trailing newline follows only the last element. An empty list prints the header line
        // and then '}'.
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
