/*
 * Holds an integer userID and a required neIDList, and encodes or decodes them as one sequence
 * through the fstru Encoder and Decoder. Both fields are always written and read, userID first,
 * with no tags. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMcApsByNeIDReq implements FStruct
{
    public int userID = -1; // REQUIRED 用户id

    public QAsnNEIDList neIDList = new QAsnNEIDList(); // REQUIRED 网元id列表

    public QAsnGetMcApsByNeIDReq()
    {
    }

    public QAsnGetMcApsByNeIDReq(QAsnGetMcApsByNeIDReq arg)
    {
        this.userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the copy does not share it with
        // arg.
        this.neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));

        this.neIDList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null integer from the decoder leaves userID at its previous value, -1 on a fresh
        // object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.userID = bi.intValue();
        }

        this.neIDList.deserialize(dec);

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
        os.print("neIDList = ");
        this.neIDList.print(os, indent + 2);
        // Example at indent 0: '{ -- SEQUENCE --', then '  userID = 7,', then '  neIDList = '
        // followed by the list text, then '}' with no trailing newline.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
