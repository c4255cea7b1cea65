/*
 * Holds an RSVP tunnel before and after a change as two tunnel infos and encodes them as an fstru
 * SEQUENCE with the old tunnel first. The copy constructor, serialize, deserialize and print each
 * take oRSVPTunnelOld before oRSVPTunnelNew, and decoding fills the fields by that order alone, so
 * any change to it must be made in every method at once. toString renders through print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A pair of RSVP tunnels: the old and the new tunnel.
 */
public class QAsnRSVPTnlPair implements FStruct
{
    public QAsnRSVPTunnelInfo oRSVPTunnelOld = new QAsnRSVPTunnelInfo();
    public QAsnRSVPTunnelInfo oRSVPTunnelNew = new QAsnRSVPTunnelInfo();

    public QAsnRSVPTnlPair()
    {
    }

    public QAsnRSVPTnlPair( QAsnRSVPTnlPair arg )
    {
        // Each tunnel info is rebuilt through its copy constructor, so the copy can change without
        // touching arg's objects.
        oRSVPTunnelOld = new QAsnRSVPTunnelInfo( arg.oRSVPTunnelOld );
        oRSVPTunnelNew = new QAsnRSVPTunnelInfo( arg.oRSVPTunnelNew );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // serializeSequence opens the SEQUENCE and returns the number finishedBy needs to close it
        // after both tunnels.
        int seq_nr = enc.serializeSequence();
        oRSVPTunnelOld.serialize( enc );
        oRSVPTunnelNew.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Decoded values go into the instances created at construction, old tunnel first as
        // serialize wrote it.
        int seq_nr = dec.deserializeSequence();
        oRSVPTunnelOld.deserialize( dec );
        oRSVPTunnelNew.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Both tunnels print at indent+2, the first followed by a comma; for indent 2 the field lines
     * start with four spaces and the closing brace with two.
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
        os.print( "oRSVPTunnelOld = " );
        oRSVPTunnelOld.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oRSVPTunnelNew = " );
        oRSVPTunnelNew.print( os, indent+2 );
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
        // The printed text is gathered in memory and decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
