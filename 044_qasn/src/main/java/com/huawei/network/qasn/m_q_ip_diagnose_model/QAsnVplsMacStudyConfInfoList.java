/*
 * Holds an ordered list of QAsnVplsMacStudyConfInfo requests and converts it to and from an
 * encoded SEQUENCE OF with the Encoder and Decoder. Each element encodes, decodes and prints
 * itself, in list order, so a round trip keeps element order. toString returns the nested text
 * that print writes.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VSI MAC地址过程测试参数列表 VSI条目列表
 * 
 * @see QAsnVplsMacStudyConfInfoList
 */
public class QAsnVplsMacStudyConfInfoList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public QAsnVplsMacStudyConfInfoList()
    {
    }
    
    /**
     * 构造函数
     * @param left 复制值
     */
    public QAsnVplsMacStudyConfInfoList(QAsnVplsMacStudyConfInfoList left)
    {
        // Adds the same element references, so the copy and left share each
        // QAsnVplsMacStudyConfInfo. Editing an element through either list affects both.
        Enumeration e = left.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnVplsMacStudyConfInfo) ((QAsnVplsMacStudyConfInfo) e.nextElement()));
        }
    }
    
    /**
     * 编码
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // serializeSequenceOf opens the sequence, and its returned number must reach finishedBy
        // after the loop to close that same sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnVplsMacStudyConfInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * 解码
     * @param dec Decoder
     * @throws FStruException FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // One new element is decoded per pass until the decoder reports sequence seq_of_nr
        // finished. Decoded items are appended after whatever the list already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsMacStudyConfInfo tmp = new QAsnVplsMacStudyConfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * 打印
     * @param os PrintStream
     * @param indent indent
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // Each element after the first is preceded by a comma and line break, so at indent 0
            // two items appear as "{ -- SEQUENCE OF --", "  x,", "  y", "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnVplsMacStudyConfInfo) e.nextElement()).print(os, indent + 2);
            // A plain line break follows only the last element. An empty list prints just the
            // header and the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // No line break is written after the brace, so an enclosing print can follow it with a
        // comma or newline.
        os.print('}');
    }
    
    /**
     * 打印
     * @param os PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * toString
     * @return String
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // close flushes buffered output into baos before it is read back.
        ps.close();
        return baos.toString();
    }
}
