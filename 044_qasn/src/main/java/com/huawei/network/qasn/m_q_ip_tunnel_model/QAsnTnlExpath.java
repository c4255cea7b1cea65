/*
 * Holds a tunnel's optional primary and hot-standby explicit paths and converts them to and from
 * an encoded SEQUENCE in which each path appears only when it is set. Each path gets an implicit
 * tag: (2, 0) for the primary and (2, 1) for the hot standby. The decoder checks those tags in the
 * same order to find which paths are present. print lists only the paths that are set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The explicit paths of a tunnel: the primary and the hot-standby path.
 */
public class QAsnTnlExpath implements FStruct
{
    /**
     * null means the path is absent: it is then neither encoded nor printed.
     */
    public QAsnExpath poPrimaryExpath = null;
    public QAsnExpath poHotstandbyExpath = null;

    public QAsnTnlExpath()
    {
    }

    /**
     * Only non-null paths are copied, each one deep through QAsnExpath's copy constructor; absent
     * paths stay null.
     */
    public QAsnTnlExpath( QAsnTnlExpath arg )
    {
        if( arg.poPrimaryExpath != null )
        {
            poPrimaryExpath = new QAsnExpath( arg.poPrimaryExpath );
        }
        if( arg.poHotstandbyExpath != null )
        {
            poHotstandbyExpath = new QAsnExpath( arg.poHotstandbyExpath );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if( poPrimaryExpath != null )
        {
            // These tag arguments must match the ones deserialize checks; the two paths differ
            // only in the second argument.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poPrimaryExpath.serialize( enc );
        }
        if( poHotstandbyExpath != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            poHotstandbyExpath.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            // A new QAsnExpath is built before decoding, so a present path replaces any earlier
            // object, while an absent one leaves the field unchanged.
            poPrimaryExpath = new QAsnExpath();
            poPrimaryExpath.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            poHotstandbyExpath = new QAsnExpath();
            poHotstandbyExpath.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        if( poPrimaryExpath != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poPrimaryExpath = " );
            poPrimaryExpath.print( os, indent+2 );
        }
        if( poHotstandbyExpath != null )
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
            os.print( "poHotstandbyExpath = " );
            poHotstandbyExpath.print( os, indent+2 );
        }
        // nonePrinted stays true when both paths are null, so the output is then just the header
        // line followed by the closing brace.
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
