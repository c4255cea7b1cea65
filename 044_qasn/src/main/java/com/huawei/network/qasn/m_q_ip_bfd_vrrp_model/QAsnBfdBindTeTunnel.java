/*
 * Data structure for a BFD binding to a TE tunnel: a mandatory QAsnUniResID followed by an
 * optional QAsnNVSList that is encoded only when present. The optional list uses implicit tag (2,
 * 0) on both the write side and the read side. print applies the same presence test.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A BFD session bound to a TE tunnel: the tunnel FDN and optional extended attributes (name/value
 * pairs).
 */
public class QAsnBfdBindTeTunnel implements FStruct
{
    public QAsnUniResID strTunnelFdn = new QAsnUniResID();
    /**
     * Null means absent; serialize then omits the list and print skips it.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnBfdBindTeTunnel()
    {
    }

    public QAsnBfdBindTeTunnel( QAsnBfdBindTeTunnel arg )
    {
        strTunnelFdn = new QAsnUniResID( arg.strTunnelFdn );
        // The list is duplicated only when the source has one; otherwise this copy's field stays
        // null.
        if( arg.poExAttrList != null )
        {
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        strTunnelFdn.serialize( enc );
        if( poExAttrList != null )
        {
            // setNextImplicit is called just before the list is written, and deserialize checks
            // the same tag, so changing one without the other breaks decoding.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poExAttrList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strTunnelFdn.deserialize( dec );
        // The list is created and decoded only when isNextOptional returns false for tag (2, 0).
        // Otherwise poExAttrList keeps its prior value, so a reused object can still hold a list
        // from an earlier decode.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poExAttrList = new QAsnNVSList();
            poExAttrList.deserialize( dec );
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
        os.print( "strTunnelFdn = " );
        strTunnelFdn.print( os, indent+2 );
        // When the list is absent, the output ends after strTunnelFdn with a plain newline and no
        // comma.
        if( poExAttrList != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poExAttrList = " );
            poExAttrList.print( os, indent+2 );
        }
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
