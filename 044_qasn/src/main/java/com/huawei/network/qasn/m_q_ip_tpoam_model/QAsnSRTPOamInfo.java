/*
 * Wraps a single MEG configuration as an encoded SEQUENCE and renders it as indented text.
 * serialize and deserialize each open the sequence, hand the stream to oMeg, then close it with
 * the number the opening call returned, so the two stay symmetric. toString captures print(os, 0)
 * in memory.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The TP OAM of an SR tunnel, given by its MEG configuration.
 */
public class QAsnSRTPOamInfo implements FStruct
{
    public QAsnSRTPOamMegCfg oMeg = new QAsnSRTPOamMegCfg();

    public QAsnSRTPOamInfo()
    {
    }

    public QAsnSRTPOamInfo( QAsnSRTPOamInfo arg )
    {
        // Gives the copy its own MEG object, built by the MEG copy constructor, instead of sharing
        // arg.oMeg; arg must be non-null.
        oMeg = new QAsnSRTPOamMegCfg( arg.oMeg );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oMeg.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oMeg.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Cleared before the only field, so the newline after it always prints; at indent 0 the
        // output is the header line, two spaces, 'oMeg = ' and the MEG's own text, then '}' on a
        // new line.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oMeg = " );
        oMeg.print( os, indent+2 );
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
