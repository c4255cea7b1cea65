/*
 * Encodes and decodes a pair of optional service-link values as a sequence in which each value is
 * present only when non-null. Each link gets its own implicit tag, (2, 0) for the old link and (2,
 * 1) for the new, so the decoder can tell which was sent even when only one is. print applies the
 * same presence rules when rendering text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A service link change: the link before and after the change; the new link carries the operation
 * result.
 */
public class QAsnModifySrvLink implements FStruct
{
    /**
     * Both links start null, so a default instance encodes as an empty sequence.
     */
    public QAsnSrvLink oldLink = null;
    public QAsnSrvLink newLink = null;

    public QAsnModifySrvLink()
    {
    }

    /**
     * Copies only the links that are set, each through its own copy constructor.
     */
    public QAsnModifySrvLink( QAsnModifySrvLink arg )
    {
        if( arg.oldLink != null )
        {
            oldLink = new QAsnSrvLink( arg.oldLink );
        }
        if( arg.newLink != null )
        {
            newLink = new QAsnSrvLink( arg.newLink );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if( oldLink != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            oldLink.serialize( enc );
        }
        if( newLink != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            newLink.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each link is decoded only when isNextOptional reports false for its tag, and a fresh
        // QAsnSrvLink is created for it. A link that is absent keeps its prior value.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            oldLink = new QAsnSrvLink();
            oldLink.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            newLink = new QAsnSrvLink();
            newLink.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        if( oldLink != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "oldLink = " );
            oldLink.print( os, indent+2 );
        }
        if( newLink != null )
        {
            // Skips the leading comma when oldLink was absent, so a record holding only newLink
            // prints it with no stray separator.
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "newLink = " );
            newLink.print( os, indent+2 );
        }
        // With both links null nothing was printed, so no newline is added and the output is the
        // header line followed by the closing brace.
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
