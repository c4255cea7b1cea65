/*
 * Encodes, decodes, copies and prints a sequence of a locked-resource description and its single
 * result. Both members are required, and serialize and deserialize process them in the same order
 * between a sequence start and finishedBy. toString captures print output with indent 0.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import com.huawei.network.qasn.m_q_common.QSingleResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of locking one resource for a TSDN data sync.
 */
public class QAsnTSDNSyncLockResult implements FStruct
{
    public QAsnTSDNSyncLockRes resInfo = new QAsnTSDNSyncLockRes();
    public QSingleResult result = new QSingleResult();

    public QAsnTSDNSyncLockResult()
    {
    }

    /**
     * Builds new resInfo and result objects through their copy constructors from the source's
     * members.
     */
    public QAsnTSDNSyncLockResult( QAsnTSDNSyncLockResult arg )
    {
        resInfo = new QAsnTSDNSyncLockRes( arg.resInfo );
        result = new QSingleResult( arg.result );
    }

    /**
     * Writes resInfo before result inside one sequence. This order must match deserialize, and the
     * sequence number is handed back to finishedBy.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        resInfo.serialize( enc );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the existing resInfo and result objects in the same order serialize uses, then
     * closes the sequence with the number deserializeSequence returned.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        resInfo.deserialize( dec );
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0 this prints the header line, "  resInfo = ...,", "  result = ..." and then "}"
     * with no trailing newline, so nested printers control what follows.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "resInfo = " );
        resInfo.print( os, indent+2 );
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

    /**
     * Prints with indent 0 into an in-memory buffer and returns that text, decoded with the
     * platform default charset.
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
