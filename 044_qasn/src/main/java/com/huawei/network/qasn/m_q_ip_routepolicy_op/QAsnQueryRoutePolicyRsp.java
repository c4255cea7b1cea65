/*
 * Holds the response to a route policy query, made of a user ID, a result record and a route
 * policy list. It converts the response to and from the fstru encoded form and to a readable text
 * dump. serialize and deserialize handle the three fields in the same order inside one sequence,
 * so the two methods must change together. print builds the text that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnQueryRoutePolicyRsp
 */
public class QAsnQueryRoutePolicyRsp implements FStruct
{
    /**
     * 用户ID
     */
    public int userID = -1;

    /**
     * 应答结果信息
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * 路由策略信息
     */
    public QAsnRoutePolicyInfoList lstRoutePolicy = new QAsnRoutePolicyInfoList();

    /**
     * QAsnQueryRoutePolicyRsp
     */
    public QAsnQueryRoutePolicyRsp()
    {
    }

    /**
     * QAsnQueryRoutePolicyRsp
     * 
     * @param arg
     *            QAsnQueryRoutePolicyRsp
     */
    public QAsnQueryRoutePolicyRsp(QAsnQueryRoutePolicyRsp arg)
    {
        // Copies userID and builds new result and list objects through their own copy constructors
        // instead of reusing arg's references.
        userID = arg.userID;
        result = new QAsnErrInfoReturn(arg.result);
        lstRoutePolicy = new QAsnRoutePolicyInfoList(arg.lstRoutePolicy);
    }

    /**
     * serialize
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     *            FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence opens the enclosing sequence and must be passed back
        // to finishedBy after the last field. Fields are written as userID, result,
        // lstRoutePolicy, and deserialize reads them back in that order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        result.serialize(enc);
        lstRoutePolicy.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     *            FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        // When the decoder yields no integer, userID keeps its current value, which is -1 on a new
        // object. intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
        if (null != userIdValue)
        {
            userID = userIdValue.intValue();
        }
        result.deserialize(dec);
        lstRoutePolicy.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            int
     */
    public void print(PrintStream os, int indent)
    {
        // The header ends its line. Each field gets its own line, indented by indent + 2 spaces,
        // and nested values print at that deeper indent. The closing brace is indented by indent
        // with no newline, so the caller decides what follows. With indent 0, "userID = -1,"
        // starts after two spaces.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstRoutePolicy = ");
        lstRoutePolicy.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print
     * 
     * @param os
     *            PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * toString
     * @return String
     */
    @Override
    public String toString()
    {
        // Captures print output in memory. Closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
