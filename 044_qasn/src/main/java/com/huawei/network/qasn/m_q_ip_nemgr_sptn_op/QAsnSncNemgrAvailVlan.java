/*
 * Associates one port key with a list of integer VLAN values and carries the pair through the
 * fstru Encoder and Decoder as a sequence. Both fields start empty, the copy constructor builds
 * fresh field instances from the source, and toString and print(os) both end in the indented
 * print.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The VLANs still available on a port.
 */
public class QAsnSncNemgrAvailVlan implements FStruct
{
    public QAsnUniResID oPortKey = new QAsnUniResID();
    public QAsnIntList lstVlan = new QAsnIntList();

    public QAsnSncNemgrAvailVlan()
    {
    }

    public QAsnSncNemgrAvailVlan( QAsnSncNemgrAvailVlan arg )
    {
        oPortKey = new QAsnUniResID( arg.oPortKey );
        lstVlan = new QAsnIntList( arg.lstVlan );
    }

    /**
     * oPortKey is written before lstVlan and deserialize reads them back in that order, so the two
     * methods must change together.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oPortKey.serialize( enc );
        lstVlan.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oPortKey.deserialize( dec );
        lstVlan.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 this emits the header, '  oPortKey = ...,' then '  lstVlan = ...' and a closing
     * brace with no trailing newline; nested values print at indent+2.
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
        os.print( "oPortKey = " );
        oPortKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lstVlan = " );
        lstVlan.print( os, indent+2 );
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

    /**
     * Closing the PrintStream flushes buffered text into the byte array before it is decoded with
     * the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
