/*
 * Pairs a VLAN index with its attribute block and encodes both inside one outer SEQUENCE that
 * wraps their own sequences, index first. Both members are created non-null, so deserialize fills
 * them in place. print hands each member a deeper indent, and toString captures the dump as a
 * string.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A VLAN: its index and its attributes.
 */
public class QAsnVLanInfo implements FStruct
{
    public QAsnVLanIndex vlanIndex = new QAsnVLanIndex();
    public QAsnVLanAttr vlanAttr = new QAsnVLanAttr();

    public QAsnVLanInfo()
    {
    }

    /**
     * Builds new member objects through their own copy constructors instead of sharing arg's
     * references.
     */
    public QAsnVLanInfo( QAsnVLanInfo arg )
    {
        vlanIndex = new QAsnVLanIndex( arg.vlanIndex );
        vlanAttr = new QAsnVLanAttr( arg.vlanAttr );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The outer sequence is closed with its own number only after both nested members are
        // written.
        int seq_nr = enc.serializeSequence();
        vlanIndex.serialize( enc );
        vlanAttr.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads the index and then the attributes, matching serialize, into the existing member
     * objects.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        vlanIndex.deserialize( dec );
        vlanAttr.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Member labels sit at indent+2, and each nested dump receives that indent, so its inner lines
     * land two more spaces in. The closing brace has no trailing newline.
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
        os.print( "vlanIndex = " );
        vlanIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vlanAttr = " );
        vlanAttr.print( os, indent+2 );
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
     * Renders print(os) into a memory buffer and returns it, decoded with the default charset;
     * closing the stream flushes it first.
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
