/*
 * A growable list of QAsonDelTrailInfo elements, built on Vector, that encodes as a SEQUENCE OF,
 * with each element serialized in list order between serializeSequenceOf and finishedBy. Decoding
 * keeps reading elements until finishedBy reports the end of the sequence, and appends each one to
 * this list. Elements are cast to QAsonDelTrailInfo when copied, encoded and printed, so only that
 * type may be stored.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除隧道信息列表
 */
public class QAsnASONDelTrailInfoList extends Vector implements FStruct
{
    /*-sequenceof-**************************************************/
    /**
     * 创建QAsnASONDelTrailInfoList。
     */
    public QAsnASONDelTrailInfoList()
    {
        super();
    }//QAsnASONDelTrailInfoList

    /**
     * 创建QAsnASONDelTrailInfoList，元素按引用拷贝。
     *
     * @param A QAsnASONDelTrailInfoList
     */
    public QAsnASONDelTrailInfoList(QAsnASONDelTrailInfoList A)
    {
        super();
        // Each element is cast while copying, so a source that holds any other type fails here
        // with a ClassCastException.
        Enumeration e = A.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsonDelTrailInfo) (e.nextElement()));
        }//while
    }//QAsnASONDelTrailInfoList

    /**
     * 对数据序列化。
     *
     * @param enc Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The marker from serializeSequenceOf closes the list after the last element. An empty
        // list still makes both calls with no elements in between.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsonDelTrailInfo)(e.nextElement())).serialize(enc);
        }//while
        enc.finishedBy(seq_of_nr);
    }//serialize

    /**
     * 对数据反序列化。
     *
     * @param dec Decoder
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test: each pass decodes one element until it returns true
        // for this marker. New elements are appended, so decoding into a list that is not empty
        // keeps the old elements in front.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsonDelTrailInfo tmp = new QAsonDelTrailInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }//while
    }//deserialize

    /**
     * 打印数据。
     *
     * @param os PrintStream
     * @param indent 打印数据时空格的数目
     */
    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma before every element except the first, and the newline is
        // written only after the last element. With zero elements, the output is the header line
        // followed by the closing brace at indent.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }//if
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ++ii)
            {
                os.print(' ');
            }//for
            ((QAsonDelTrailInfo)(e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }//if
        }//while
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }//for
        os.print('}');
    }//print

    /**
     * 打印数据。
     *
     * @param os PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }//print

    /**
     * 返回数据。
     *
     * @return 返回字串
     */
    public String toString()
    {
        // Returns print at indent 0 captured in memory, so each element starts after two spaces.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    }//toString
}
