/*
 * Pairs a required tunnel-key result with an optional QAsnUltimateTnlExtResult and encodes the
 * pair as a sequence. The key result is written first with no tag override, then the extension
 * result under implicit tag buildTag(2, 0) when present. deserialize reads the parts in the same
 * order, and print and toString render the same structure as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUltimateTnlResult implements FStruct
{
    /**
     * Required member, created up front because every method calls it without a null check.
     */
    public QAsnTunnelKeyResult oTunnelKeyResult =  new QAsnTunnelKeyResult();
    /**
     * Null means no extension results; it is encoded only when non-null.
     */
    public QAsnUltimateTnlExtResult poUltimateTnlExtResult = null; // OPTIONAL

    public QAsnUltimateTnlResult()
    {
    }

    /**
     * Copies the key result through its copy constructor, and the extension result only when arg
     * has one.
     */
    public QAsnUltimateTnlResult( QAsnUltimateTnlResult arg )
    {
        oTunnelKeyResult =  new QAsnTunnelKeyResult( arg.oTunnelKeyResult );
        if( arg.poUltimateTnlExtResult != null )
        {
            poUltimateTnlExtResult =  new QAsnUltimateTnlExtResult( arg.poUltimateTnlExtResult );
        }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The key result must come before the tagged optional member, matching the order in
        // deserialize.
        oTunnelKeyResult.serialize( enc );
        if( poUltimateTnlExtResult != null )
        {
            // Tag 0 here is scoped to this sequence and is separate from the tags 0 to 4 used
            // inside QAsnUltimateTnlExtResult.
            enc.setNextImplicit( Encoder.buildTag(2, 0 ) );
            poUltimateTnlExtResult.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oTunnelKeyResult.deserialize( dec );
        // The extension object is created only when isNextOptional returns false for tag 0.
        // Otherwise the field keeps its current value, which is null on a new instance.
        if( ! dec.isNextOptional( Decoder.buildTag(2, 0 )))
        {
            poUltimateTnlExtResult =  new QAsnUltimateTnlExtResult();
            dec.setNextImplicit( Decoder.buildTag(2, 0 ) );
            poUltimateTnlExtResult.deserialize( dec );
        }

        dec.finishedBy( seq_nr );
    }

    /**
     * The key result is always printed with a trailing comma; the extension result, when present,
     * follows on its own line, and the closing brace is left without a newline.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0 ; ii < indent + 2 ; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oTunnelKeyResult = " );
        oTunnelKeyResult.print( os, indent + 2 );
        os.println( ',' );


        if( poUltimateTnlExtResult != null )
        {
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poUltimateTnlExtResult = " );
            poUltimateTnlExtResult.print( os, indent + 2 );
            os.println();
        }

        for( int ii = 0 ; ii < indent ; ii++ )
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
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        PrintStream ps =  new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
