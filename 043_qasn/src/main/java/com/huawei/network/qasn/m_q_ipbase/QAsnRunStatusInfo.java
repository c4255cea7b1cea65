/*
 * Names one object with a QAsnUniResID key and gives its run state as an int, encoding both as a
 * SEQUENCE of the key structure followed by one INTEGER. deserialize decodes into the existing
 * oStatusKey, so that field must be non-null, and it must read key then status to match serialize.
 * print nests the key's own text form inside this one.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The run state of one object, named by its key.
 */
public class QAsnRunStatusInfo implements FStruct
{
    public QAsnUniResID oStatusKey = new QAsnUniResID();
    /**
     * -1 means no status; it is kept when the decoder returns null for the INTEGER.
     */
    public int iRunStatus = -1;

    public QAsnRunStatusInfo()
    {
    }

    public QAsnRunStatusInfo( QAsnRunStatusInfo arg )
    {
        // The key is copied with its own copy constructor rather than shared with arg.
        oStatusKey = new QAsnUniResID( arg.oStatusKey );
        iRunStatus = arg.iRunStatus;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oStatusKey.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( iRunStatus ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oStatusKey.deserialize( dec );
        BigInteger iRunStatusValue = dec.deserializeInteger();
        if( null != iRunStatusValue )
        {
            // intValue keeps the low 32 bits, so an encoded 2^32 + 4 becomes 4.
            iRunStatus = iRunStatusValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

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
        os.print( "oStatusKey = " );
        // The key prints its own multi-line block at indent + 2 and ends with its closing brace,
        // so the comma that follows lands right after that brace.
        oStatusKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iRunStatus = " );
        os.print( iRunStatus );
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
