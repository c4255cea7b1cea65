/*
 * Wraps a single port index in a sequence so it can be encoded, decoded, copied and printed as one
 * structure. serialize and deserialize bracket the port index between a sequence start and a
 * finishedBy call that uses the same number.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A port whose TTP use states are asked for.
 */
public class QAsnPortIndexAndFb implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();

    public QAsnPortIndexAndFb()
    {
    }

    /**
     * Gives the copy its own port index, built by that type's copy constructor.
     */
    public QAsnPortIndexAndFb( QAsnPortIndexAndFb arg )
    {
        portIndex = new QAsnPortIndex( arg.portIndex );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * With indent 0 this prints the header line, then "  portIndex = ..." on the next line, then
     * "}" with no newline after it, so the caller adds any line break when nesting.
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
        os.print( "portIndex = " );
        portIndex.print( os, indent+2 );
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
     * Returns the print(os, 0) output as a string decoded with the platform default charset.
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
