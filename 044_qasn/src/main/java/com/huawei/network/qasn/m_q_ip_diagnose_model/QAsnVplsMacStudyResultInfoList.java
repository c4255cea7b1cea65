/*
 * Holds an ordered list of QAsnVplsMacStudyResultInfo results and converts it to and from an
 * encoded SEQUENCE OF through the Encoder and Decoder. Each element handles its own encoding,
 * decoding and printing, always in list order. print writes a nested text form, and toString
 * returns it as a String.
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
 * VSI MAC地址过程测试结果列表  VSI条目列表
 * 
 * @see QAsnVplsMacStudyResultInfoList
 */
public class QAsnVplsMacStudyResultInfoList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public QAsnVplsMacStudyResultInfoList()
    {
    }
    
    /**
     * 构造函数
     * @param left 复制值
     */
    public QAsnVplsMacStudyResultInfoList(QAsnVplsMacStudyResultInfoList left)
    {
        Enumeration e = left.elements();
        while (e.hasMoreElements()) {
            // Adds the same element references, not copies, so both lists share each
            // QAsnVplsMacStudyResultInfo.
            addElement((QAsnVplsMacStudyResultInfo) ((QAsnVplsMacStudyResultInfo) e.nextElement()));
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
        // The number returned by serializeSequenceOf identifies this sequence and is passed to
        // finishedBy after the last element to close it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnVplsMacStudyResultInfo) e.nextElement()).serialize(enc);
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
        // Elements are decoded one per pass until the decoder reports sequence seq_of_nr finished.
        // An empty sequence adds nothing, and results are appended after existing items.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsMacStudyResultInfo tmp = new QAsnVplsMacStudyResultInfo();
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
            // A comma and line break precede every element except the first, so two results at
            // indent 0 print as "{ -- SEQUENCE OF --", "  r1,", "  r2", "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnVplsMacStudyResultInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a plain line break. For an empty list, the header line is
            // followed directly by the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The brace is left without a line break, so an enclosing print can add a comma or newline
        // after it.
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
        // Closing the PrintStream flushes it, so baos holds the complete text before conversion.
        ps.close();
        return baos.toString();
    }
}
