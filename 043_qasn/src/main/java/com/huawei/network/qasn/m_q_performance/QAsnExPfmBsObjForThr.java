/*
 * Pairs a monitored object with its list of thresholds and moves the pair to and from one encoded
 * SEQUENCE through the fstru Encoder and Decoder. Each part encodes itself inside the outer
 * sequence. serialize and deserialize visit monObj and then thrList, and the wire layout depends
 * on that order. print renders the same two fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A monitored object and the thresholds set on it.
 */
public class QAsnExPfmBsObjForThr implements FStruct
{
    public QAsnExPfmMonObj monObj = new QAsnExPfmMonObj();
    public QAsnExPfmBsThresholdList thrList = new QAsnExPfmBsThresholdList();

    public QAsnExPfmBsObjForThr()
    {
    }

    /**
     * Passing null throws NullPointerException at the first field access.
     */
    public QAsnExPfmBsObjForThr( QAsnExPfmBsObjForThr arg )
    {
        monObj = new QAsnExPfmMonObj( arg.monObj );
        thrList = new QAsnExPfmBsThresholdList( arg.thrList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned opens the sequence and must be passed back to finishedBy after both
        // fields, so the encoder can close it.
        int seq_nr = enc.serializeSequence();
        monObj.serialize( enc );
        thrList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        monObj.deserialize( dec );
        thrList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 the output is the header line, then '  monObj = ...,' and '  thrList = ...',
     * each two spaces in, then '}' with no trailing newline so a caller can follow it with a
     * comma.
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
        os.print( "monObj = " );
        monObj.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "thrList = " );
        thrList.print( os, indent+2 );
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
