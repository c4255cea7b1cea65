/*
 * Holds three integers, ringID, peerNodeID and bandingRingDirection, and converts them to and from
 * an encoded SEQUENCE. serialize always writes all three in declared order, and deserialize reads
 * them back in the same order, storing each non-null result. print writes one indented line per
 * field, and toString returns the printed text.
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
 * The MPLS ring a static tunnel hop enters or leaves: the ring ID, the peer node ID on the ring
 * and the direction bound on the ring.
 */
public class QAsnTnlBindRing implements FStruct
{
    /**
     * -1 is the value each field holds until it is assigned or decoded; serialize writes it like
     * any other value.
     */
    public int ringID = -1;
    public int peerNodeID = -1;
    public int bandingRingDirection = -1;

    public QAsnTnlBindRing()
    {
    }

    public QAsnTnlBindRing( QAsnTnlBindRing arg )
    {
        ringID = arg.ringID;
        peerNodeID = arg.peerNodeID;
        bandingRingDirection = arg.bandingRingDirection;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( ringID ) );
        enc.serializeInteger( BigInteger.valueOf( peerNodeID ) );
        enc.serializeInteger( BigInteger.valueOf( bandingRingDirection ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger ringIDValue = dec.deserializeInteger();
        // A null result leaves the field as it was, -1 on a fresh instance, so decoding into a
        // reused object can keep earlier values.
        if( null != ringIDValue )
        {
            // intValue keeps the low 32 bits, so an out-of-range decoded integer wraps rather than
            // raising an error.
            ringID = ringIDValue.intValue();
        }
        BigInteger peerNodeIDValue = dec.deserializeInteger();
        if( null != peerNodeIDValue )
        {
            peerNodeID = peerNodeIDValue.intValue();
        }
        BigInteger bandingRingDirectionValue = dec.deserializeInteger();
        if( null != bandingRingDirectionValue )
        {
            bandingRingDirection = bandingRingDirectionValue.intValue();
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
        os.print( "ringID = " );
        os.print( ringID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "peerNodeID = " );
        os.print( peerNodeID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "bandingRingDirection = " );
        os.print( bandingRingDirection );
        // With indent 0 and default values the output is "{ -- SEQUENCE --", "  ringID = -1,", "
        // peerNodeID = -1,", "  bandingRingDirection = -1", then "}".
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
