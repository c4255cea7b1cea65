/*
 * Holds a PW ping result: a PW key, a packet statistic and the per-packet list. It is encoded and
 * decoded as one sequence in that fixed field order. serialize and deserialize must stay in step,
 * since each closes the sequence with the number it got on opening. print gives an indented text
 * view, and toString wraps it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of a PW ping: the PW key, the packet statistic and the per-packet ping records.
 */
public class QAsnPwPingResult implements FStruct
{
    public QAsnUniResID pwKey = new QAsnUniResID();
    public QAsnPingStatistic pingStatistic = new QAsnPingStatistic();
    public QAsnPingList pingList = new QAsnPingList();

    public QAsnPwPingResult()
    {
    }

    /**
     * Creates fresh field objects from those of arg through each type's copy constructor, so the
     * two results never hold the same field instance.
     */
    public QAsnPwPingResult( QAsnPwPingResult arg )
    {
        pwKey = new QAsnUniResID( arg.pwKey );
        pingStatistic = new QAsnPingStatistic( arg.pingStatistic );
        pingList = new QAsnPingList( arg.pingList );
    }

    /**
     * pwKey, pingStatistic, pingList is the wire order that deserialize reads back. A change here
     * needs the same change there.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pwKey.serialize( enc );
        pingStatistic.serialize( enc );
        pingList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Each field is decoded into its existing object, so the field references stay the same across
     * a decode.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pwKey.deserialize( dec );
        pingStatistic.deserialize( dec );
        pingList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Writes "{ -- SEQUENCE --", then pwKey and pingStatistic each followed by a comma, then
     * pingList followed by a plain newline, all at indent+2 spaces. The final brace sits at indent
     * spaces, and no newline follows it.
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
        os.print( "pwKey = " );
        pwKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pingStatistic = " );
        pingStatistic.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pingList = " );
        pingList.print( os, indent+2 );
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
     * Captures print at indent 0 in a byte buffer. The stream is closed first so every byte is
     * flushed before conversion with the default charset.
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
