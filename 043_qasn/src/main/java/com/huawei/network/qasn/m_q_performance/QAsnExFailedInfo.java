/*
 * A structure with an integer result code followed by a list of per-object failure details,
 * encoded as a sequence in that order. serialize writes the code through BigInteger and then lets
 * the list encode its entries. deserialize reads the two fields back in the same order and keeps
 * the prior code if no integer is decoded. print nests the list one indent step deeper, and
 * toString returns the printed text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of a performance request: the result code and the objects it failed on.
 */
public class QAsnExFailedInfo implements FStruct
{
    /**
     * Defaults to -1 and keeps it when decoding yields no integer.
     */
    public int result = -1;
    public QAsnExDetailFailedInfoList errorDetailList = new QAsnExDetailFailedInfoList();

    public QAsnExFailedInfo()
    {
    }

    public QAsnExFailedInfo( QAsnExFailedInfo arg )
    {
        result = arg.result;
        // The detail list is rebuilt through its copy constructor, which in turn copies each
        // entry.
        errorDetailList = new QAsnExDetailFailedInfoList( arg.errorDetailList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // For example, a result of 0 is written as the integer 0 through BigInteger.valueOf.
        enc.serializeInteger( BigInteger.valueOf( result ) );
        errorDetailList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null integer skips the assignment, so result keeps its earlier value.
        BigInteger resultValue = dec.deserializeInteger();
        if( null != resultValue )
        {
            // intValue truncates to 32 bits, so a decoded value beyond the int range wraps around.
            result = resultValue.intValue();
        }
        // Appends entries to the existing list, so decoding into a reused instance keeps the older
        // entries in front.
        errorDetailList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set to false before each field, so a comma follows result and a newline
        // follows the list.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        os.print( result );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "errorDetailList = " );
        errorDetailList.print( os, indent+2 );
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
