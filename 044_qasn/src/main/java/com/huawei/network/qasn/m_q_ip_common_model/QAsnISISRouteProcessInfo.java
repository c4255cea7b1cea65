/*
 * Carries one IS-IS process of an NE (process ID, level and a list of NET strings) and encodes it
 * as a SEQUENCE in that order. The two numbers are BigInteger fields passed straight to
 * serializeInteger and assigned straight from deserializeInteger, so a null value stays null.
 * print writes the process ID and the level, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One IS-IS process of an NE: the process ID, the IS-IS level and the process's network entity
 * titles (NET strings).
 */
public class QAsnISISRouteProcessInfo implements FStruct
{
    /**
     * Both numbers start null, and print shows a null number as 'null'.
     */
    public BigInteger iProcessID = null;
    public BigInteger iISISLevel = null;
    public QAsnStrList netEntityList = new QAsnStrList();

    public QAsnISISRouteProcessInfo()
    {
    }

    public QAsnISISRouteProcessInfo( QAsnISISRouteProcessInfo arg )
    {
        // BigInteger is immutable, so the numbers can be shared with arg; only the string list is
        // rebuilt.
        iProcessID = arg.iProcessID;
        iISISLevel = arg.iISISLevel;
        netEntityList = new QAsnStrList( arg.netEntityList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( iProcessID );
        enc.serializeInteger( iISISLevel );
        netEntityList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Whatever the decoder returns replaces the field, null included; no default is kept.
        iProcessID = dec.deserializeInteger();
        iISISLevel = dec.deserializeInteger();
        netEntityList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // With indent 2, ID 1 and level 2, the lines read '    iProcessID = 1,' and '
        // iISISLevel = 2', followed by '  }'.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iProcessID = " );
        os.print( iProcessID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iISISLevel = " );
        os.print( iISISLevel );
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
