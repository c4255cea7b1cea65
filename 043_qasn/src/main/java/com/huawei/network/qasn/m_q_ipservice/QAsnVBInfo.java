/*
 * Pairs a bridge index with its attribute block and encodes both inside one outer SEQUENCE that
 * wraps their own sequences, index first. Both members are created non-null, so deserialize can
 * fill them in place. print delegates to each member's print with a deeper indent, and toString
 * captures the dump as a string.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A virtual bridge: its index and its attributes.
 */
public class QAsnVBInfo implements FStruct
{
    public QAsnVBIndex vbIndex = new QAsnVBIndex();
    public QAsnVBAttr vbAttr = new QAsnVBAttr();

    public QAsnVBInfo()
    {
    }

    /**
     * Builds new member objects through their copy constructors. Copying the attribute block
     * requires its three byte arrays to be non-null.
     */
    public QAsnVBInfo( QAsnVBInfo arg )
    {
        vbIndex = new QAsnVBIndex( arg.vbIndex );
        vbAttr = new QAsnVBAttr( arg.vbAttr );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The outer sequence number must close this sequence only after both nested members have
        // written theirs.
        int seq_nr = enc.serializeSequence();
        vbIndex.serialize( enc );
        vbAttr.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads the index first and then the attributes, matching serialize, into the existing member
     * objects.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        vbIndex.deserialize( dec );
        vbAttr.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Member labels sit at indent+2, and each nested dump receives that same indent, so its inner
     * lines land two more spaces in.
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
        os.print( "vbIndex = " );
        vbIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vbAttr = " );
        vbAttr.print( os, indent+2 );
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
