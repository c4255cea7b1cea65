/*
 * Keeps an ordered list of QAsnNEDhcpSnoopingAttr records in a raw Vector and encodes it as a
 * sequence-of, delegating each element to its own serialize and deserialize. Decoding keeps
 * appending elements until the decoder's finishedBy reports the sequence done. print shows every
 * element nested two spaces deeper, inside one braced block that toString returns as text.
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

public class QAsnNEDhcpSnoopingAttrList extends Vector implements FStruct
{
    public QAsnNEDhcpSnoopingAttrList()
    {
    }

    /**
     * Copies only the element references, so both lists point to the same QAsnNEDhcpSnoopingAttr
     * objects.
     */
    public QAsnNEDhcpSnoopingAttrList(QAsnNEDhcpSnoopingAttrList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnNEDhcpSnoopingAttr)(((QAsnNEDhcpSnoopingAttr) e.nextElement())));
        }
    }

    /**
     * Each element is cast before it is written, so a stray object of any other type stops
     * encoding with ClassCastException. The sequence is still closed only after all elements are
     * written.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QAsnNEDhcpSnoopingAttr)(QAsnNEDhcpSnoopingAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each pass decodes one full element into a fresh object. Because the list is not emptied
     * first, decoding into a list that already has items leaves those items at the front.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (! dec.finishedBy(seq_of_nr) )
        {
            QAsnNEDhcpSnoopingAttr tmp = new QAsnNEDhcpSnoopingAttr();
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
            // Separators go between elements only, with a newline after the last one. For three
            // elements the output is header, element, comma, element, comma, element, newline,
            // then the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }
            ((QAsnNEDhcpSnoopingAttr)(QAsnNEDhcpSnoopingAttr)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii=0; ii<indent; ii++)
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
