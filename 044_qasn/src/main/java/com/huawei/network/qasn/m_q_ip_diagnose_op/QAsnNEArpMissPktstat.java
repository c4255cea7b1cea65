/*
 * Holds two packet counters and an optional error-info return, and moves them through an FStru
 * Encoder and Decoder sequence. The two counters are always written in a fixed order, while
 * oReturn is written only when it is non-null, under an implicit tag built from (2, 0). print and
 * toString render the same members as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEArpMissPktstat implements FStruct
{
    /**
     * Both counters start at -1 and keep that value when deserialize gets a null integer for them.
     */
    public int pktNumChipToPtc = -1;

    public int pktNumPtcToVisp = -1;

    public QAsnErrInfoReturn oReturn = null;

    public QAsnNEArpMissPktstat()
    {

    }

    /**
     * oReturn is rebuilt through its own copy constructor only when arg has one; otherwise it
     * stays null.
     */
    public QAsnNEArpMissPktstat(QAsnNEArpMissPktstat arg)
    {
        pktNumChipToPtc = arg.pktNumChipToPtc;
        pktNumPtcToVisp = arg.pktNumPtcToVisp;
        if (arg.oReturn != null)
        {
            oReturn = new QAsnErrInfoReturn(arg.oReturn);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(pktNumChipToPtc));
        enc.serializeInteger(BigInteger.valueOf(pktNumPtcToVisp));
        // The implicit tag must be set right before oReturn is written so that it applies to it;
        // deserialize looks for that tag to decide whether oReturn was sent.
        if (oReturn != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oReturn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The counters are read in the order they were written; intValue keeps the low 32 bits, so
        // 2^32 + 3 becomes 3.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            pktNumChipToPtc = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
            pktNumPtcToVisp = bi1.intValue();
        }

        // A false result from isNextOptional means oReturn is present, so a new one is created and
        // read under the same tag; otherwise it stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            oReturn = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oReturn.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pktNumChipToPtc = ");
        os.print(pktNumChipToPtc);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pktNumPtcToVisp = ");
        os.print(pktNumPtcToVisp);
        os.println(',');
        // When oReturn is null, the closing brace follows pktNumPtcToVisp's line, which ends in
        // ','.
        if (oReturn != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("oReturn = ");
            oReturn.print(os, indent + 2);
            os.println();

        }

        for (ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
