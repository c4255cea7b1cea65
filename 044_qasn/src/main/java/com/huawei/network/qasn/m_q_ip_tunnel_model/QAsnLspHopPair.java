/*
 * Holds an old and a new LSP hop side by side and encodes them as an fstru SEQUENCE, old hop
 * first. Its fields and methods match QAsnLspHopChangeAttr one for one, so both encode the same
 * way. Copying, encoding, decoding and printing all take the old hop before the new one, which the
 * decoder needs to fill each field. toString renders through print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A pair of LSP hops: the old and the new hop.
 */
public class QAsnLspHopPair implements FStruct
{
    public QAsnLspHop oLspHopOld = new QAsnLspHop();
    public QAsnLspHop oLspHopNew = new QAsnLspHop();

    public QAsnLspHopPair()
    {
    }

    /**
     * Both hops are built anew through QAsnLspHop's copy constructor; a null arg throws
     * NullPointerException.
     */
    public QAsnLspHopPair( QAsnLspHopPair arg )
    {
        oLspHopOld = new QAsnLspHop( arg.oLspHopOld );
        oLspHopNew = new QAsnLspHop( arg.oLspHopNew );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The SEQUENCE opened here is closed by passing its number to finishedBy after both hops
        // are written.
        int seq_nr = enc.serializeSequence();
        oLspHopOld.serialize( enc );
        oLspHopNew.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oLspHopOld.deserialize( dec );
        oLspHopNew.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 this gives '{ -- SEQUENCE --', '  oLspHopOld = ...,', '  oLspHopNew = ...' and a
     * final '}' with no newline.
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
        os.print( "oLspHopOld = " );
        oLspHopOld.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oLspHopNew = " );
        oLspHopNew.print( os, indent+2 );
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
        // The print output is decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
