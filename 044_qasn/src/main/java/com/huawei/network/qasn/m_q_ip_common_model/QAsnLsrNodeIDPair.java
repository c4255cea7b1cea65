/*
 * Pairs an NE ID with its LSR ID, held as raw bytes, and encodes them as a SEQUENCE of an integer
 * followed by an octet string. deserialize reads the same two components in the same order. print
 * shows the bytes through FStruFormat.convertToString, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * An NE with its MPLS LSR ID.
 */
public class QAsnLsrNodeIDPair implements FStruct
{
    public int neID = -1;
    /**
     * strLsrID has no initial value, so it is null until it is set or decoded.
     */
    public byte[] strLsrID;

    public QAsnLsrNodeIDPair()
    {
    }

    public QAsnLsrNodeIDPair( QAsnLsrNodeIDPair arg )
    {
        neID = arg.neID;
        // The copy gets its own byte array, so arg.strLsrID must be non-null, because its length
        // is read first.
        strLsrID = new byte[arg.strLsrID.length];
        System.arraycopy( arg.strLsrID, 0, strLsrID, 0, arg.strLsrID.length );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeOctetString( strLsrID );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // A missing integer leaves neID at its prior value, which is -1 on a new object;
            // intValue keeps only the low 32 bits.
            neID = neIDValue.intValue();
        }
        // The decoded array replaces the field outright.
        strLsrID = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared before the test, so neID always ends with a comma. At indent 0
        // the text is '{ -- SEQUENCE --', '  neID = 7,', '  strLsrID = …', then '}'.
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
        os.print( "strLsrID = " );
        os.print( FStruFormat.convertToString( strLsrID ));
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
