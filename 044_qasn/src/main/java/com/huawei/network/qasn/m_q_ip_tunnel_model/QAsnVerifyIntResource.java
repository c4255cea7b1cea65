/*
 * Pairs an integer resource value with an integer verification result and encodes them as a
 * two-INTEGER sequence. Both fields default to -1 until set or decoded. serialize and deserialize
 * use the same order, with the resource first and the result second. print and toString show both
 * values as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyIntResource implements FStruct
{
    /**
     * -1 is the value kept when the field is never set or the decoder returns no integer.
     */
    public int iResource = -1;

    public int iVerifyResult = -1;

    public QAsnVerifyIntResource()
    {
    }

    public QAsnVerifyIntResource( QAsnVerifyIntResource arg )
    {
        iResource = arg.iResource;
        iVerifyResult = arg.iVerifyResult;
    }

    /**
     * Each int is widened to BigInteger because the encoder writes INTEGERs from BigInteger
     * values.
     */
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( iResource ) );
        enc.serializeInteger( BigInteger.valueOf( iVerifyResult ) );
        enc.finishedBy( seq_nr );
    }

    /**
     * A null from deserializeInteger leaves the field at its current value, so a new instance
     * keeps -1.
     */
    public void deserialize( Decoder dec ) throws FStruException
    {
        BigInteger bi;  // Used for INTEGERs

        int seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example, 2^32 + 5 becomes 5.
            iResource = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if( null != bi )
        {
            iVerifyResult = bi.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints both fields at indent + 2, with a comma only after the first, then the brace at
     * indent with no newline.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );

        for( int ii = 0 ; ii < indent + 2 ; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iResource = " );
        os.print( iResource );
        os.println( ',' );

        for( int ii = 0 ; ii < indent + 2 ; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iVerifyResult = " );
        os.print( iVerifyResult );
        os.println();

        for( int ii = 0 ; ii < indent ; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Output is decoded with the platform default charset after the closed stream has flushed.
     */
    public String toString()
    {
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        PrintStream ps =  new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
