/*
 * Pair of a resource key and an int status, encoded as one sequence with the key first and the
 * status as an untagged integer, and printed as two indented fields. Neither field is optional on
 * the wire, so serialize always writes both and deserialize always reads both in that order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A VPN instance key with its deploy status (1 means deployed to the NE).
 */
public class QAsnL3vpnKeyDeployStatusPair implements FStruct
{
    public QAsnUniResID key = new QAsnUniResID();
    /**
     * Starts at -1, and deserialize leaves it at -1 when the decoder yields no integer, so -1
     * remains whenever no status was set or decoded.
     */
    public int iDeployStatus = -1;

    public QAsnL3vpnKeyDeployStatusPair()
    {
    }

    /**
     * The key is rebuilt through QAsnUniResID's copy constructor, so the copy has its own key
     * object and does not reuse arg's.
     */
    public QAsnL3vpnKeyDeployStatusPair( QAsnL3vpnKeyDeployStatusPair arg )
    {
        key = new QAsnUniResID( arg.key );
        iDeployStatus = arg.iDeployStatus;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        key.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( iDeployStatus ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        key.deserialize( dec );
        BigInteger iDeployStatusValue = dec.deserializeInteger();
        if( null != iDeployStatusValue )
        {
            // intValue keeps the low 32 bits, so a status of 2^31 decodes as -2147483648.
            iDeployStatus = iDeployStatusValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * nonePrinted is cleared before the first field, so the comma after the key and the newline
     * after the status are always printed.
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
        os.print( "key = " );
        key.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iDeployStatus = " );
        os.print( iDeployStatus );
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
