/*
 * Holds one RMON query condition: an NE id, monitored objects and a filter. It encodes and decodes
 * itself with the FStruct Encoder and Decoder, and both walk the three fields in the same order
 * inside one sequence, so they must change together. toString reuses print.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One RMON current-performance query: the NE, the monitored objects and the filter on the
 * results.
 */
public class QAsnPfmRmonCondition implements FStruct
{
    public int neID = -1;
    public QAsnPfmRmonMonObjList objectList = new QAsnPfmRmonMonObjList();
    public QAsnPfmRmonFilter filter = new QAsnPfmRmonFilter();

    public QAsnPfmRmonCondition()
    {
    }

    /**
     * Copies neID and makes new list and filter objects from the source's own, so adding to this
     * list does not change the source's list object.
     */
    public QAsnPfmRmonCondition( QAsnPfmRmonCondition arg )
    {
        neID = arg.neID;
        objectList = new QAsnPfmRmonMonObjList( arg.objectList );
        filter = new QAsnPfmRmonFilter( arg.filter );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number from serializeSequence is handed to finishedBy to close this sequence after
        // all three fields.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        objectList.serialize( enc );
        filter.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null value leaves neID unchanged (-1 for a new object). intValue() keeps only the low
        // 32 bits of a larger value.
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        objectList.deserialize( dec );
        filter.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints each field at indent+2 spaces, separated by ",\n", then the closing brace at indent
     * spaces with no newline. A new object at indent 0 starts "{ -- SEQUENCE --" and then "  neID
     * = -1,".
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
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "objectList = " );
        objectList.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "filter = " );
        filter.print( os, indent+2 );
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
     * Captures print output in a byte buffer and decodes it with the platform default charset.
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
