/*
 * Describes a static CR tunnel as a SEQUENCE of base data, MPLS TE attributes, a list of LSP hops
 * and an optional operation mask, and converts it to and from its encoded form. serialize and
 * deserialize handle the three nested parts in that fixed order by delegating to each part. The
 * mask is written only when set and read only when isNextOptional returns false for its tag. print
 * lists the parts as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A static CR tunnel: its base data, MPLS TE attributes, LSP hops and the operation mask.
 */
public class QAsnStaticCRTunnelInfo implements FStruct
{
    public QAsnTunnelBase oTunnelBase = new QAsnTunnelBase();
    public QAsnMplsTeAttr oMplsTeAttr = new QAsnMplsTeAttr();
    public QAsnLspHopList lstLspHop = new QAsnLspHopList();
    /**
     * null means no mask: the field is then left out of both the encoding and the printed text.
     */
    public Integer poOperMask = null;

    public QAsnStaticCRTunnelInfo()
    {
    }

    public QAsnStaticCRTunnelInfo( QAsnStaticCRTunnelInfo arg )
    {
        oTunnelBase = new QAsnTunnelBase( arg.oTunnelBase );
        oMplsTeAttr = new QAsnMplsTeAttr( arg.oMplsTeAttr );
        lstLspHop = new QAsnLspHopList( arg.lstLspHop );
        // An Integer value cannot change, so sharing the reference with arg still gives an
        // independent copy.
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oTunnelBase.serialize( enc );
        oMplsTeAttr.serialize( enc );
        lstLspHop.serialize( enc );
        if( poOperMask != null )
        {
            // The mask carries an implicit tag built from (2, 0). deserialize checks and sets the
            // same tag, so the two must stay equal.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oTunnelBase.deserialize( dec );
        oMplsTeAttr.deserialize( dec );
        lstLspHop.deserialize( dec );
        // When isNextOptional returns true for the tag, the mask is skipped and poOperMask keeps
        // its current value, which is null on a fresh instance.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                // intValue keeps only the low 32 bits, so a decoded value beyond the int range
                // wraps instead of failing.
                poOperMask = Integer.valueOf( poOperMaskValue.intValue());
            }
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
        os.print( "oTunnelBase = " );
        oTunnelBase.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oMplsTeAttr = " );
        oMplsTeAttr.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lstLspHop = " );
        lstLspHop.print( os, indent+2 );
        // The comma before the mask is written only when the mask is present; otherwise lstLspHop
        // is the last field and is followed only by the final newline.
        if( poOperMask != null )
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
            os.print( "poOperMask = " );
            os.print( poOperMask );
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
