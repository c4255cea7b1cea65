/*
 * Encodes one NE ID and an allocation count as a two-integer sequence, decodes it back, and prints
 * it as indented text. Both fields start at -1, and deserialize keeps the current value for any
 * integer the decoder returns as null.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * How many resources (labels, IDs) to allocate on one NE.
 */
public class QAsnNeIDAllocNum implements FStruct
{
    public int neID = -1;
    public int allocNum = -1;

    public QAsnNeIDAllocNum()
    {
    }

    /**
     * Copies both ints, so the new instance shares nothing with arg.
     */
    public QAsnNeIDAllocNum( QAsnNeIDAllocNum arg )
    {
        neID = arg.neID;
        allocNum = arg.allocNum;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The order neID then allocNum must match deserialize, which reads the integers by
        // position.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( allocNum ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // intValue keeps only the low 32 bits: a decoded 4294967303 (2^32 + 7) becomes 7.
            neID = neIDValue.intValue();
        }
        BigInteger allocNumValue = dec.deserializeInteger();
        if( null != allocNumValue )
        {
            allocNum = allocNumValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared before each test, so both checks pass: neID 5 and allocNum 2 at
        // indent 0 print '{ -- SEQUENCE --', '  neID = 5,', '  allocNum = 2', then '}'.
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
        os.print( "allocNum = " );
        os.print( allocNum );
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
