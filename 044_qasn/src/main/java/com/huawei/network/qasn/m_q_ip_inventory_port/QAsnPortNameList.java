/*
 * Keeps an ordered list of QAsnPortName entries on the Vector it extends and encodes it as a
 * sequence-of in list order. deserialize appends decoded entries until finishedBy reports the end
 * of that sequence-of. print lists the entries with a comma between each pair, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortNameList extends Vector implements FStruct
{
    public QAsnPortNameList()
    {
    }

    /**
     * Adds each entry of arg in order. The entries are the same objects arg holds, not rebuilt
     * ones.
     */
    public QAsnPortNameList(QAsnPortNameList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnPortName) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnPortName) e.nextElement()).serialize(enc);
        }
        // Closes the sequence-of with the number serializeSequenceOf returned, so the encoder can
        // match the end to its start.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries already in the list stay, and decoded ones are appended after them. An empty
        // sequence-of leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnPortName tmp = new QAsnPortName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // A comma line goes before every entry but the first, and a newline after the last. With
        // no entries, only the header line and the closing brace are printed.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnPortName) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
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
