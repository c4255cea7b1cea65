/*
 * Holds one PRBS test result: the test settings, the start time, three BigInteger counts and a
 * per-interval error list. serialize and deserialize handle the six fields in one fixed order
 * inside a sequence. Unlike the int fields elsewhere, the integers are kept as nullable
 * BigIntegers and carried as they are. print builds the indented text that toString returns.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of a PRBS test: the test settings, start time, test duration, the number of records,
 * the total error count and the error count per interval.
 */
public class QAsnBitTestResult implements FStruct
{
    public QAsnDoPRBSTestInfo prbsTestInfo = new QAsnDoPRBSTestInfo();
    public QAsnPRBSDateTimeType startTime = new QAsnPRBSDateTimeType();
    /**
     * testDuration, duration and errNum start as null rather than zero, and callers must fill them
     * before encoding.
     */
    public BigInteger testDuration = null;
    public BigInteger duration = null;
    public BigInteger errNum = null;
    public QAsnBitErrNumList bitErrNumList = new QAsnBitErrNumList();

    public QAsnBitTestResult()
    {
    }

    /**
     * Nested objects are rebuilt through their copy constructors. The BigInteger references are
     * shared, which is harmless because BigInteger is immutable.
     */
    public QAsnBitTestResult( QAsnBitTestResult arg )
    {
        prbsTestInfo = new QAsnDoPRBSTestInfo( arg.prbsTestInfo );
        startTime = new QAsnPRBSDateTimeType( arg.startTime );
        testDuration = arg.testDuration;
        duration = arg.duration;
        errNum = arg.errNum;
        bitErrNumList = new QAsnBitErrNumList( arg.bitErrNumList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        prbsTestInfo.serialize( enc );
        startTime.serialize( enc );
        // The three integers go to the encoder as they are, with no int conversion, so their value
        // range is not limited to 32 bits.
        enc.serializeInteger( testDuration );
        enc.serializeInteger( duration );
        enc.serializeInteger( errNum );
        bitErrNumList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        prbsTestInfo.deserialize( dec );
        startTime.deserialize( dec );
        // The decoder's result is assigned without a null check, so whatever it returns, including
        // null, replaces the field.
        testDuration = dec.deserializeInteger();
        duration = dec.deserializeInteger();
        errNum = dec.deserializeInteger();
        bitErrNumList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // Every field is always printed. Each line after the first ends with ",\n", and the last
        // field gets a bare newline before the closing brace.
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "prbsTestInfo = " );
        prbsTestInfo.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "startTime = " );
        startTime.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "testDuration = " );
        // PrintStream.print(Object) writes "null" for a BigInteger that was never filled.
        os.print( testDuration );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "duration = " );
        os.print( duration );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "errNum = " );
        os.print( errNum );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "bitErrNumList = " );
        bitErrNumList.print( os, indent+2 );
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

    /**
     * Returns print output captured in a byte buffer and decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
