/*
 * Holds an ordered list of AsnDiagServicePingConfInfo elements and turns it into, or rebuilds it
 * from, a SEQUENCE OF. serialize writes the elements in list order between an opening call and a
 * closing call. deserialize reads elements until the decoder reports that the sequence is
 * finished. print lays the elements out as an indented text block, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnDiagServicePingConfInfoList
 */
public class AsnDiagServicePingConfInfoList extends Vector
    implements
        FStruct
{

    /**
     * 默认的构造函数
     */
    public AsnDiagServicePingConfInfoList()
    {

        super();

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagServicePingConfInfoList(AsnDiagServicePingConfInfoList arg)
    {

        // The new list holds the same element objects as arg, not copies, so a change made to an
        // element through either list shows in both. An element that is not an
        // AsnDiagServicePingConfInfo throws ClassCastException at the cast.
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement(((AsnDiagServicePingConfInfo) e.nextElement()));
        }

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc)
        throws FStruException
    {

        // The number returned when the sequence is opened is passed back to finishedBy, so the
        // encoder closes this same sequence after the last element.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnDiagServicePingConfInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended to whatever the list already holds, because nothing is
        // cleared first.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnDiagServicePingConfInfo tmp = new AsnDiagServicePingConfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        boolean nonePrinted = true;
        // With two elements at indent 0, the output is the header, two spaces and the first
        // element with a comma, two spaces and the second element with a newline, then the brace.
        // An empty list prints only the header line and the brace.
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Print comma and newline before every element but the first
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            ((AsnDiagServicePingConfInfo) e.nextElement()).print(os, indent + 2);

            // Print newline after the last element
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

    }

    /** {@inheritDoc} */
    public void print(PrintStream os)
    {

        print(os, 0);

    }

    /** {@inheritDoc} */
    public String toString()
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();

    }
}
