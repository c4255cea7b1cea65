/*
 * Carries a delete request made of a list of MD base records, a user number and an optional task
 * flag, encoded and decoded as a single fstru sequence. The list serializes and deserializes
 * itself inside that sequence, before the integer and the octet string, and the decoder reads
 * members in the order the encoder wrote them. print and toString give an indented text form of
 * the same members.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMDBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldDelMDReq implements FStruct
{
    /** 
* MD的基本信息列表
*/
    public QAsnOldMDBaseList lstMDInfo = new QAsnOldMDBaseList();

    /** 
* 用户权限号
*/
    public int iUserID = -1;

    /** 
* 任务eid标志符号
*/
    public byte[] taskFlag = null;

    public QAsnOldDelMDReq()
    {
    }

    public QAsnOldDelMDReq(QAsnOldDelMDReq arg)
    {
        // The list is rebuilt through its own copy constructor and taskFlag is copied byte by
        // byte, so changing the copy's flag bytes leaves arg's untouched.
        lstMDInfo = new QAsnOldMDBaseList(arg.lstMDInfo);
        iUserID = arg.iUserID;
        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence must go back to finishedBy after the last member,
        // which closes the sequence these members belong to.
        int seq_nr = enc.serializeSequence();

        lstMDInfo.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (taskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        lstMDInfo.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            iUserID = bi.intValue();
        // Only when isNextOptional reports false for tag (2, 0) is the octet string read;
        // otherwise taskFlag keeps whatever it held, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each member line is indented by indent + 2 spaces and ends with a comma except the
        // trailing optional taskFlag line; the closing brace sits at indent.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstMDInfo = ");
        lstMDInfo.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
