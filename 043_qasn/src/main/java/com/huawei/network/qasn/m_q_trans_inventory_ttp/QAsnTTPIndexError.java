/*
 * Encodes, decodes, copies and prints a sequence of a TTP index and the single result reported for
 * it. Both members are always present and are handled in the same order by serialize and
 * deserialize. print lays out the two fields, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A TTP an operation failed on and the error.
 */
public class QAsnTTPIndexError implements FStruct
{
    public QAsnTTPIndex otnTTPIndex = new QAsnTTPIndex();
    public QAsnSingleReturn error = new QAsnSingleReturn();

    public QAsnTTPIndexError()
    {
    }

    /**
     * The copy holds new index and result objects made by their own copy constructors, so the copy
     * does not refer to the source's member objects.
     */
    public QAsnTTPIndexError( QAsnTTPIndexError arg )
    {
        otnTTPIndex = new QAsnTTPIndex( arg.otnTTPIndex );
        error = new QAsnSingleReturn( arg.error );
    }

    /**
     * Opens a sequence, writes otnTTPIndex and then error, and closes the sequence with the number
     * serializeSequence returned. Reordering these writes would break decoding by deserialize.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        otnTTPIndex.serialize( enc );
        error.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads the two members in the order serialize wrote them, decoding into the existing member
     * objects. finishedBy closes the sequence that deserializeSequence opened.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        otnTTPIndex.deserialize( dec );
        error.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 2 the fields are indented by four spaces and the closing brace by two. The first
     * field line ends with a comma, and the second is followed by a newline before the brace.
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
        os.print( "otnTTPIndex = " );
        otnTTPIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "error = " );
        error.print( os, indent+2 );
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
     * Returns the text that print(os, 0) produces, decoded from the byte buffer with the platform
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
