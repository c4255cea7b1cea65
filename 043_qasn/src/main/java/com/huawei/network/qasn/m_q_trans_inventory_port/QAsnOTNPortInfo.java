/*
 * Combines a port index with that port's attribute object and encodes them as one fstru SEQUENCE,
 * index first, attributes second. serialize and deserialize must keep that order: deserialize
 * fills both existing members in place and then closes the group with the number
 * deserializeSequence gave. The copy constructor makes new members from arg's through their copy
 * constructors. print puts each field on its own indented line, and toString renders it at indent
 * 0.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An OTN port: its index and its attributes.
 */
public class QAsnOTNPortInfo implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    public QAsnOTNPortAttr portAttr = new QAsnOTNPortAttr();

    public QAsnOTNPortInfo()
    {
    }

    public QAsnOTNPortInfo( QAsnOTNPortInfo arg )
    {
        portIndex = new QAsnPortIndex( arg.portIndex );
        portAttr = new QAsnOTNPortAttr( arg.portAttr );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize( enc );
        portAttr.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize( dec );
        portAttr.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Because nonePrinted is already false here, both guarded separators always print. The
        // output is a comma line after portIndex, then a newline after portAttr so the brace sits
        // on its own line.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "portIndex = " );
        portIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "portAttr = " );
        portAttr.print( os, indent+2 );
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
