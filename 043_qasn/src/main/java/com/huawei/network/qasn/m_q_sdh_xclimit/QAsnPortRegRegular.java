/*
 * Keeps a source and a sink port index and encodes them as a two-element ASN.1-style SEQUENCE,
 * source before sink. Each method forwards to both QAsnPortIndex members in that order, so data
 * read back by deserialize lands in the same fields it was written from. print renders the pair as
 * an indented block, and toString captures that block as a String.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A source and sink port pair of a port regeneration rule.
 */
public class QAsnPortRegRegular implements FStruct
{
    /**
     * Both indexes are created eagerly and must remain non-null, since they are never encoded as
     * optional.
     */
    public QAsnPortIndex srcObj = new QAsnPortIndex();
    public QAsnPortIndex snkObj = new QAsnPortIndex();

    public QAsnPortRegRegular()
    {
    }

    /**
     * Each side becomes a new QAsnPortIndex built by its copy constructor, not a reference shared
     * with arg.
     */
    public QAsnPortRegRegular( QAsnPortRegRegular arg )
    {
        srcObj = new QAsnPortIndex( arg.srcObj );
        snkObj = new QAsnPortIndex( arg.snkObj );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        srcObj.serialize( enc );
        snkObj.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // srcObj is read first to match serialize; swapping the two reads would put the sink's
        // data into srcObj.
        int seq_nr = dec.deserializeSequence();
        srcObj.deserialize( dec );
        snkObj.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // At indent 0 the block prints as "{ -- SEQUENCE --", "  srcObj = ...,", "  snkObj = ...",
        // then "}" with no trailing newline.
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "srcObj = " );
        srcObj.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "snkObj = " );
        snkObj.print( os, indent+2 );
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
