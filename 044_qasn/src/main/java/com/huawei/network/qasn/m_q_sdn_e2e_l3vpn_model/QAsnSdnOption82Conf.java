/*
 * Carries a record of an integer iCode, a byte string strValue and two optional members,
 * poOperMask and poOperResult, and converts it to and from the fstru encoding. serialize writes
 * the two mandatory fields in order, then each optional field only when it is non-null, under its
 * own implicit tag. deserialize reads in the same order and fills an optional field only when the
 * decoder finds its tag. print lists the present fields, and toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *SEQUENCE
 */

public class QAsnSdnOption82Conf implements FStruct
{
    /**
     * no argument constructor
     */

    public QAsnSdnOption82Conf()
    {
        this.poOperMask = null;
        this.poOperResult = null;
    }

    /**
     * copy constructor
     */

    public QAsnSdnOption82Conf(QAsnSdnOption82Conf arg)
    {
        iCode = arg.iCode;
        // arg.strValue must be non-null. Its bytes are copied into a new array, while poOperMask
        // shares the immutable BigInteger and poOperResult is built through its own copy
        // constructor.
        strValue = new byte[arg.strValue.length];
        System.arraycopy(arg.strValue, 0, strValue, 0, arg.strValue.length);
        if( arg.poOperMask != null )
            poOperMask = arg.poOperMask;
        if( arg.poOperResult != null )
        {
            poOperResult = new QAsnErrInfoReturn( arg.poOperResult );
        }
    }

    /**
     * encoding of a SEQUENCE
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iCode);
        enc.serializeOctetString(strValue);
        if( poOperMask != null )
        {
            // The tag pairs (2, 0) and (2, 1) must match those used in deserialize and keep this
            // order, because the decoder checks the optional fields one after another.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }
        if( poOperResult != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * decoding of a SEQUENCE
     */

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iCode = dec.deserializeInteger();
        strValue = dec.deserializeOctetString();
        // A field is read only when isNextOptional reports false for its tag. Otherwise the field
        // keeps its current value, which is null for an object built with the no-argument
        // constructor.
        if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperMask = dec.deserializeInteger();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            poOperResult = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iCode = ");
        // iCode and strValue are printed without a null check, so both must be set before print or
        // toString is called.
        os.print(iCode.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strValue = ");
        os.print(FStruFormat.convertToString(strValue));
        os.println(',');
        if( poOperMask != null )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if( poOperResult != null  )
        {
            for(int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }

    public BigInteger iCode;
    public byte[] strValue;
    public BigInteger poOperMask;
    public QAsnErrInfoReturn poOperResult;
}
