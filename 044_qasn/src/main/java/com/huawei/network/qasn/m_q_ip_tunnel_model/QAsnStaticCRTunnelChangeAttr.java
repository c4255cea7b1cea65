/*
 * Records a static CR tunnel before and after a change and converts the two to and from an encoded
 * SEQUENCE. serialize and deserialize delegate to the old value first and the new one second,
 * between the sequence's opening call and the finishedBy call that takes its number. Reordering
 * either side breaks decoding of data encoded by the other. print writes an indented text form,
 * and toString returns it as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A change of a static CR tunnel: the tunnel before and after the change.
 */
public class QAsnStaticCRTunnelChangeAttr implements FStruct
{
    public QAsnStaticCRTunnelInfo oStaticCRTunnelInfoOld = new QAsnStaticCRTunnelInfo();
    public QAsnStaticCRTunnelInfo oStaticCRTunnelInfoNew = new QAsnStaticCRTunnelInfo();

    public QAsnStaticCRTunnelChangeAttr()
    {
    }

    /**
     * Each tunnel is rebuilt by its copy constructor, so the copy and arg can be changed
     * independently.
     */
    public QAsnStaticCRTunnelChangeAttr( QAsnStaticCRTunnelChangeAttr arg )
    {
        oStaticCRTunnelInfoOld = new QAsnStaticCRTunnelInfo( arg.oStaticCRTunnelInfoOld );
        oStaticCRTunnelInfoNew = new QAsnStaticCRTunnelInfo( arg.oStaticCRTunnelInfoNew );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oStaticCRTunnelInfoOld.serialize( enc );
        oStaticCRTunnelInfoNew.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oStaticCRTunnelInfoOld.deserialize( dec );
        oStaticCRTunnelInfoNew.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Both tunnels are always present, so the output is always the header, two comma-separated
     * lines at indent+2, and a closing brace at indent.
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
        os.print( "oStaticCRTunnelInfoOld = " );
        oStaticCRTunnelInfoOld.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oStaticCRTunnelInfoNew = " );
        oStaticCRTunnelInfoNew.print( os, indent+2 );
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
        // Closing ps flushes it into baos before the bytes are turned into text with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
