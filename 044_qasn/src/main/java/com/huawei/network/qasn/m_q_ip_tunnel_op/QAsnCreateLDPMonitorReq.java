/*
 * Carries an LDP monitor-info list, a user ID, an optional task-flag byte string and an optional
 * best-effort integer, as one encoded sequence. The list and the user ID are always written, and
 * each optional value is written only when it is non-null, under its own implicit tag: (2, 0) for
 * the flag and (2, 1) for bestEffort. deserialize reads in the same order and tests each tag
 * first, so the fields it does not find keep their current values. print and toString render
 * indented text that omits null optionals.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPMonitorInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateLDPMonitorReq implements FStruct
{
    public QAsnLDPMonitorInfoList lstLDPMonitorInfo;
    /**
     * -1 until set. It is always encoded, and it keeps its value when the decoder returns no
     * integer.
     */
    public int iUserID;
    public byte[] strTaskFlag;
    /**
     * Null means absent. A decoded present value starts from 0 before the integer is read.
     */
    public Integer bestEffort;

    public QAsnCreateLDPMonitorReq()
    {
        lstLDPMonitorInfo = new QAsnLDPMonitorInfoList();
        iUserID = -1;
        strTaskFlag = null;
        bestEffort = null;
    }

    /**
     * Builds a new list and a new flag array from the source. The bestEffort reference is shared
     * because Integer is immutable.
     */
    public QAsnCreateLDPMonitorReq(QAsnCreateLDPMonitorReq arg)
    {
        lstLDPMonitorInfo = new QAsnLDPMonitorInfoList(arg.lstLDPMonitorInfo);
        iUserID = arg.iUserID;
        if (arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstLDPMonitorInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The flag and bestEffort carry different implicit tags so that the decoder can recognise
        // each one on its own, whichever of them is missing.
        if (strTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * The reads mirror serialize: list, then user ID, then each optional in tag order. Skipping or
     * reordering a read would shift every later field.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstLDPMonitorInfo.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        // Worked case: when only bestEffort was sent, the next tag is (2, 1). This test then
        // passes over the flag, and the next test reads bestEffort.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so that a present but null-decoded integer still leaves a non-null
            // value.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                bestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented by indent + 2 spaces and the closing brace by indent. Only the final
     * bestEffort line has no trailing comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstLDPMonitorInfo = ");
        lstLDPMonitorInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        if (strTaskFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println(',');
        }

        if (bestEffort != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Buffers print(os, 0) in memory and closes the stream to flush it before the buffer is
     * converted to a string.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
