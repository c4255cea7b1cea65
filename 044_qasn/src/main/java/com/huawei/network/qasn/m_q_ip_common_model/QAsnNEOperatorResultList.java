/*
 * Keeps an ordered list of QAsnNEOperatorResult records in a raw Vector and encodes it as a
 * sequence-of. Each element's own serialize and deserialize handle its fields. Decoding appends
 * new elements until the decoder's finishedBy signals the end. print nests each element two spaces
 * deeper and separates elements with commas, and toString returns that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEOperatorResultList extends Vector implements FStruct
{
    public QAsnNEOperatorResultList()
    {
    }

    /**
     * The element objects are shared with arg rather than duplicated, so editing one element's
     * neID or oResult shows through both lists.
     */
    public QAsnNEOperatorResultList(QAsnNEOperatorResultList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnNEOperatorResult) (((QAsnNEOperatorResult) e.nextElement())));
        }
    }

    /**
     * Writes elements in Vector order between serializeSequenceOf and finishedBy. An element of
     * any other type makes the cast throw ClassCastException partway through.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QAsnNEOperatorResult) (QAsnNEOperatorResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Stops as soon as finishedBy returns true, one element per pass. Existing contents are kept,
     * so the decoded elements are added after them.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNEOperatorResult tmp = new QAsnNEOperatorResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            // Every element but the first is preceded by a comma and newline, and the last is
            // followed by a newline. The closing brace therefore lands on its own line at indent.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            ((QAsnNEOperatorResult) (QAsnNEOperatorResult) e.nextElement()).print(os, indent
                    + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
