/*
 * Stores CBQoS deployment entries in a Vector and encodes them as a sequence-of, one entry after
 * another. serialize and print cast each element to QAsnCBQosDeployInfo, so only such objects may
 * be added; any other element fails with a ClassCastException. deserialize appends the decoded
 * entries to whatever the list already holds.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CBQoS下发信息列表结构体
 */
public class QAsnCBQosDeployInfoList extends Vector implements FStruct
{

    /**
     *<br>
     * 默认构造
     *<br>
     */
    public QAsnCBQosDeployInfoList()
    {
    }

    /**
     *<br>
     * 拷贝构造
     *<br>
     * @param src
     */
    public QAsnCBQosDeployInfoList(QAsnCBQosDeployInfoList src)
    {
        // Adds the same element objects that src holds, so both lists share their entries and a
        // change made to one entry shows in both.
        Enumeration e = src.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnCBQosDeployInfo) ((QAsnCBQosDeployInfo) e.nextElement()));
        }
    }

    /**
     * 序列化函数
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number ties the closing finishedBy to this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnCBQosDeployInfo) ((QAsnCBQosDeployInfo) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 解序列化函数
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is used as a test. Each pass decodes one full entry into a fresh object
        // until the decoder reports the sequence-of is done, so an empty encoded list adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnCBQosDeployInfo tmp = new QAsnCBQosDeployInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {

            // A comma and newline come before every entry except the first, and a newline follows
            // the last. Example with two entries: header, entry one, comma line, entry two,
            // newline, closing brace. An empty list prints the header and then only the indented
            // brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnCBQosDeployInfo) ((QAsnCBQosDeployInfo) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 打印输出函数
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
