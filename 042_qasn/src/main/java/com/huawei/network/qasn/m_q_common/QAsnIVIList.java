/*
 * Keeps a list of QAsnIDAndValueInt records and encodes it as a sequence-of, letting each element
 * serialize itself in list order. Decoding builds one fresh element per entry and appends it after
 * any existing ones. The Vector is untyped, so serialize, print and the copy constructor cast
 * every element and throw ClassCastException if any element has another type.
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

public class QAsnIVIList extends Vector
    implements FStruct
{
    public QAsnIVIList()
    {
    }

    /**
     * The new list shares the element objects with arg rather than copying them.
     */
    public QAsnIVIList( QAsnIVIList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement((QAsnIDAndValueInt)e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnIDAndValueInt)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the end of the sequence-of, decoding each entry into a
        // new object before adding it.
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnIDAndValueInt tmp = new QAsnIDAndValueInt();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * Each element prints itself at indent+2, with comma line ends between elements and a bare
     * newline after the last. An empty list prints only the header and the brace at indent.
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
            ((QAsnIDAndValueInt)e.nextElement()).print( os, indent+2 );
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
