/*
 * Holds an old and a new static CR tunnel and converts the pair to and from an encoded SEQUENCE.
 * Both directions open a sequence, handle oStaticCRTunnelOld and then oStaticCRTunnelNew through
 * their own serialize or deserialize, and close with the number the opening call returned. The
 * old-then-new order must match on both sides. print writes an indented text form, which toString
 * reuses.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A pair of static CR tunnels: the old and the new tunnel.
 */
public class QAsnStaticCRTnlPair implements FStruct
{
    /**
     * Both tunnels start as empty instances, so a fresh pair serializes and prints without null
     * checks.
     */
    public QAsnStaticCRTunnelInfo oStaticCRTunnelOld = new QAsnStaticCRTunnelInfo();
    public QAsnStaticCRTunnelInfo oStaticCRTunnelNew = new QAsnStaticCRTunnelInfo();

    public QAsnStaticCRTnlPair()
    {
    }

    /**
     * Deep copy through QAsnStaticCRTunnelInfo's copy constructor; the new pair shares no tunnel
     * object with arg.
     */
    public QAsnStaticCRTnlPair( QAsnStaticCRTnlPair arg )
    {
        oStaticCRTunnelOld = new QAsnStaticCRTunnelInfo( arg.oStaticCRTunnelOld );
        oStaticCRTunnelNew = new QAsnStaticCRTunnelInfo( arg.oStaticCRTunnelNew );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oStaticCRTunnelOld.serialize( enc );
        oStaticCRTunnelNew.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oStaticCRTunnelOld.deserialize( dec );
        oStaticCRTunnelNew.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Nested tunnels print at indent+2, so each nesting level adds two spaces before the nested
     * fields and the nested closing brace.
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
        os.print( "oStaticCRTunnelOld = " );
        oStaticCRTunnelOld.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oStaticCRTunnelNew = " );
        oStaticCRTunnelNew.print( os, indent+2 );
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
