/*
 * Bundles an Ethernet cross-connection's index and attributes as one encoded sequence, handing
 * each part's encoding, decoding and printing to the part itself. The index always comes before
 * the attributes in both serialize and deserialize, so the two methods must stay in step.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Ethernet cross-connection: its index and its attributes.
 */
public class QAsnEthXCInfo implements FStruct
{
    public QAsnEthXCIndex xcIndex = new QAsnEthXCIndex();
    public QAsnEthXCAttr xcAttr = new QAsnEthXCAttr();

    public QAsnEthXCInfo()
    {
    }

    public QAsnEthXCInfo( QAsnEthXCInfo arg )
    {
        // Builds the copy through each part's own copy constructor, so the new object holds new
        // part objects rather than the source's.
        xcIndex = new QAsnEthXCIndex( arg.xcIndex );
        xcAttr = new QAsnEthXCAttr( arg.xcAttr );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Both parts are written inside this one sequence, and finishedBy with the same number
        // closes it after the attributes.
        int seq_nr = enc.serializeSequence();
        xcIndex.serialize( enc );
        xcAttr.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        xcIndex.deserialize( dec );
        xcAttr.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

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
        os.print( "xcIndex = " );
        // The nested part prints its own braces at indent+2, so its closing brace lines up with
        // the field name above it.
        xcIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "xcAttr = " );
        xcAttr.print( os, indent+2 );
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
        // Renders through print at indent 0 into a memory buffer and returns the text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
