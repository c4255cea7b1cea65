/*
 * Carries a request made of an MD base record, a user number and an optional task flag, and moves
 * it through the fstru Encoder and Decoder as one sequence. serialize and deserialize visit the
 * members in the same order, record then integer then optional octet string, so the two must
 * change together. print renders the same members as indented text and toString reuses it.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMDBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldCrtMDReq implements FStruct
{
    /** 
* MD 的基本信息, 一级Index
*/
    public QAsnOldMDBase oMDInfo = new QAsnOldMDBase();

    /** 
* 用户权限号
*/
    public int iUserID = -1;

    /** 
* 任务eid标志符号
*/
    public byte[] taskFlag = null;

    public QAsnOldCrtMDReq()
    {
    }

    /**
     * The nested record goes through its own copy constructor and taskFlag is copied into a new
     * array, so the two requests don't share those bytes; a null taskFlag stays null.
     */
    public QAsnOldCrtMDReq(QAsnOldCrtMDReq arg)
    {
        oMDInfo = new QAsnOldMDBase(arg.oMDInfo);
        iUserID = arg.iUserID;
        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        oMDInfo.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (taskFlag != null)
        {
            // taskFlag is written only when non-null, under the tag built from (2, 0), the same
            // tag deserialize tests before reading it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        oMDInfo.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5; a null result
        // leaves iUserID unchanged, -1 on a new object.
        if (null != bi)
            iUserID = bi.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oMDInfo = ");
        oMDInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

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
        // Closing the stream flushes it before the buffer is turned into a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
