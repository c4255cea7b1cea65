/*
 * Holds the attributes of one record: a QAsnUniResID id, a required integer flag, and two optional
 * integers. The record is encoded and decoded as a sequence through the FStruct Encoder and
 * Decoder. The optional members carry implicit tags built from (2, 0) and (2, 1); both sides must
 * build the same tags in the same order. print renders the fields as an indented text block, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEDhcpSnoopingAttr implements FStruct
{
    public QAsnUniResID neID = new QAsnUniResID();
    /**
     * Keeps -1 when the decoder returns no integer, so a freshly built object that read nothing
     * still shows -1.
     */
    public int dhcpSnoopingEnable = -1;
    // optional members
    public Integer poAlarmThreshold = null;
    public Integer poOperMask = null;

    public QAsnNEDhcpSnoopingAttr()
    {
    }

    /**
     * neID gets its own copy through QAsnUniResID's copy constructor. The optional Integer fields
     * are assigned directly, and any that are null in arg stay null here.
     */
    public QAsnNEDhcpSnoopingAttr(QAsnNEDhcpSnoopingAttr arg)
    {
        neID = new QAsnUniResID(arg.neID);
        dhcpSnoopingEnable = arg.dhcpSnoopingEnable;
        if (arg.poAlarmThreshold != null) poAlarmThreshold = arg.poAlarmThreshold;
        if (arg.poOperMask != null) poOperMask = arg.poOperMask;
    }

    /**
     * The field order here, neID before dhcpSnoopingEnable, is the reverse of QAsnMulCastPort's,
     * and deserialize must mirror it exactly. An optional integer is written only when non-null,
     * each preceded by its own setNextImplicit.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        neID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long)dhcpSnoopingEnable));
        if (poAlarmThreshold != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((long)poAlarmThreshold.intValue()));
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long)poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * neID decodes into its existing instance, so any key state left over from earlier use is
     * overwritten, not replaced. dhcpSnoopingEnable takes the low 32 bits of the decoded value, so
     * 2147483648 reads as -2147483648.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neID.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
        	dhcpSnoopingEnable = (int)(bi.longValue());
        }
        // Runs when isNextOptional returns false for tag (2, 0). poAlarmThreshold is set to 0
        // before decoding, so a null result leaves 0. When the branch is skipped, the field keeps
        // whatever it held before.
        if (!dec.isNextOptional(dec.buildTag(2, 0)))
        {
            poAlarmThreshold = new Integer(0);
            dec.setNextImplicit(dec.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	poAlarmThreshold = (int)(bi1.longValue());
            }
        }
        if (!dec.isNextOptional(dec.buildTag(2, 1)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(dec.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poOperMask = (int)(bi1.longValue());
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Lines are indented by indent+2 and neID prints nested at that depth. Optional fields appear
     * only when non-null. The closing brace sits at indent with no trailing newline, so a list
     * printer can add its own comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");

        neID.print(os, indent+2);
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("dhcpSnoopingEnable = ");

        os.print(dhcpSnoopingEnable);
        os.println(',');
        
        if (poAlarmThreshold != null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poAlarmThreshold = ");
            os.print(poAlarmThreshold.toString());
            os.println(',');
        }

        if (poOperMask != null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        // print writes into an in-memory buffer; close flushes it before the bytes become a string
        // in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
