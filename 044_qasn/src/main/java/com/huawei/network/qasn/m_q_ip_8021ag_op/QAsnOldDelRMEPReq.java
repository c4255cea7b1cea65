/*
 * Carries a request to delete remote MEPs, built from a list of remote MEP index entries, a user
 * number, an optional best-effort integer and an optional task flag, and converts it to and from
 * one fstru sequence. Members are encoded in field order and decoded in that same order, with the
 * two optional members written only when non-null and recognized by tags (2, 0) and (2, 1). print
 * and toString produce an indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldRMEPIndexlList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldDelRMEPReq implements FStruct
{
    /** 
* MEP的序列索引列表
*/
    public QAsnOldRMEPIndexlList lstRMEP = new QAsnOldRMEPIndexlList();

    /** 
* 用户权限号
*/
    public int iUserID = -1;

    /** 
* 可选标志
1：是
0：否
*/
    public Integer bestEffort = null;

    /** 
* 任务eid标志符号
*/
    public byte[] taskFlag = null;

    public QAsnOldDelRMEPReq()
    {
    }

    /**
     * Copies the list through its copy constructor, keeps arg's bestEffort object and gives
     * taskFlag a fresh array; null optional members stay null.
     */
    public QAsnOldDelRMEPReq(QAsnOldDelRMEPReq arg)
    {
        lstRMEP = new QAsnOldRMEPIndexlList(arg.lstRMEP);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null)
            bestEffort = arg.bestEffort;
        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Every member written between serializeSequence and finishedBy(seq_nr) lands inside this
        // sequence, so new members must be added before the finishedBy call.
        int seq_nr = enc.serializeSequence();

        lstRMEP.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        if (taskFlag != null)
        {
            // taskFlag uses tag (2, 1), distinct from bestEffort's (2, 0), so the decoder can tell
            // which optional member comes next.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(taskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        lstRMEP.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            iUserID = bi.intValue();
        // If isNextOptional reports false for (2, 0), bestEffort becomes 0 and is then overwritten
        // by the decoded value, so a wire value of 7 yields 7 and a null decode yields 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
                bestEffort = bi1.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstRMEP = ");
        lstRMEP.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        if (bestEffort != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println(',');
        }

        if (taskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // The closing brace is printed without a line break, so a caller nesting this output adds
        // its own comma or newline after it.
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
