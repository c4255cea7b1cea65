/*
 * Couples one QAsnPGBaseInfo with one parameter object and writes them as a two-element
 * ASN.1-style SEQUENCE, base info first. deserialize reads them back in that same order into the
 * member objects already held. print and toString render the same pair as an indented text block.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An SDH protection group: its base data and its parameters.
 */
public class QAsnPGInfo implements FStruct
{
    /**
     * Both members are created up front and never treated as optional, so they must stay non-null
     * for serialize, deserialize and print.
     */
    public QAsnPGBaseInfo pgInfo = new QAsnPGBaseInfo();
    public QAsnPGPara pgPara = new QAsnPGPara();

    public QAsnPGInfo()
    {
    }

    /**
     * Both members are new objects built through their copy constructors; for pgInfo that copy
     * duplicates its lists and byte arrays.
     */
    public QAsnPGInfo( QAsnPGInfo arg )
    {
        pgInfo = new QAsnPGBaseInfo( arg.pgInfo );
        pgPara = new QAsnPGPara( arg.pgPara );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pgInfo.serialize( enc );
        pgPara.serialize( enc );
        // Ends the SEQUENCE started above; the number serializeSequence returned pairs this call
        // with its opening.
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pgInfo.deserialize( dec );
        pgPara.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // With indent 0 the output is "{ -- SEQUENCE --", then "  pgInfo = ..." ending in a comma,
        // then "  pgPara = ...", and a final "}" without a newline.
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pgInfo = " );
        pgInfo.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pgPara = " );
        pgPara.print( os, indent+2 );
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
