/*
 * Holds a PW trace route result: the PW key and the list of hop records. They are encoded and
 * decoded inside one sequence in that order. The opening sequence number is handed back to
 * finishedBy after the last field. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The result of a PW trace route: the PW key and the hop records.
 */
public class QAsnPwTracertResult implements FStruct
{
    public QAsnUniResID pwKey = new QAsnUniResID();
    public QAsnTracertList tracertList = new QAsnTracertList();

    public QAsnPwTracertResult()
    {
    }

    /**
     * Makes new field objects from arg's fields through their copy constructors, so this object
     * does not reuse arg's field instances.
     */
    public QAsnPwTracertResult( QAsnPwTracertResult arg )
    {
        pwKey = new QAsnUniResID( arg.pwKey );
        tracertList = new QAsnTracertList( arg.tracertList );
    }

    /**
     * pwKey must precede tracertList, because deserialize reads the fields back in that order.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pwKey.serialize( enc );
        tracertList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Both fields are filled in place, and seq_nr closes the sequence that was opened first.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pwKey.deserialize( dec );
        tracertList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Only pwKey gets a trailing comma. tracertList ends with a newline, and the closing brace
     * follows at indent spaces with no newline.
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
        os.print( "pwKey = " );
        pwKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "tracertList = " );
        tracertList.print( os, indent+2 );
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
     * Prints at indent 0 into memory and closes the stream to flush it before converting the bytes
     * to a string.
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
