/*
 * Pairs a service key with a SAP value and encodes them as a two-field SEQUENCE: serviceKey first,
 * then newSap. serialize and deserialize must keep this same order, or a decoded value would land
 * in the wrong field. The copy constructor rebuilds both fields with their own copy constructors,
 * so a copy shares neither object with its source.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SAP of a PWE3 service whose settings (such as its QoS) changed: the service key and the SAP
 * after the change.
 */
public class QAsnPwe3SapInfoChg implements FStruct
{
    public QAsnUniResID serviceKey = new QAsnUniResID();
    public QAsnSAP newSap = new QAsnSAP();

    public QAsnPwe3SapInfoChg()
    {
    }

    public QAsnPwe3SapInfoChg( QAsnPwe3SapInfoChg arg )
    {
        serviceKey = new QAsnUniResID( arg.serviceKey );
        newSap = new QAsnSAP( arg.newSap );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        serviceKey.serialize( enc );
        newSap.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Both fields are decoded into the objects this instance already holds, not into freshly
     * created ones.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        serviceKey.deserialize( dec );
        newSap.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * nonePrinted is set to false before its first test, so the comma branch always runs after
     * serviceKey and the line-break branch always runs after newSap. At indent 0 the output is the
     * header, "  serviceKey = ...,", "  newSap = ..." and then "}".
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
        os.print( "serviceKey = " );
        serviceKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "newSap = " );
        newSap.print( os, indent+2 );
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
