/*
 * Reports the outcome of an operation on one explicit path as the path key plus a single result,
 * and encodes both as an fstru SEQUENCE with the key first. The copy constructor, serialize,
 * deserialize and print each handle oKey before oResult, and the decoder depends on that order to
 * fill the right field. toString renders through print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of an operation on one explicit path: its key and the operation result.
 */
public class QAsnExpathResult implements FStruct
{
    public QAsnExpathKey oKey = new QAsnExpathKey();
    public QAsnSingleReturn oResult = new QAsnSingleReturn();

    public QAsnExpathResult()
    {
    }

    /**
     * Both parts are built anew through their copy constructors instead of being shared with arg;
     * a null arg throws NullPointerException.
     */
    public QAsnExpathResult( QAsnExpathResult arg )
    {
        oKey = new QAsnExpathKey( arg.oKey );
        oResult = new QAsnSingleReturn( arg.oResult );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The value from serializeSequence identifies this SEQUENCE and must be passed to
        // finishedBy to end it.
        int seq_nr = enc.serializeSequence();
        oKey.serialize( enc );
        oResult.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Fields are read into the existing instances created at construction, in the order
        // serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        oKey.deserialize( dec );
        oResult.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0 the output reads '{ -- SEQUENCE --', '  oKey = ...,', '  oResult = ...' and a
     * closing '}' that has no newline after it.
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
        os.print( "oKey = " );
        oKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oResult = " );
        oResult.print( os, indent+2 );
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
        // The printed text is built in memory and decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
