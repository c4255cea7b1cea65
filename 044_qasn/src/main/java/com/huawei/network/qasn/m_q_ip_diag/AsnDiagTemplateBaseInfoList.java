/*
 * Stores AsnDiagTemplateBaseInfo entries in order and turns them into, or rebuilds them from, a
 * SEQUENCE OF. serialize brackets the entries between opening and closing the sequence and lets
 * each entry encode itself. deserialize keeps creating and decoding entries until the decoder
 * signals the end of the sequence. print produces an indented listing, which toString returns as a
 * string.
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
 * AsnDiagTemplateBaseInfoList
 */
public class AsnDiagTemplateBaseInfoList
    extends
        Vector
    implements
        FStruct
{

    /**
     * 默认的构造函数
     */
    public AsnDiagTemplateBaseInfoList()
    {

        super();

    }

    /**
     * 带参数的构造函数
     * @param arg 新构造的变量的值
     */
    public AsnDiagTemplateBaseInfoList(AsnDiagTemplateBaseInfoList arg)
    {

        // Only the references are copied, so an entry edited through one list changes in the other
        // as well. A non-matching element in arg throws ClassCastException.
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement(((AsnDiagTemplateBaseInfo) e.nextElement()));
        }

    }

    /** {@inheritDoc} */
    public void serialize(Encoder enc)
        throws FStruException
    {

        // The returned number ties this opening call to the finishedBy call below, which closes
        // the sequence after the last entry.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnDiagTemplateBaseInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    /** {@inheritDoc} */
    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_of_nr = dec.deserializeSequenceOf();
        // New entries go after any the list already holds; call removeAllElements first to replace
        // the contents.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnDiagTemplateBaseInfo tmp = new AsnDiagTemplateBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /** {@inheritDoc} */
    public void print(PrintStream os, int indent)
    {

        boolean nonePrinted = true;
        // Entries are indented two spaces past the caller's indent and separated by a comma and a
        // newline. An empty list prints just the header and, on the next line, the brace.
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
            ((AsnDiagTemplateBaseInfo) e.nextElement()).print(os, indent + 2);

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
