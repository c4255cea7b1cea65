/*
 * Combines a monitoring filter with an integer end flag and converts both to and from one encoded
 * SEQUENCE, filter first. The filter encodes itself as a nested value and the flag follows as an
 * integer, and deserialize reads them back in that order. print writes the two fields as indented
 * text, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A threshold-crossing performance query: the filter and the end flag.
 */
public class QAsnExThrCrsPfmInfo implements FStruct
{
    public QAsnExPfmMonFilter filter = new QAsnExPfmMonFilter();
    /**
     * Starts at -1 and keeps its previous value if the decoder yields no integer.
     */
    public int endFlag = -1;

    public QAsnExThrCrsPfmInfo()
    {
    }

    public QAsnExThrCrsPfmInfo( QAsnExThrCrsPfmInfo arg )
    {
        filter = new QAsnExPfmMonFilter( arg.filter );
        endFlag = arg.endFlag;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        filter.serialize( enc );
        // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer.
        enc.serializeInteger( BigInteger.valueOf( endFlag ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        filter.deserialize( dec );
        // intValue keeps only the low 32 bits, so an encoded value beyond the int range wraps.
        BigInteger endFlagValue = dec.deserializeInteger();
        if( null != endFlagValue )
        {
            endFlag = endFlagValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 the output is the header, '  filter = ...,', then '  endFlag = -1' for a new
     * instance, then '}' on its own line.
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
        os.print( "filter = " );
        filter.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "endFlag = " );
        os.print( endFlag );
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
