/*
 * Data structure for a BFD binding to a VLL edge PW, holding a single optional QAsnUniResID, so an
 * instance can encode as an empty sequence. The field uses implicit tag (2, 0) in both serialize
 * and deserialize. print, the copy constructor and serialize each skip the field when it is null.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The edge PW of a VLL that a BFD session is bound to, named by its FDN.
 */
public class QAsnBfdBindVllEdgePw implements FStruct
{
    /**
     * Starts null and stays null after deserialize when isNextOptional returns true for its tag.
     */
    public QAsnUniResID poPwFdn = null;

    public QAsnBfdBindVllEdgePw()
    {
    }

    public QAsnBfdBindVllEdgePw( QAsnBfdBindVllEdgePw arg )
    {
        if( arg.poPwFdn != null )
        {
            poPwFdn = new QAsnUniResID( arg.poPwFdn );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if( poPwFdn != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poPwFdn.serialize( enc );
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
            // A new ID is allocated before decoding instead of decoding into any existing one.
            poPwFdn = new QAsnUniResID();
            poPwFdn.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        if( poPwFdn != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poPwFdn = " );
            poPwFdn.print( os, indent+2 );
        }
        // When poPwFdn is null, nonePrinted stays true, so no newline is added. At indent 0 this
        // gives '{ -- SEQUENCE --' followed by '}'.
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
