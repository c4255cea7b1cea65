/*
 * Pairs an integer NE identifier with a result value and converts the pair to and from an encoded
 * SEQUENCE: the identifier first as an INTEGER, then the result object's own encoding. deserialize
 * reads in the same order, and print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of an operation on one NE.
 */
public class QAsnNeResult implements FStruct
{
    /**
     * -1 stays in place when nothing is decoded for it, because deserialize only overwrites it on
     * a non-null integer.
     */
    public int neID = -1;
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnNeResult()
    {
    }

    public QAsnNeResult( QAsnNeResult arg )
    {
        neID = arg.neID;
        result = new QAsnSingleReturn( arg.result );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger for the encoder, so any int, including negatives, goes
        // out unchanged.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // intValue keeps only the low 32 bits, so an encoded value outside the int range comes
            // back changed; for example, 2^32 + 5 turns into 5.
            neID = neIDValue.intValue();
        }
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set to false before either check, so the comma after neID and the newline
        // after result are always written.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent+2 );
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
