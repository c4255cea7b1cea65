/*
 * Describes a filter with an optional service identifier and an optional test suite name held as
 * raw bytes. Each field is encoded only when non-null, under context tag 0 for the service and tag
 * 1 for the name, inside one SEQUENCE. deserialize checks the tags in that same order and fills
 * only the fields that are present. The copy constructor builds independent copies of both fields,
 * and print lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDiagFilterCondition implements FStruct
{
    public QAsnDiagSrvId poService;    //optional    context specific
    /**
     * Raw bytes of the suite name; null means the field is absent.
     */
    public byte[] postrTestSuiteName;    //optional    context specific

    public QAsnDiagFilterCondition()
    {
        poService = null;
        postrTestSuiteName = null;
    }

    public QAsnDiagFilterCondition(QAsnDiagFilterCondition src)
    {
        if(null != src.poService)
        {
            poService = new QAsnDiagSrvId(src.poService);
        }
        if(null != src.postrTestSuiteName)
        {
            // Allocates a new array of equal length and copies every byte, so later changes to
            // src's array do not reach this object.
            postrTestSuiteName = new byte[src.postrTestSuiteName.length];
            System.arraycopy(src.postrTestSuiteName, 0, postrTestSuiteName, 0, src.postrTestSuiteName.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if(null != poService)
        {
            // Tag 0 must be set right before the nested value is written so it is the value that
            // carries it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poService.serialize(enc);
        }
        if(null != postrTestSuiteName)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The name is written as an octet string under tag 1; an empty array is still non-null
            // and so is still encoded.
            enc.serializeOctetString(postrTestSuiteName);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poService = new QAsnDiagSrvId();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poService.deserialize(dec);
        }
        // Only when isNextOptional returns false for tag 1 is the name read; otherwise the field
        // keeps its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrTestSuiteName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        if(null != poService)
        {
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "poService = " );
            poService.print(os, indent+2);
            os.println( ',' );
        }
        if(null != postrTestSuiteName)
        {
            for( ii=0; ii<indent+2; ++ii )
            {
                os.print( ' ' );
            }
            os.print( "postrTestSuiteName = " );
            // The bytes are rendered through FStruFormat.convertToString, not printed as an array
            // reference.
            os.print( FStruFormat.convertToString(postrTestSuiteName) );
            os.println();
        }
        for( ii=0; ii<indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(PrintStream os)
    {
       print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
