/*
 * A response message pairing an error-information block with a list of OTN protection groups,
 * encoded as one SEQUENCE with errorInfo first and pgList second. deserialize must read the fields
 * in that same order. print lays out both fields at indent+2 inside the sequence braces, and
 * toString captures that text.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OTN保护组应答（查询、创建、删除共用）: SEQUENCE { errorInfo QAsnErrInfoReturn, pgList QAsnOTNPGList }
 */
public class QAsnGetOTNPGRsp implements FStruct
{
    public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
    public QAsnOTNPGList  pgList = new QAsnOTNPGList();

    /**
     * 构造函数
     */
    public QAsnGetOTNPGRsp()
    {}

    /**
     * 拷贝构造函数
     */
    public QAsnGetOTNPGRsp(QAsnGetOTNPGRsp arg)
    {
        // Both fields are rebuilt through their own copy constructors, so the copy holds new field
        // objects instead of sharing the source's.
        this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);
        this.pgList = new QAsnOTNPGList(arg.pgList);
    }

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        errorInfo.serialize(enc);
        pgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        errorInfo.deserialize(dec);
        pgList.deserialize(dec);
        // pgList appends what it decodes, so decoding twice into one response gathers the groups
        // of both messages.
        dec.finishedBy(seq_nr);
    }

    /**
     *  打印方法
     */
    public void print(PrintStream os, int indent)
    {
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("errorInfo = ");
            errorInfo.print(os, indent + 2);
            // A comma ends the errorInfo line because a second field follows; the last field gets
            // only a newline.
            os.println(',');
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("pgList = ");
            pgList.print(os, indent + 2);
            os.println();
            for (int ii = 0; ii < indent; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os)
    {
            print(os, 0);
    }

    /**
     * toString（）
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
