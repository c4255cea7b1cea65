/*
 * Encodes, decodes, copies and prints a sequence of a TTP index followed by a list of small
 * integer attribute IDs. Neither member is optional, so serialize and deserialize always handle
 * both, in the same order, inside one sequence bracket. toString reuses print with indent 0.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A TTP and the IDs of the attributes asked for or set on it.
 */
public class QAsnTTPAndAttrID implements FStruct
{
    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
    public QAsnTinyIntList attribList = new QAsnTinyIntList();

    public QAsnTTPAndAttrID()
    {
    }

    /**
     * Builds new member objects through their copy constructors instead of taking the source's
     * references.
     */
    public QAsnTTPAndAttrID( QAsnTTPAndAttrID arg )
    {
        ttpIndex = new QAsnTTPIndex( arg.ttpIndex );
        attribList = new QAsnTinyIntList( arg.attribList );
    }

    /**
     * The field order here defines the encoded layout and must match deserialize. The number
     * returned by serializeSequence closes the sequence in finishedBy.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        ttpIndex.serialize( enc );
        attribList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the member objects already held rather than creating new ones, reading ttpIndex
     * before attribList as serialize wrote them.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ttpIndex.deserialize( dec );
        attribList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0 this prints the header line, "  ttpIndex = ...,", "  attribList = ..." and then
     * "}" without a trailing newline. A nested caller supplies any following comma or line break.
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
        os.print( "ttpIndex = " );
        ttpIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "attribList = " );
        attribList.print( os, indent+2 );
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
     * Captures the print(os, 0) text in a byte buffer and returns it decoded with the platform
     * default charset.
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
