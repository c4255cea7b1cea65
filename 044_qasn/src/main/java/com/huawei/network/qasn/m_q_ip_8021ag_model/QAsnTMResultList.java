/*
 * Keeps an ordered list of QAsnTMResult records in a raw Vector and encodes it as a SEQUENCE OF.
 * Each element is written or read by QAsnTMResult's own serialize and deserialize. print and
 * toString render the list with each element nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p/>
 * SquenceOf模板类，其中存储由QAsnTMResult组成的列表。
 *
 * @see QAsnTMResult
 */
public class QAsnTMResultList extends Vector implements FStruct
{

    /// 缺省构造

    public QAsnTMResultList()
    {
    }

    /// 通过拷贝构造新的QAsnTMResultList

    public QAsnTMResultList(QAsnTMResultList arg)
    {
        // Adds the same element objects as arg, so both lists share their QAsnTMResult instances.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnTMResult) (QAsnTMResult) e.nextElement());
        }
    }

    /**
     * 序列化，两步：<br>
     * 1. 将列表编码为SEQUENCE OF；<br>
     * 2. 对于列表中的每个元素进行序列化
     *
     * @param enc 序列化使用的Encoder
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Any element that is not a QAsnTMResult makes the cast throw ClassCastException.
        while (e.hasMoreElements())
        {
            ((QAsnTMResult) (QAsnTMResult) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化，两步:
     * <br>1. 按SEQUENCE OF解码
     * <br>2. 对其中每个元素进行反序列化并加入列表
     *
     * @param dec 需要反序列化的Decoder
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy reports whether the SEQUENCE OF is exhausted; each pass decodes one
        // record into a fresh object and appends it after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnTMResult tmp = new QAsnTMResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /// 将类信息打印到输出流

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Commas go between elements only, and a newline follows the last one; an empty list
            // prints the header line and then the closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnTMResult) (QAsnTMResult) e.nextElement())
                    .print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /// 将类信息输出成字串

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
