/*
 * The RMON result filter, which holds only a list of performance item names. It serializes and
 * deserializes that list inside one sequence and prints it in the same indented style as the other
 * FStruct classes.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The filter of an RMON query: the names of the performance items to keep (all when empty).
 */
public class QAsnPfmRmonFilter implements FStruct
{
    public QAsnPmpNameList pmpNameList = new QAsnPmpNameList();

    public QAsnPfmRmonFilter()
    {
    }

    /**
     * Builds a new name list from the source list, so the two filters do not share one list
     * object.
     */
    public QAsnPfmRmonFilter( QAsnPfmRmonFilter arg )
    {
        pmpNameList = new QAsnPmpNameList( arg.pmpNameList );
    }

    /**
     * The sequence number from serializeSequence closes the sequence in finishedBy.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pmpNameList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Decodes into the existing pmpNameList object in place rather than replacing it.
        int seq_nr = dec.deserializeSequence();
        pmpNameList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * With one always-present field the output is the header line, "pmpNameList = " and the nested
     * list at indent+2, a newline, and then the closing brace at indent spaces.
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
        os.print( "pmpNameList = " );
        pmpNameList.print( os, indent+2 );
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
