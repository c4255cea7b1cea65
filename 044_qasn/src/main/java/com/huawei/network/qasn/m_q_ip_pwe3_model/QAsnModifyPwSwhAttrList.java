/*
 * Holds an ordered list of pseudowire switch entries and encodes it as an ASN.1 SEQUENCE OF.
 * serialize writes each element in list order between the header and finishedBy. deserialize
 * appends decoded entries until the decoder reports the sequence finished. print and toString give
 * the readable form.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 自动生成的类，主要对应asn原型的定义.
 * <p>
 * QAsnModifyPwSwhAttrList ::= SEQUENCE OF QAsnModifyPwSwhAttr
 * 
 */

public class QAsnModifyPwSwhAttrList extends Vector implements FStruct
{
    public QAsnModifyPwSwhAttrList()
    {
    }

    /**
     * Adds arg's element references to this list in order, so both lists share the same entry
     * objects and a change to an entry shows in both.
     */
    public QAsnModifyPwSwhAttrList(QAsnModifyPwSwhAttrList arg)
    {
        QAsnModifyPwSwhAttr tmp;
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            tmp = (QAsnModifyPwSwhAttr)(QAsnModifyPwSwhAttr)e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnModifyPwSwhAttr)(QAsnModifyPwSwhAttr)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds. finishedBy is checked before each element, so an
     * empty SEQUENCE OF adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        for (; !dec.finishedBy(seq_of_nr);)
        {
            QAsnModifyPwSwhAttr tmp = new QAsnModifyPwSwhAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * 打印.
     */
    public void print(PrintStream os, int indent)
    {
        // A comma is printed before every element after the first, and a newline only after the
        // last, so elements are separated by "}," lines. An empty list prints just the header line
        // and the closing '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (nonePrinted == false)
                os.println(',');
            nonePrinted = false;
            for (int i = 0; i < indent + 2; i++)
                os.print(' ');
            ((QAsnModifyPwSwhAttr)e.nextElement()).print(os,indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
