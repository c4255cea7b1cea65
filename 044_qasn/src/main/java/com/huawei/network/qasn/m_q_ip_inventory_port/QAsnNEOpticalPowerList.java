/*
 * Keeps an ordered list of QAsnNEOpticalPower entries on the Vector it extends and encodes it as a
 * sequence-of, one element after another in list order. deserialize decodes entries until
 * finishedBy reports the end, and print lists them with commas between.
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

public class QAsnNEOpticalPowerList extends Vector implements FStruct
{
    public QAsnNEOpticalPowerList()
    {
    }

    /**
     * Adds each entry of arg in order. The entries are the same objects that arg holds, so
     * changing one shows in both lists.
     */
    public QAsnNEOpticalPowerList(QAsnNEOpticalPowerList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnNEOpticalPower) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnNEOpticalPower) e.nextElement()).serialize(enc);
        }
        // Closes the sequence-of with the number serializeSequenceOf returned. An empty list still
        // writes an opened and closed sequence-of.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each entry whether the sequence-of opened above is done.
        // Decoded entries are appended after any already in the list, and an empty sequence-of
        // adds none.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNEOpticalPower tmp = new QAsnNEOpticalPower();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Tracks whether an entry has been written yet, so a comma goes only between entries. For
        // example, two entries print as the first, a comma line, the second, a newline, then the
        // brace. An empty list prints only the header line and the brace.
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
            ((QAsnNEOpticalPower) e.nextElement()).print(os, indent + 2);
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
