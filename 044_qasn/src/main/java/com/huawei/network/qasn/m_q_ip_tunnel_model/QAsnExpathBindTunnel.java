/*
 * Pairs an explicit path key with the list of resource IDs of the tunnels bound to that path, and
 * encodes the pair as an fstru SEQUENCE in the order key, then tunnel list. Copying, encoding,
 * decoding and printing all walk the two fields in this order, so encoder and decoder stay in step
 * only while that order is kept in every method. toString renders the object through print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An explicit path with the tunnels bound to it.
 */
public class QAsnExpathBindTunnel implements FStruct
{
    public QAsnExpathKey oExpathKey = new QAsnExpathKey();
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();

    public QAsnExpathBindTunnel()
    {
    }

    /**
     * Each component is rebuilt through its copy constructor, so changing the copy leaves arg's
     * objects untouched; passing null throws NullPointerException.
     */
    public QAsnExpathBindTunnel( QAsnExpathBindTunnel arg )
    {
        oExpathKey = new QAsnExpathKey( arg.oExpathKey );
        lstTunnelKey = new QAsnUniResIDList( arg.lstTunnelKey );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // serializeSequence returns a number that finishedBy needs to close this SEQUENCE; writing
        // the fields in another order than deserialize reads them would break round trips.
        int seq_nr = enc.serializeSequence();
        oExpathKey.serialize( enc );
        lstTunnelKey.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oExpathKey.deserialize( dec );
        lstTunnelKey.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Nested values print at indent+2; for indent 4 the field lines start with six spaces and the
     * closing brace with four, and no newline follows it.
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
        os.print( "oExpathKey = " );
        oExpathKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lstTunnelKey = " );
        lstTunnelKey.print( os, indent+2 );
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
        // The print output is caught in a byte buffer and turned into a String using the default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
