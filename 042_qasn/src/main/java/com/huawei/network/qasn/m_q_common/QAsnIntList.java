/*
 * Holds BigInteger values and encodes them as a sequence-of integers in list order, with each
 * value written directly by the Encoder. Decoding appends each integer the Decoder returns, adding
 * to existing contents. Since the Vector is untyped, any element that is not a BigInteger throws
 * ClassCastException when the list is copied, serialized or printed.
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

public class QAsnIntList extends Vector
    implements FStruct
{
    public QAsnIntList()
    {
    }

    /**
     * The BigInteger objects are shared with arg; BigInteger is immutable, so the copies cannot
     * affect each other.
     */
    public QAsnIntList( QAsnIntList arg )
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
        {
            addElement((BigInteger)e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            enc.serializeInteger( (BigInteger)e.nextElement());
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy( seq_of_nr ))
        {
            // The decoded value is stored as returned, null included, because no default is
            // applied here.
            BigInteger tmp = dec.deserializeInteger();
            addElement( tmp );
        }
    }

    /**
     * Each value prints as its decimal toString at indent+2. Three values at indent 0 print "
     * 1,", "  2," and "  3" between the header and "}".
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
            os.print( ((BigInteger)e.nextElement()).toString());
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
