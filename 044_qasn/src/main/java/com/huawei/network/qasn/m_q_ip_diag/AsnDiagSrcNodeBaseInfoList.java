/*
 * Keeps an ordered list of AsnDiagSrcNodeBaseInfo entries and turns it into, or rebuilds it from,
 * a SEQUENCE OF. serialize opens the sequence, has each entry write itself in list order, and
 * closes it. deserialize reads entries one at a time until the decoder says the sequence has
 * ended. print and toString render the list as an indented block.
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
 * AsnDiagSrcNodeBaseInfoList
 */
public class AsnDiagSrcNodeBaseInfoList extends Vector
    implements
        FStruct
{

    /**
     * 默认的构造函数
     */
    public AsnDiagSrcNodeBaseInfoList()
    {

        super();

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagSrcNodeBaseInfoList(AsnDiagSrcNodeBaseInfoList arg)
    {

        // Entries are added by reference, so both lists point at the same AsnDiagSrcNodeBaseInfo
        // objects. A foreign element type in arg fails with ClassCastException.
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement(((AsnDiagSrcNodeBaseInfo) e.nextElement()));
        }

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc)
        throws FStruException
    {

        // The sequence number from the opening call must reach finishedBy so the encoder closes
        // this sequence and no other.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnDiagSrcNodeBaseInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_of_nr = dec.deserializeSequenceOf();
        // Each loop turn builds a fresh entry, fills it from the decoder, and appends it after any
        // entries already present.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnDiagSrcNodeBaseInfo tmp = new AsnDiagSrcNodeBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        boolean nonePrinted = true;
        // For one entry at indent 0, the output is the header line, two spaces, the entry, a
        // newline and then the brace. With no entries, only the header and the brace appear.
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
            ((AsnDiagSrcNodeBaseInfo) e.nextElement()).print(os, indent + 2);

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
