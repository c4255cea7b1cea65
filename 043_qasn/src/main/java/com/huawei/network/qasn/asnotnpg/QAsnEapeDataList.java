/*
 * Keeps an ordered list of EAPE records on top of a raw Vector and encodes it as a sequence-of,
 * with each element written and read by its own serialize or deserialize. Every element is cast to
 * QAsnEapeData where it is read, so any other type in the vector makes serialize, print and the
 * copy constructor throw ClassCastException.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * EAPE数据集合
 * 
 */
public class QAsnEapeDataList extends Vector implements FStruct
{

    /**
     * 构造函数
     */
    public QAsnEapeDataList()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnEapeDataList(QAsnEapeDataList arg)
    {
        // Only references are copied, so both lists share the same record objects, and a change
        // made to a record through one list shows through the other.
        Enumeration e = arg.elements();
        while(e.hasMoreElements()){
        	QAsnEapeData tmp = (QAsnEapeData)e.nextElement();
        	this.addElement(tmp);
        }
    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnEapeData)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Records are read until finishedBy reports the end of the sequence-of, so an empty
        // encoded list adds nothing; decoded records are appended after any elements already
        // present.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnEapeData tmp = new QAsnEapeData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     *  打印方法
     */
    public void print(PrintStream os, int indent) 
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            // A comma goes before every element except the first, so a two-element list prints
            // exactly one comma.
            if (!nonePrinted) os.println(',');
            else nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnEapeData)e.nextElement()).print(os, indent + 2);
            // A newline follows only the last element, so the closing brace starts its own line;
            // an empty list prints the header line followed directly by the brace.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        // Top-level printing starts at indent 0.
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

        return (baos.toString());
    }

}
