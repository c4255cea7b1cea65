/*
 * Holds one service node as four integers: a network element ID, NNI and UNI interface types, and
 * an object index, each -1 until set. It converts the node to and from an fstru sequence of four
 * integers and to a readable text dump. serialize and deserialize both use the order neID,
 * nniSrvType, uniSrvType, objIndex, and the two must stay aligned.
 */
package com.huawei.network.qasn.m_q_ip_sdn_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 业务节点信息
 */
public class QAsnSrvNodeInfo implements FStruct
{
    /**
     * 网元id
     */
    public int neID = -1;

    /**
     * NNI接口类型
     */
    public int nniSrvType = -1;

    /**
     * UNI接口类型
     */
    public int uniSrvType = -1;

    /**
     * 上下业务索引
     */
    public int objIndex = -1;

    /**
     * QAsnSrvNodeInfo
     */
    public QAsnSrvNodeInfo()
    {
    }

    /**
     * QAsnSrvNodeInfo
     * 
     * @param arg
     *            QAsnSrvNodeInfo
     */
    public QAsnSrvNodeInfo(QAsnSrvNodeInfo arg)
    {
        // All four fields are ints, so copying them gives a fully independent object.
        neID = arg.neID;
        nniSrvType = arg.nniSrvType;
        uniSrvType = arg.uniSrvType;
        objIndex = arg.objIndex;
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
        // Each int is wrapped in a BigInteger for the encoder. A -1 default is encoded like any
        // other value.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(nniSrvType));
        enc.serializeInteger(BigInteger.valueOf(uniSrvType));
        enc.serializeInteger(BigInteger.valueOf(objIndex));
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
        // Each decoded integer is applied only when it is not null, so a missing value leaves the
        // field unchanged. intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
        BigInteger neIdValue = dec.deserializeInteger();
        if (null != neIdValue)
        {
            neID = neIdValue.intValue();
        }
        BigInteger nniSrvTypeValue = dec.deserializeInteger();
        if (null != nniSrvTypeValue)
        {
            nniSrvType = nniSrvTypeValue.intValue();
        }
        BigInteger uniSrvTypeValue = dec.deserializeInteger();
        if (null != uniSrvTypeValue)
        {
            uniSrvType = uniSrvTypeValue.intValue();
        }
        BigInteger objIndexValue = dec.deserializeInteger();
        if (null != objIndexValue)
        {
            objIndex = objIndexValue.intValue();
        }
        // Closes the sequence opened by deserializeSequence. The number of integer reads above
        // must match the number serialize writes.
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
        // Prints each field on its own line at indent + 2 spaces, with a trailing comma after
        // every field except objIndex. The closing brace goes at indent with no newline. A new
        // node at indent 0 prints four lines such as "  neID = -1,".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("nniSrvType = ");
        os.print(nniSrvType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("uniSrvType = ");
        os.print(uniSrvType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("objIndex = ");
        os.print(objIndex);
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
        // Captures print output in memory. Closing the stream flushes it before conversion with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
