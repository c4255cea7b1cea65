/*
 * Holds an ordered list of QAsnVplsMacItem elements and converts it to and from an encoded
 * SEQUENCE OF through the Encoder and Decoder. Each element handles its own serialize, deserialize
 * and print. Both encode and decode walk the list by index order, so element order survives a
 * round trip. print builds a nested text form, and toString captures that text in a String.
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
 * VPLS绑定或者VPLS对端Mac地址 VPLS MAC地址列表
 * 
 * @see QAsnVplsMacItemList
 */
public class QAsnVplsMacItemList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public QAsnVplsMacItemList()
    {
    }
    
    /**
     * 构造函数
     * @param left 复制值
     */
    public QAsnVplsMacItemList(QAsnVplsMacItemList left)
    {
        // Adds the same element references rather than new items, so this list and left share each
        // QAsnVplsMacItem. A change made to an item through one list is visible through the other.
        Enumeration e = left.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnVplsMacItem) ((QAsnVplsMacItem) e.nextElement()));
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
        // The number returned when the SEQUENCE OF is opened is passed back to finishedBy after
        // the last element, so that call closes this same sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnVplsMacItem) e.nextElement()).serialize(enc);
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
        // Items are decoded until the decoder reports the sequence numbered seq_of_nr as finished.
        // An empty encoded sequence adds nothing, and decoded items go after any items already in
        // the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsMacItem tmp = new QAsnVplsMacItem();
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
            // A comma and line break come before every element except the first, so two items at
            // indent 0 print as "{ -- SEQUENCE OF --", "  item1,", "  item2", "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnVplsMacItem) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a plain line break. An empty list prints the header line
            // and then "}" with nothing between them.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace is not followed by a line break, so an enclosing print can add a comma
        // or newline after it.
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
        // Closing the PrintStream flushes it into baos before the text is read back.
        ps.close();
        return baos.toString();
    }
}
