/*
 * Implements an ordered list of QAsnSectionID entries on a raw Vector, encoded as a sequence-of
 * through the fstru Encoder and Decoder. The Vector's insertion order is the encoded order in both
 * directions. deserialize appends to whatever is already stored rather than clearing first.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSectionIDList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public QAsnSectionIDList()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnSectionIDList(final QAsnSectionIDList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The copy holds the same element objects as arg, not new ones, so changing an entry
            // through one list changes it in the other.
            addElement((QAsnSectionID)(QAsnSectionID)e.nextElement());
        }
    }

    /**
     * 序列化
     * 
     * @param enc 编码器
     * @throws FStruException 失败抛出异常
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnSectionID)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化
     * 
     * @param dec 解码器
     * @throws FStruException 失败抛出异常
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test: while it reports that the sequence-of has not ended,
        // another entry is decoded and appended. An empty encoded list adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSectionID tmp = new QAsnSectionID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 打印
     * 
     * @param os 输出
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts ',' plus a newline before every entry but the first, and a plain
        // newline follows the last entry. With no entries, only the header line and the indented
        // closing brace appear.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnSectionID)e.nextElement()).print(os, indent + 2);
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

    /**
     * 打印
     * 
     * @param os 输出
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
