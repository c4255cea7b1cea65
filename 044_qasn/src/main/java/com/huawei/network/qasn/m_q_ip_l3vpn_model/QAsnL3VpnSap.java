/*
 * Two-field structure, a resource key followed by a SAP list, that is encoded, decoded and printed
 * with the fields always in that order. Both fields start as empty objects, so serialize and print
 * can run on a fresh instance. The copy constructor rebuilds each field through that field's own
 * copy constructor and does not reuse arg's objects.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The SAPs of a VPN instance: the instance key and the SAP list.
 */
public class QAsnL3VpnSap implements FStruct
{
    public QAsnUniResID l3vpnKey = new QAsnUniResID();
    public QAsnSAPList vpnSapList = new QAsnSAPList();

    public QAsnL3VpnSap()
    {
    }

    public QAsnL3VpnSap( QAsnL3VpnSap arg )
    {
        l3vpnKey = new QAsnUniResID( arg.l3vpnKey );
        vpnSapList = new QAsnSAPList( arg.vpnSapList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Field order here must match deserialize: the key is written first, then the list, inside
        // one sequence that is closed with the number serializeSequence returned.
        int seq_nr = enc.serializeSequence();
        l3vpnKey.serialize( enc );
        vpnSapList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        l3vpnKey.deserialize( dec );
        vpnSapList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 the output is the header line, then "  l3vpnKey = ...," and "  vpnSapList =
     * ...", then a closing brace. nonePrinted is set false before it is tested, so the comma and
     * the final newline are always printed.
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
        os.print( "l3vpnKey = " );
        l3vpnKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vpnSapList = " );
        vpnSapList.print( os, indent+2 );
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
