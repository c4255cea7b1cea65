/*
 * Holds an integer userID and a required lstSrvIfKey list, and encodes or decodes them as one
 * sequence through the fstru Encoder and Decoder. Both fields are always present, in the fixed
 * order userID then the list, so no tags are needed. print and toString give an indented text
 * view.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMcApsReq implements FStruct
{
    public int userID = -1; // REQUIRED 用户Id

    /**
     * Starts as an empty list, so serialize and deserialize can use it without a null check.
     */
    public QAsnUniResIDList lstSrvIfKey = new QAsnUniResIDList(); // REQUIRED 接口列表

    public QAsnGetMcApsReq()
    {
    }

    public QAsnGetMcApsReq(QAsnGetMcApsReq arg)
    {
        this.userID = arg.userID;
        this.lstSrvIfKey = new QAsnUniResIDList(arg.lstSrvIfKey);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Written unconditionally, so a userID that was never set goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(this.userID));

        this.lstSrvIfKey.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The order must match serialize: the integer is read before the list.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.userID = bi.intValue();
        }

        this.lstSrvIfKey.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstSrvIfKey = ");
        this.lstSrvIfKey.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * EN Convert object to a string.
     * ZH-CN 用字符串的形式解释对象。
     * EN@return The information of the object.
     * ZH-CN@return 以字符串表现的对象信息。
     */
    @Override
    public String toString()
    {
        // toString reuses print(os) at indent 0 through an in-memory buffer, so it shows exactly
        // what print writes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
