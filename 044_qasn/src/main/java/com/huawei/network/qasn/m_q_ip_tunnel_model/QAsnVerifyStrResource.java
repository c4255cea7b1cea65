/*
 * Pairs an octet-string resource with an integer verification result and encodes them as a
 * sequence: the octet string first, then the INTEGER. strResource starts as null and iVerifyResult
 * as -1. The copy constructor duplicates the byte array. print and toString render both fields,
 * formatting the bytes through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVerifyStrResource implements FStruct
{
    /**
     * Null until assigned or decoded.
     */
    public byte[] strResource;

    public int iVerifyResult = -1;

    public QAsnVerifyStrResource()
    {
    }

    /**
     * Allocates a new array and copies the bytes, so the copy does not share the array with arg.
     */
    public QAsnVerifyStrResource( QAsnVerifyStrResource arg )
    {
        strResource =  new byte[arg.strResource.length];
        System.arraycopy( arg.strResource, 0, strResource, 0, arg.strResource.length );
        iVerifyResult = arg.iVerifyResult;
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The bytes are written before the integer, matching the read order in deserialize.
        enc.serializeOctetString( strResource );
        enc.serializeInteger( BigInteger.valueOf( iVerifyResult ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        BigInteger bi;

        int seq_nr = dec.deserializeSequence();
        // The field is replaced with the array returned by the decoder.
        strResource = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        // A null result leaves iVerifyResult at its previous value, which is -1 on a new instance.
        if( null != bi )
        {
            // intValue keeps only the low 32 bits of the decoded value.
            iVerifyResult = bi.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints strResource with a trailing comma and iVerifyResult without one, then the closing
     * brace at indent with no newline.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );

        for( int ii = 0 ; ii < indent + 2 ; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strResource = " );
        os.print( FStruFormat.convertToString( strResource ) );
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
     * The stream is closed first so its buffered output is in the byte array; the bytes are then
     * decoded with the platform default charset.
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
