/*
 * Holds an EVPN MAC ping result as three nested structures and carries it through the fstru
 * encoder and decoder as one sequence. serialize and deserialize each open a sequence, handle
 * evpnKey, statistic and pingList in that fixed order, then close it with the number returned on
 * opening. The two methods must keep the same field order. print builds the indented text form
 * that toString captures.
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
 * The result of an EVPN MAC ping: the EVPN key, the packet statistic and the per-packet ping
 * records.
 */
public class QAsnEvpnMacPingResultInfo implements FStruct
{
    public QAsnUniResID evpnKey = new QAsnUniResID();
    public QAsnPingStatistic statistic = new QAsnPingStatistic();
    public QAsnPingList pingList = new QAsnPingList();

    public QAsnEvpnMacPingResultInfo()
    {
    }

    /**
     * Builds a new object for each field from the matching field of arg through that type's copy
     * constructor. The copy therefore holds its own field objects, not the ones held by arg.
     */
    public QAsnEvpnMacPingResultInfo( QAsnEvpnMacPingResultInfo arg )
    {
        evpnKey = new QAsnUniResID( arg.evpnKey );
        statistic = new QAsnPingStatistic( arg.statistic );
        pingList = new QAsnPingList( arg.pingList );
    }

    /**
     * This field order is the encoded order. Reordering it without the same change in deserialize
     * would make the decoded fields no longer line up.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        evpnKey.serialize( enc );
        statistic.serialize( enc );
        pingList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // seq_nr ties this opened sequence to the finishedBy call that closes it after the last
        // field.
        int seq_nr = dec.deserializeSequence();
        evpnKey.deserialize( dec );
        statistic.deserialize( dec );
        pingList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints the header line, then each field on its own line indented by indent+2 spaces, with a
     * comma after every field but pingList. The closing brace goes at indent spaces with no
     * newline after it. For example, with indent 0 the fields start at column 2.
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
        os.print( "evpnKey = " );
        evpnKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "statistic = " );
        statistic.print( os, indent+2 );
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
     * Renders at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a string in the platform default charset.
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
