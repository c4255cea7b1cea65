/*
 * Encodes the pool resources allocated on one NE as a sequence of the NE ID, a string list and a
 * single-return result, decodes them in the same order, and prints them as indented text. No copy
 * constructor is declared.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The resources allocated from a pool on one NE, with the result for that NE.
 */
public class QAsnNeIDAllocResPool implements FStruct
{
    /**
     * -1 until set or decoded; a null integer from the decoder leaves the current value in place.
     */
    public int neID = -1;
    public QAsnStrList resList = new QAsnStrList();
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnNeIDAllocResPool()
    {
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Field order neID, resList, result is positional and must match deserialize.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        resList.serialize( enc );
        result.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // intValue keeps the low 32 bits, so 4294967297 (2^32 + 1) decodes as 1.
            neID = neIDValue.intValue();
        }
        // The nested members decode into the instances already held rather than into new ones.
        resList.deserialize( dec );
        result.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        os.println( ',' );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "resList = " );
        resList.print( os, indent+2 );
        os.println( ',' );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        result.print( os, indent+2 );
        os.println();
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
