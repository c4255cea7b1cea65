/*
 * Carries a request built from a list of MA model entries, a user number and an optional
 * best-effort integer, and moves it through the fstru Encoder and Decoder as one sequence. The
 * list is handled by its own serialize, deserialize and print inside this sequence, and the
 * optional integer appears only when non-null, under tag (2, 0). toString turns the print output
 * into a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMAModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOldEnableCCStusReq implements FStruct
{
    /** 
* MA数据列表
*/
    public QAsnOldMAModelList lstMAData = new QAsnOldMAModelList();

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

    public QAsnOldEnableCCStusReq()
    {
    }

    /**
     * Copies the list through its copy constructor and shares the immutable Integer; a null
     * bestEffort stays null.
     */
    public QAsnOldEnableCCStusReq(QAsnOldEnableCCStusReq arg)
    {
        lstMAData = new QAsnOldMAModelList(arg.lstMAData);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null)
            bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        lstMAData.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        lstMAData.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            iUserID = bi.intValue();
        // A present element sets bestEffort to 0 first and then to the decoded value, so a decoded
        // 1 gives 1; an absent element leaves bestEffort as it was, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
                bestEffort = bi1.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstMAData = ");
        lstMAData.print(os, indent + 2);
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
            // bestEffort is the last member, so its line ends without a comma.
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
        // Closing the PrintStream flushes it before the bytes are turned into a String with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
