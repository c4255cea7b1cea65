/*
 * Groups five QAsnSingleReturn results and encodes them as one FStru SEQUENCE, handing each field
 * to its own serialize and deserialize. Every field is created at construction, so none is null on
 * a new instance. The five are written and read in one fixed order: baseinforesult,
 * ccStatusresult, cctimeresult, lbtimeresult, lttimeresult. print lists them as indented name =
 * value lines, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The results of setting the parts of an MP: base info, CC status, CC, LB and LT time.
 */
public class QAsnMPErrUnit implements FStruct
{
    public QAsnSingleReturn baseinforesult = new QAsnSingleReturn();
    public QAsnSingleReturn ccStatusresult = new QAsnSingleReturn();
    public QAsnSingleReturn cctimeresult = new QAsnSingleReturn();
    public QAsnSingleReturn lbtimeresult = new QAsnSingleReturn();
    public QAsnSingleReturn lttimeresult = new QAsnSingleReturn();

    public QAsnMPErrUnit()
    {
    }

    /**
     * Each result is rebuilt through the QAsnSingleReturn copy constructor rather than shared with
     * arg. A null arg throws NullPointerException on the first field.
     */
    public QAsnMPErrUnit( QAsnMPErrUnit arg )
    {
        baseinforesult = new QAsnSingleReturn( arg.baseinforesult );
        ccStatusresult = new QAsnSingleReturn( arg.ccStatusresult );
        cctimeresult = new QAsnSingleReturn( arg.cctimeresult );
        lbtimeresult = new QAsnSingleReturn( arg.lbtimeresult );
        lttimeresult = new QAsnSingleReturn( arg.lttimeresult );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // There are no optional members: all five results are written every time. The order must
        // match deserialize for a round trip to restore each result to its own field.
        int seq_nr = enc.serializeSequence();
        baseinforesult.serialize( enc );
        ccStatusresult.serialize( enc );
        cctimeresult.serialize( enc );
        lbtimeresult.serialize( enc );
        lttimeresult.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Each result object already held in its field is asked to decode itself rather than being
        // replaced, so the fields keep their identity while taking the decoded values.
        int seq_nr = dec.deserializeSequence();
        baseinforesult.deserialize( dec );
        ccStatusresult.deserialize( dec );
        cctimeresult.deserialize( dec );
        lbtimeresult.deserialize( dec );
        lttimeresult.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared before every check, so each of the first four fields ends with
        // "," and a newline, and the last ends with a bare newline. Nested results print with
        // indent+2, and the closing "}" has no newline after it.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "baseinforesult = " );
        baseinforesult.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "ccStatusresult = " );
        ccStatusresult.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "cctimeresult = " );
        cctimeresult.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lbtimeresult = " );
        lbtimeresult.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "lttimeresult = " );
        lttimeresult.print( os, indent+2 );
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
