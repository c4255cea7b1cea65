/*
 * Holds a response carrying an error code and a list of interface resource IDs, and converts it to
 * and from an encoded ASN.1 SEQUENCE through the fstru Encoder and Decoder. Both directions handle
 * the two fields in the same order. print renders an indented readable form, which toString
 * collects into a string.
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

public class QAsnSetIfStatisticRsp implements FStruct {

    public int iErrorCode;
    public QAsnUniResIDList ifIndexList;


    /**
     * iErrorCode starts at -1 and keeps that value if the decoder yields null for it. The list is
     * created empty so serialize and deserialize can use it without a null check.
     */
    public QAsnSetIfStatisticRsp()
    {
        iErrorCode = -1;
        ifIndexList = new QAsnUniResIDList();
    }


    /**
     * Copy-Constructor -- QAsnSetIfStatisticRsp
     */
    public QAsnSetIfStatisticRsp( QAsnSetIfStatisticRsp arg)
    {
        iErrorCode = arg.iErrorCode;
        ifIndexList = new QAsnUniResIDList( arg.ifIndexList);
    }


    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf( iErrorCode));
        ifIndexList.serialize( enc);

        enc.finishedBy( seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so an error code outside the int range is wrapped
        // rather than rejected.
        if( null != bi)
        iErrorCode = bi.intValue();

        ifIndexList.deserialize( dec);

        dec.finishedBy( seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println( "{ -- SEQUENCE --");

        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "iErrorCode = ");
            os.print( iErrorCode);
            os.println( ',');
        }
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "ifIndexList = ");
            ifIndexList.print( os, indent + 2);
            // The final field closes with a bare newline. The brace below gets no newline, so an
            // enclosing print can append a comma after it.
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
