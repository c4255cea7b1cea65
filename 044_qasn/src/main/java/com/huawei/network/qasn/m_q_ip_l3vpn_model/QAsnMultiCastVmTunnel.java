/*
 * Holds a tunnel binding made of an interface number, a tunnel resource key and two optional
 * fields, and converts it to and from a sequence with the FStru Encoder and Decoder. The required
 * fields come first in a fixed order. They are followed by the result under tag (2,0) and the mask
 * under tag (2,1), each written only when non-null. deserialize mirrors that order, and print
 * renders the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiCastVmTunnel implements FStruct 
{
    public BigInteger ifNumber = null;

    public QAsnUniResID bindTunnelKey = new QAsnUniResID();

    public QAsnSingleReturn poResult = null;

    public BigInteger poOperMask = null;

    public QAsnMultiCastVmTunnel()
    {
    }

    /**
     * Builds new key and result objects through their copy constructors and shares the immutable
     * BigInteger values with arg; arg.bindTunnelKey must be non-null.
     */
    public QAsnMultiCastVmTunnel(QAsnMultiCastVmTunnel arg)
    {
        this.ifNumber = arg.ifNumber;
        this.bindTunnelKey = new QAsnUniResID(arg.bindTunnelKey);
        if (null != arg.poResult)
        {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }
        if (null != arg.poOperMask)
        {
            this.poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr= enc.serializeSequence();
        enc.serializeInteger(ifNumber);
        bindTunnelKey.serialize(enc);
        if( null != poResult)
        {
            // setNextImplicit tags only the next value written, so it must directly precede the
            // call it applies to, and its tag must match the one deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poResult.serialize(enc);
        }
        if( null != poOperMask)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(poOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr= dec.deserializeSequence();
        ifNumber = (BigInteger)dec.deserializeInteger();
        bindTunnelKey.deserialize(dec);
        // The optional fields are checked in the order they are written; when isNextOptional
        // returns true for a tag, that field keeps its current value, which is null on a new
        // object.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poResult.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poOperMask = (BigInteger)dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent + 2 spaces and ends with a comma, except poOperMask,
     * which ends with a newline. Nested prints get indent + 2, and ifNumber must be non-null
     * because its toString is called unconditionally.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ifNumber = ");
        os.print(ifNumber.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bindTunnelKey = ");
        bindTunnelKey.print(os,indent + 2);
        os.println(',');
        if (null != poResult)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poResult = ");
            poResult.print(os,indent + 2);
            os.println(',');
        }
        if (null != poOperMask)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    { 
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
