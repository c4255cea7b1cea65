/*
 * Holds one ring member's node ID and LSR ID, encodes them as a SEQUENCE through Encoder and
 * Decoder, and renders them as indented text. serialize and deserialize must visit node ID then
 * LSR ID between the sequence number each opens and the finishedBy call that closes it; toString
 * reuses print, so both share one layout.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One member of an MPLS ring: its node ID on the ring and its LSR ID.
 */
public class QAsnNodeIDAndLSRIDPare implements FStruct
{
    /**
     * Starts at -1, and deserialize keeps the current value when the decoder returns no integer.
     */
    public int nodeID = -1;
    public byte[] lsrID;

    public QAsnNodeIDAndLSRIDPare()
    {
    }

    public QAsnNodeIDAndLSRIDPare( QAsnNodeIDAndLSRIDPare arg )
    {
        nodeID = arg.nodeID;
        // Allocates its own array and copies the bytes, so later changes to one instance's LSR ID
        // don't show in the other.
        lsrID = new byte[arg.lsrID.length];
        System.arraycopy( arg.lsrID, 0, lsrID, 0, arg.lsrID.length );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( nodeID ) );
        enc.serializeOctetString( lsrID );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger nodeIDValue = dec.deserializeInteger();
        if( null != nodeIDValue )
        {
            nodeID = nodeIDValue.intValue();
        }
        // Takes the decoder's array as it is, replacing any previous one.
        lsrID = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    /**
     * Puts each field on its own line indented indent+2 spaces and leaves the closing brace,
     * indented indent spaces, with no newline after it so an enclosing print can add its comma;
     * with indent 0 and nodeID 3 the second line reads '  nodeID = 3,'.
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
        os.print( "nodeID = " );
        os.print( nodeID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lsrID = " );
        os.print( FStruFormat.convertToString( lsrID ));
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
