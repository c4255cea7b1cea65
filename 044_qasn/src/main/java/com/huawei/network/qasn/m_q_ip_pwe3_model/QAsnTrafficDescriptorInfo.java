/*
 * Pairs a traffic descriptor's index with its attributes as a two-field SEQUENCE, with tdIndex
 * encoded before tdAttr. Decoding must read them in that same order. Both fields are created with
 * the instance and reused by deserialize. The copy constructor rebuilds each one with its own copy
 * constructor.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An ATM traffic descriptor: its index and its attributes.
 */
public class QAsnTrafficDescriptorInfo implements FStruct
{
    public QAsnTrafficDescriptorIndex tdIndex = new QAsnTrafficDescriptorIndex();
    public QAsnTrafficDescriptorAttr tdAttr = new QAsnTrafficDescriptorAttr();

    public QAsnTrafficDescriptorInfo()
    {
    }

    /**
     * Copying requires tdAttr's three byte arrays to be set. QAsnTrafficDescriptorAttr's copy
     * constructor reads their lengths, so an attribute object that was never filled or decoded
     * cannot be copied.
     */
    public QAsnTrafficDescriptorInfo( QAsnTrafficDescriptorInfo arg )
    {
        tdIndex = new QAsnTrafficDescriptorIndex( arg.tdIndex );
        tdAttr = new QAsnTrafficDescriptorAttr( arg.tdAttr );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        tdIndex.serialize( enc );
        tdAttr.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the existing tdIndex and tdAttr objects, in the same order serialize wrote
     * them.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        tdIndex.deserialize( dec );
        tdAttr.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * tdIndex gets a trailing comma and tdAttr a plain line break, because nonePrinted is false
     * before either test. Each nested value is printed at indent+2.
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
        os.print( "tdIndex = " );
        tdIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "tdAttr = " );
        tdAttr.print( os, indent+2 );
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
