/*
 * A structure that pairs one port index with a list of related port indexes, encoded as a sequence
 * of the two in that order. serialize and deserialize visit portIndex first and the list second,
 * so the list nests as its own encoded unit inside this sequence. QAsnXCRelationPortList copies,
 * encodes and prints entries of this type.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A port and the ports it can be cross-connected with.
 */
public class QAsnXCRelationPort implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    public QAsnPortIndexList relatedPortIndexList = new QAsnPortIndexList();

    public QAsnXCRelationPort()
    {
    }

    public QAsnXCRelationPort( QAsnXCRelationPort arg )
    {
        // Both fields are rebuilt through their types' copy constructors, so this instance gets
        // its own field objects rather than the argument's.
        portIndex = new QAsnPortIndex( arg.portIndex );
        relatedPortIndexList = new QAsnPortIndexList( arg.relatedPortIndexList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The write order here fixes the encoding; deserialize must read the fields in the same
        // order.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize( enc );
        relatedPortIndexList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Reads portIndex before the list to match serialize; a different order would decode each
        // field from the wrong bytes.
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize( dec );
        relatedPortIndexList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set to false before the first field, so both checks below always pass: a
        // comma follows portIndex and a newline follows the list.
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
        os.print( "relatedPortIndexList = " );
        // The list is printed at indent+2, so its own closing brace lines up with this structure's
        // field names.
        relatedPortIndexList.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println();
        }
        // The closing brace returns to the caller's indent; for example, indent 0 puts it at
        // column zero.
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
