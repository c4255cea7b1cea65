/*
 * Holds an ordered list of IPv6 address records and encodes it as a sequence-of, with each element
 * serialized and deserialized by QAsnIPV6Address in list order. Decoding appends to whatever the
 * list already holds.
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
 * SEQUENCE OF QAsnIPV6Address, held in a Vector of QAsnIPV6Address.
 */
public class QAsnIPV6AddressList extends Vector<QAsnIPV6Address>
    implements FStruct
{
    public QAsnIPV6AddressList()
    {
    }

    /**
     * Shallow copy: both lists hold the same record objects, so a change made through one shows in
     * the other.
     */
    public QAsnIPV6AddressList( QAsnIPV6AddressList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement((QAsnIPV6Address)e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnIPV6Address)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing and the
        // loop stops at the end of the sequence-of.
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnIPV6Address tmp = new QAsnIPV6Address();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    /**
     * Every element but the last is followed by a comma and a line end, and the last by a bare
     * newline. Two elements at indent 0 print the header, "  {...},", "  {...}" and "}".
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
            ((QAsnIPV6Address)e.nextElement()).print( os, indent+2 );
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
