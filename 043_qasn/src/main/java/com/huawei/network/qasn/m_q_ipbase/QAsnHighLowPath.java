/*
 * Stores a pair of path numbers, highPath then lowPath, and converts them to and from an encoded
 * SEQUENCE of two INTEGERs in that order. The decoder must read the fields in the same order the
 * encoder wrote them. print gives an indented text form, which toString reuses at indent 0.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A higher order path and the lower order path inside it.
 */
public class QAsnHighLowPath implements FStruct
{
    /**
     * Both fields default to -1, and that value survives decoding when the decoder yields null for
     * the INTEGER.
     */
    public int highPath = -1;
    public int lowPath = -1;

    public QAsnHighLowPath()
    {
    }

    public QAsnHighLowPath( QAsnHighLowPath arg )
    {
        highPath = arg.highPath;
        lowPath = arg.lowPath;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( highPath ) );
        enc.serializeInteger( BigInteger.valueOf( lowPath ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger highPathValue = dec.deserializeInteger();
        if( null != highPathValue )
        {
            // intValue truncates to the low 32 bits, so an encoded 2^32 + 1 is read as 1.
            highPath = highPathValue.intValue();
        }
        BigInteger lowPathValue = dec.deserializeInteger();
        if( null != lowPathValue )
        {
            lowPath = lowPathValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Because nonePrinted is always false here, highPath is followed by a comma and lowPath by
        // a newline. With indent 2, the field lines get four leading spaces and the closing brace
        // two, with no newline after the brace.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "highPath = " );
        os.print( highPath );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lowPath = " );
        os.print( lowPath );
        if( !nonePrinted )
        {
            os.println();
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
