/*
 * Binds a protection group record to a list of small integers and encodes both as a two-element
 * ASN.1-style SEQUENCE, group first and list second. Both members are mandatory. serialize,
 * deserialize and print each call into pg and then nodeList in that fixed order, and the copy
 * constructor rebuilds both.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A protection group and the node IDs of its squelch table.
 */
public class QAsnSquelchNodeInfo implements FStruct
{
    /**
     * Both members start non-null, and deserialize decodes into these existing objects rather than
     * replacing them.
     */
    public QAsnPGBaseInfo pg = new QAsnPGBaseInfo();
    public QAsnTinyIntList nodeList = new QAsnTinyIntList();

    public QAsnSquelchNodeInfo()
    {
    }

    /**
     * pg is copied with the QAsnPGBaseInfo copy constructor, which duplicates its lists and byte
     * arrays; nodeList goes through its own copy constructor.
     */
    public QAsnSquelchNodeInfo( QAsnSquelchNodeInfo arg )
    {
        pg = new QAsnPGBaseInfo( arg.pg );
        nodeList = new QAsnTinyIntList( arg.nodeList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pg.serialize( enc );
        nodeList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pg.deserialize( dec );
        nodeList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // At indent 0 the output is "  pg = " followed by the group's own nested block at indent 2
        // and a comma, then "  nodeList = " and its block, then "}" with no newline.
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pg = " );
        pg.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "nodeList = " );
        nodeList.print( os, indent+2 );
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
