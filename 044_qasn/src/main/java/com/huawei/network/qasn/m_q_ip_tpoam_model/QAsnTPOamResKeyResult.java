/*
 * Pairs a TP OAM resource key with a single-return result, encoded as a SEQUENCE with the key
 * first and decoded in the same order, so serialize and deserialize must change together. The copy
 * constructor rebuilds both fields from arg, and print writes them comma-separated at indent+2.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of an operation on the TP OAM of one resource: the resource key and the operation
 * result.
 */
public class QAsnTPOamResKeyResult implements FStruct
{
    public QAsnTPOamResKey oamResKey = new QAsnTPOamResKey();
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnTPOamResKeyResult()
    {
    }

    public QAsnTPOamResKeyResult( QAsnTPOamResKeyResult arg )
    {
        // arg must be non-null; each field gets a new object from its own copy constructor rather
        // than sharing arg's.
        oamResKey = new QAsnTPOamResKey( arg.oamResKey );
        result = new QAsnSingleReturn( arg.result );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oamResKey.serialize( enc );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Fills the existing key and result objects in place, reading in the same order serialize
        // wrote them.
        int seq_nr = dec.deserializeSequence();
        oamResKey.deserialize( dec );
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Cleared before the first field, so the comma after oamResKey and the newline after
        // result are always printed; at indent 0 the output is '{ -- SEQUENCE --', '  oamResKey =
        // ...,', '  result = ...' and '}'.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oamResKey = " );
        oamResKey.print( os, indent+2 );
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
        // Closing the stream flushes everything print wrote into the buffer before it is read.
        ps.close();
        return( baos.toString());
    }
}
