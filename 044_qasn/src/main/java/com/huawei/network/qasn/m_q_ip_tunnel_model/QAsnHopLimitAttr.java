/*
 * Holds a hop-limit type and value plus an optional poOperMask, and converts them to and from a
 * fstru sequence and indented text. iType and iValue are always written untagged, in that order.
 * poOperMask follows under implicit tag (2, 0) only when it is non-null. deserialize reads the
 * same order, and print lists the fields by name.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHopLimitAttr implements FStruct
{
    public int  iType;

    public int  iValue;

    public Integer  poOperMask;


    public QAsnHopLimitAttr()
    {
        // Both mandatory ints default to -1, and that value remains whenever decoding yields no
        // integer for them.
        iType=-1;
        iValue=-1;
        poOperMask=null;
    
    }

    public
    QAsnHopLimitAttr(QAsnHopLimitAttr other)
    {
        iType=other.iType;

        iValue=other.iValue;

        if(other.poOperMask != null)
        {
            poOperMask=other.poOperMask;
        }

    
    }

    public void
    serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;

        seq_nr=enc.serializeSequence();
        // Each int is widened to long, so negative values such as the -1 default are encoded with
        // their sign.
        enc.serializeInteger(java.math.BigInteger.valueOf((long)iType));

        enc.serializeInteger(java.math.BigInteger.valueOf((long)iValue));

        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf((long)poOperMask.intValue()));
        }

    
        enc.finishedBy(seq_nr);
    }

    public void
    deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;

        seq_nr=dec.deserializeSequence();
        java.math.BigInteger inttmp;
        // The same temporary holds each mandatory integer in turn. A null result leaves the
        // matching field unchanged.
        inttmp=dec.deserializeInteger();
        if(null !=inttmp)
        {
            iType=inttmp.intValue();
        }

        inttmp=dec.deserializeInteger();
        if(null !=inttmp)
        {
            iValue=inttmp.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A present tag sets poOperMask to at least 0. The decoded value then replaces it,
            // truncated to its low 32 bits by intValue.
            poOperMask= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger tmp=dec.deserializeInteger();
            if(null !=tmp)
            {
                poOperMask=tmp.intValue();
            }
        }

    
        dec.finishedBy(seq_nr);
    }

    public void
    print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("iType = ");
        os.print(iType);
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("iValue = ");
        os.print(iValue);
        os.println(',');

        if(poOperMask != null)
        {
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            // The last optional field ends with a newline instead of a comma. When poOperMask is
            // null, the iValue line's comma is the last separator before the brace.
            os.println();
        }

    
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void
    print(PrintStream os)
    {
        print(os, 0);
    }

    public String
    toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
