/*
 * Keeps a list of boxed int identifiers in a raw Vector and converts it to and from an encoded
 * SEQUENCE OF INTEGER. serialize widens each Integer to BigInteger, and deserialize narrows each
 * decoded value back to int and appends it. print lists the numbers one per line, with commas
 * between them.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnONEIDList extends Vector
    implements FStruct
{
    public QAsnONEIDList()
    {
    }

    /**
     * Integer objects are immutable, so adding arg's own elements gives an independent list
     * holding the same numbers.
     */
    public QAsnONEIDList( QAsnONEIDList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement((Integer)e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            // An element that is not an Integer throws ClassCastException here, and a null element
            // throws NullPointerException at intValue.
            enc.serializeInteger(
                BigInteger.valueOf(
                    ((Integer)e.nextElement()).
                        intValue()));
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy( seq_of_nr ))
        {
            // A null decoded value still produces an entry of -1, so the list gains one entry for
            // each decoded element.
            Integer tmp = new Integer( -1 );
            BigInteger value = dec.deserializeInteger();
            if( null != value )
            {
                // The int from intValue is boxed on assignment. It keeps only the low 32 bits, so
                // 2^31 decodes as -2147483648.
                tmp = value.intValue();
            }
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
            os.print( ((Integer)e.nextElement()).toString());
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
