/*
 * Stores QAsnExPfmDataRecord entries in a Vector and encodes them as a SEQUENCE OF, with each
 * record encoding itself in list order. Decoding reads records until the decoder signals the end
 * of the sequence. Every element is cast to QAsnExPfmDataRecord when it is copied, encoded or
 * printed, so any other object in the Vector fails there with ClassCastException.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnExPfmDataRecord, the history performance records.
 */
public class QAsnExPfmHisDataRecordList extends Vector
    implements FStruct
{
    public QAsnExPfmHisDataRecordList()
    {
    }

    /**
     * Each record is copied through its own copy constructor, keeping the source order.
     */
    public QAsnExPfmHisDataRecordList( QAsnExPfmHisDataRecordList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement( new QAsnExPfmDataRecord((QAsnExPfmDataRecord)e.nextElement()));
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnExPfmDataRecord)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    /**
     * The loop test runs before the first read, so an empty SEQUENCE OF adds no records. Decoded
     * records are appended after any already held.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnExPfmDataRecord tmp = new QAsnExPfmDataRecord();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * Indents each record two spaces deeper than the list. Records are joined by a comma and
     * newline, and the closing brace gets no newline after it.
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
            ((QAsnExPfmDataRecord)e.nextElement()).print( os, indent+2 );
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
