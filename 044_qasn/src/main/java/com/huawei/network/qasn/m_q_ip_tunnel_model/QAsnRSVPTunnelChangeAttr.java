/*
 * Pairs an RSVP tunnel's state before and after a change and converts the pair to and from an
 * encoded SEQUENCE. serialize and deserialize open a sequence, pass the encoder or decoder first
 * to the old value and then to the new one, and close it with the number the opening call
 * returned, so both sides must keep the old-then-new order. print renders an indented text form,
 * and toString captures that form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A change of an RSVP tunnel: the tunnel before and after the change.
 */
public class QAsnRSVPTunnelChangeAttr implements FStruct
{
    public QAsnRSVPTunnelInfo oRSVPTunnelInfoOld = new QAsnRSVPTunnelInfo();
    public QAsnRSVPTunnelInfo oRSVPTunnelInfoNew = new QAsnRSVPTunnelInfo();

    public QAsnRSVPTunnelChangeAttr()
    {
    }

    /**
     * Deep copy: each component is rebuilt by its own copy constructor, so later changes to the
     * copy leave arg untouched.
     */
    public QAsnRSVPTunnelChangeAttr( QAsnRSVPTunnelChangeAttr arg )
    {
        oRSVPTunnelInfoOld = new QAsnRSVPTunnelInfo( arg.oRSVPTunnelInfoOld );
        oRSVPTunnelInfoNew = new QAsnRSVPTunnelInfo( arg.oRSVPTunnelInfoNew );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oRSVPTunnelInfoOld.serialize( enc );
        oRSVPTunnelInfoNew.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oRSVPTunnelInfoOld.deserialize( dec );
        oRSVPTunnelInfoNew.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Both components are always printed, so the comma after the first one is always written. At
     * indent 0 the text is a header line, then two lines indented by two spaces, then "}" with no
     * trailing newline.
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
        os.print( "oRSVPTunnelInfoOld = " );
        oRSVPTunnelInfoOld.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oRSVPTunnelInfoNew = " );
        oRSVPTunnelInfoNew.print( os, indent+2 );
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
