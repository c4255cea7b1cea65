/*
 * Carries a list of resource identifiers and converts it to and from an encoded SEQUENCE OF. Each
 * QAsnUniResID encodes itself in list order between the container's start marker and finishedBy.
 * deserialize appends fresh elements until the decoder reports the end, and print writes them
 * comma-separated in the nested text form.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnUniResID held in a raw Vector. Elements of any other type make serialize
 * and print throw ClassCastException.
 */
public class QAsnUniResIDList extends Vector
    implements FStruct
{
    public QAsnUniResIDList()
    {
    }

    /**
     * Adds arg's element objects themselves, not copies. Both lists therefore share the same
     * QAsnUniResID instances, and a change to a field of one element shows in both lists.
     */
    public QAsnUniResIDList( QAsnUniResIDList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement((QAsnUniResID)e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnUniResID)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Each loop pass asks finishedBy first, and a list already holding entries gets the
        // decoded ones added after them.
        int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnUniResID tmp = new QAsnUniResID();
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
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            ((QAsnUniResID)e.nextElement()).print( os, indent+2 );
            // For a single element at indent 0, the output is the header, two spaces, the
            // element's own text, a newline and the brace.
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
