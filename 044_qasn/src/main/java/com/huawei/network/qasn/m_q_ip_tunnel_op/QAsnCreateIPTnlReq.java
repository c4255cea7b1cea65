/*
 * Carries a tunnel-info list, a user ID and two optional values, a task-flag byte string and a
 * best-effort integer, as one encoded sequence. serialize writes the list and the user ID every
 * time. Each optional value is written only when it is non-null, under its own implicit tag: (2,
 * 0) for the flag and (2, 1) for bestEffort. deserialize follows the same order and tests each tag
 * before reading, so either optional value may be missing. print and toString produce indented
 * text that skips null optionals.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIPTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateIPTnlReq implements FStruct
{
    public QAsnIPTunnelInfoList lstIPTunnelInfo;
    /**
     * Defaults to -1. It is always encoded, and it keeps its prior value if the decoder yields no
     * integer.
     */
    public int iUserID;
    /**
     * Optional: null means the field is not encoded and not printed.
     */
    public byte[] strTaskFlag;
    /**
     * Optional: null means absent. When the field is decoded present, it is at least 0.
     */
    public Integer bestEffort;

    public QAsnCreateIPTnlReq()
    {
        lstIPTunnelInfo = new QAsnIPTunnelInfoList();
        iUserID = -1;
        strTaskFlag = null;
        bestEffort = null;
    }

    /**
     * Makes a new list and a new flag array. bestEffort shares its reference because Integer is
     * immutable, and null optionals in the source stay null here.
     */
    public QAsnCreateIPTnlReq(QAsnCreateIPTnlReq arg)
    {
        lstIPTunnelInfo = new QAsnIPTunnelInfoList(arg.lstIPTunnelInfo);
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
        lstIPTunnelInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The optional fields use different tag numbers so the decoder can tell them apart when
        // only one of them is present.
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
     * Fields must be read in the order serialize wrote them: list, user ID, flag, bestEffort.
     * Reordering these reads would misread the stream.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstIPTunnelInfo.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        // Worked case: a message with bestEffort but no flag has tag (2, 1) next. This check then
        // skips the flag, and the following check reads bestEffort.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so that a tagged value whose integer decodes as null still leaves
            // bestEffort non-null.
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
     * Lines are indented by indent + 2 and the closing brace by indent. Only the bestEffort line
     * ends without a comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstIPTunnelInfo = ");
        lstIPTunnelInfo.print(os, indent + 2);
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
