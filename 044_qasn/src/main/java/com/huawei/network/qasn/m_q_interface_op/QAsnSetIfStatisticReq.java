/*
 * Holds a request with a user ID, a list of interface resource IDs, a statistics enable value and
 * an interval time, and converts it to and from an encoded ASN.1 SEQUENCE through the fstru
 * Encoder and Decoder. serialize and deserialize visit the fields in the same order as the ASN
 * definition, so the two methods must change together with it. The print methods render a readable
 * nested form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN structure QAsnSetIfStatisticReq
 * ASN definition:<pre>
 *QAsnSetIfStatisticReq ::= SEQUENCE
 *{
 *userID                 INTEGER,
 *ifIndexList            QAsnUNIResIDList,
 *iStatisticEnable       INTEGER,
 *iIntervalTime          INTEGER
 *}
 *</pre>
 */
public class QAsnSetIfStatisticReq implements FStruct {

    public int userID;
    public QAsnUniResIDList ifIndexList;
    public int iStatisticEnable;
    public int iIntervalTime;


    /**
     * The integer fields start at -1 and keep that value when the decoder returns null for them.
     * The list starts empty rather than null, so serialize and deserialize can call it without a
     * check.
     */
    public QAsnSetIfStatisticReq()
    {
        userID = -1;
        ifIndexList = new QAsnUniResIDList();
        iStatisticEnable = -1;
        iIntervalTime = -1;
    }


    /**
     * Copy-Constructor -- QAsnSetIfStatisticReq
     */
    public QAsnSetIfStatisticReq( QAsnSetIfStatisticReq arg)
    {
        userID = arg.userID;
        // The list is rebuilt through its own copy constructor instead of sharing the source
        // object's reference.
        ifIndexList = new QAsnUniResIDList( arg.ifIndexList);
        iStatisticEnable = arg.iStatisticEnable;
        iIntervalTime = arg.iIntervalTime;
    }


    public void serialize(Encoder enc)
    throws FStruException
    {
        // The number returned when the sequence opens is passed to finishedBy at the end, pairing
        // the two calls around all four fields.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf( userID));
        ifIndexList.serialize( enc);
        enc.serializeInteger( BigInteger.valueOf( iStatisticEnable));
        enc.serializeInteger( BigInteger.valueOf( iIntervalTime));

        enc.finishedBy( seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so a wire value above Integer.MAX_VALUE
        // wraps instead of failing. For example, 2^32 + 5 becomes 5.
        if( null != bi)
        userID = bi.intValue();

        ifIndexList.deserialize( dec);

        bi = dec.deserializeInteger();
        if( null != bi)
        iStatisticEnable = bi.intValue();
        bi = dec.deserializeInteger();
        if( null != bi)
        iIntervalTime = bi.intValue();

        dec.finishedBy( seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println( "{ -- SEQUENCE --");

        {
            // Each field line is indented two spaces deeper than the enclosing level, and the
            // nested list is given indent + 2 for its own lines.
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "userID = ");
            os.print( userID);
            os.println( ',');
        }
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "ifIndexList = ");
            ifIndexList.print( os, indent + 2);
            os.println( ',');
        }
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "iStatisticEnable = ");
            os.print( iStatisticEnable);
            os.println( ',');
        }
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "iIntervalTime = ");
            os.print( iIntervalTime);
            // The last field ends with a plain newline instead of a comma. The closing brace below
            // gets no newline, so the caller decides what follows it, just as this method appends
            // ',' after ifIndexList.
            os.println();
        }

        for( int ii = 0; ii < indent; ++ii)
        os.print( ' ');
        os.print( '}');
    }

    public void print(PrintStream os)
    {
        print( os, 0);
    }

    /**
     * Get a string representation of this object.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos);
        print( ps);
        ps.close();
        return baos.toString();
    }
}
