package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrv6LocatorAndNumList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request SEQUENCE: two integers, a locator list and an optional bestEffort; -1 in the integers
 * marks a value that was never set.
 */
public class QAsnAllocateOpCodeReq implements FStruct
{
    public int iUserID;
    public int iNeId;
    public QAsnSrv6LocatorAndNumList lstSrv6LocatorAndNum;
    public Integer bestEffort;

    public QAsnAllocateOpCodeReq()
    {
        this.iUserID = -1;
        this.iNeId = -1;
        this.lstSrv6LocatorAndNum = new QAsnSrv6LocatorAndNumList();
        this.bestEffort = null;
    }

    public QAsnAllocateOpCodeReq(final QAsnAllocateOpCodeReq arg)
    {
        this.iUserID = arg.iUserID;
        this.iNeId = arg.iNeId;
        this.lstSrv6LocatorAndNum = new QAsnSrv6LocatorAndNumList(arg.lstSrv6LocatorAndNum);
        // Integer is immutable, so sharing the boxed value between the copies is enough.
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        // Written as INTEGERs through BigInteger; the default -1 is sent as -1, not omitted.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        enc.serializeInteger(BigInteger.valueOf(this.iNeId));
        this.lstSrv6LocatorAndNum.serialize(enc);
        // A null bestEffort leaves the [0] element out of the encoding entirely.
        if (this.bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger value = dec.deserializeInteger();
        // When the decoder yields null, the field keeps its previous value, such as -1 on a fresh
        // object.
        if (null != value) {
            this.iUserID = value.intValue();
        }
        value = dec.deserializeInteger();
        if (null != value) {
            this.iNeId = value.intValue();
        }
        this.lstSrv6LocatorAndNum.deserialize(dec);
        // Presence of [0] sets bestEffort to 0 first, so a null integer from the decoder still
        // leaves it non-null. Example: a present element with no value reads as 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            value = dec.deserializeInteger();
            if (null != value) {
                // intValue keeps only the low 32 bits, so a wire value above Integer.MAX_VALUE
                // wraps around.
                this.bestEffort = value.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNeId = ");
        os.print(this.iNeId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstSrv6LocatorAndNum = ");
        this.lstSrv6LocatorAndNum.print(os, indent + 2);
        os.println(',');
        if (this.bestEffort != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(this.bestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
