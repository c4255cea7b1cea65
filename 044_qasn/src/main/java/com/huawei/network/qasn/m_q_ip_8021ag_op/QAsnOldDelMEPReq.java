/*
 * Carries a request to delete MEPs: a list of MEP index entries, a user number and two optional
 * members, a best-effort integer and a task flag, encoded and decoded as one fstru sequence. The
 * optional members are written only when non-null and told apart on decoding by their tags, (2, 0)
 * for bestEffort and (2, 1) for taskFlag, so encoder and decoder must use the same pair. print
 * shows only the members that are present, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMEPIndexlList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldDelMEPReq implements FStruct
{
    /** 
* MEP 序列索引列表
*/
    public QAsnOldMEPIndexlList lstMEP = new QAsnOldMEPIndexlList();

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

    public QAsnOldDelMEPReq()
    {
    }

    public QAsnOldDelMEPReq(QAsnOldDelMEPReq arg)
    {
        lstMEP = new QAsnOldMEPIndexlList(arg.lstMEP);
        iUserID = arg.iUserID;
        // Sharing the Integer reference is enough because Integer is immutable; taskFlag, by
        // contrast, gets its own array below.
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
        int seq_nr = enc.serializeSequence();

        lstMEP.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // A null bestEffort writes nothing; a set one is converted through intValue to BigInteger,
        // so 1 goes out as the integer 1 under tag (2, 0).
        if (bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        if (taskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(taskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        lstMEP.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            iUserID = bi.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // bestEffort is set to 0 before decoding so that a present element whose integer comes
            // back null still ends up non-null as 0; a decoded 1 replaces it with 1.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
                bestEffort = bi1.intValue();
        }
        // The task flag check follows the bestEffort check because serialize writes the two in
        // that order.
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
        os.print("lstMEP = ");
        lstMEP.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        // Optional members are printed only when non-null, matching what serialize writes.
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
