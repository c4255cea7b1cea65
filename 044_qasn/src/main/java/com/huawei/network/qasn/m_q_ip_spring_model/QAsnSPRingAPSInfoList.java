/*
 * Holds an ordered list of SPRing APS info records and converts it to and from the encoder's
 * sequence-of form. It also produces an indented text dump of the list. serialize opens a
 * sequence-of marker, writes each element in list order, then closes the marker with the number it
 * got back. deserialize mirrors that, reading elements until the decoder reports the sequence
 * finished. toString captures the output of print in memory.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnSPRingAPSInfo.
 */
public class QAsnSPRingAPSInfoList extends Vector<QAsnSPRingAPSInfo>
    implements FStruct
{
    public QAsnSPRingAPSInfoList()
    {
    }

    /**
     * Each source element is rebuilt through its own copy constructor, so the new list holds new
     * element objects rather than the source's references.
     */
    public QAsnSPRingAPSInfoList( QAsnSPRingAPSInfoList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement( new QAsnSPRingAPSInfo((QAsnSPRingAPSInfo)e.nextElement()));
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned here identifies this sequence-of and must be passed back to
        // finishedBy after the last element so the markers stay matched.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnSPRingAPSInfo)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after whatever the list already holds; an encoded sequence
        // with no elements leaves the list as it was.
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnSPRingAPSInfo tmp = new QAsnSPRingAPSInfo();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        int ii;
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            // For two elements at indent 0 the output is the header line, then two spaces and
            // element one, then ",", then a newline, then two spaces and element two, then a
            // newline, then "}". With no elements only the header and "}" are printed.
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            ((QAsnSPRingAPSInfo)e.nextElement()).print( os, indent+2 );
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
        // The stream is closed before the bytes are read, and the bytes become text in the
        // platform's default charset.
        ps.close();
        return( baos.toString());
    }
}
