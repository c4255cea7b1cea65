/*
 * Holds one frame of the reply to a used-IP sync: an error result, the frame total and number, and
 * the used-IP records, encoded as a four-field SEQUENCE in that order. deserialize reads the
 * fields back in the same order, creating result and olstUsedIp first when they are null, and
 * print tolerates those two being null. The copy constructor copies result and the list through
 * their own copy constructors and shares the immutable frame counters.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnSynUsedIPReq, sent in frames: ulFrameNo of ulFrameTotal.
 */
public class QAsnSynUsedIPRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * Both frame counters default to one, so a reply built without setting them reads as frame 1
     * of 1.
     */
    public BigInteger ulFrameTotal = BigInteger.ONE;

    public BigInteger ulFrameNo = BigInteger.ONE;

    public QAsnUsedIpInfoList olstUsedIp = new QAsnUsedIpInfoList();

    public QAsnSynUsedIPRsp()
    {
    }

    public QAsnSynUsedIPRsp(QAsnSynUsedIPRsp arg)
    {
        result = arg.result == null ? null : new QAsnErrInfoReturn(arg.result);
        ulFrameTotal = arg.ulFrameTotal;
        ulFrameNo = arg.ulFrameNo;
        // The list copy holds the same QAsnUsedIpInfo objects as arg's list, since its copy
        // constructor adds each element by reference.
        olstUsedIp = arg.olstUsedIp == null ? null : new QAsnUsedIpInfoList(arg.olstUsedIp);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // result and olstUsedIp must be non-null when encoding; the null checks exist only in
        // deserialize and print.
        result.serialize(enc);
        enc.serializeInteger(ulFrameTotal);
        enc.serializeInteger(ulFrameNo);
        olstUsedIp.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (null == result)
        {
            result = new QAsnErrInfoReturn();
        }
        result.deserialize(dec);
        ulFrameTotal = dec.deserializeInteger();
        ulFrameNo = dec.deserializeInteger();
        if (null == olstUsedIp)
        {
            olstUsedIp = new QAsnUsedIpInfoList();
        }
        olstUsedIp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        if (result != null)
        {
            result.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ulFrameTotal = ");
        os.print(ulFrameTotal);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ulFrameNo = ");
        os.print(ulFrameNo);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("olstUsedIp = ");
        if (olstUsedIp != null)
        {
            olstUsedIp.print(os, indent + 2);
        }
        // A newline rather than a comma closes the last field before the closing brace is
        // indented.
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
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
        return baos.toString();
    }
}
