/*
 * Keeps a growable list of QAsnCPIndex records that encodes as one sequence-of, with each element
 * written and read by QAsnCPIndex itself. The list prints as a bracketed, comma-separated block.
 * It extends a raw Vector, so every element must be a QAsnCPIndex; any other type fails with
 * ClassCastException when it is copied, serialized or printed.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPIndexList extends Vector implements FStruct
{

    // Constructors
    public QAsnCPIndexList()
    {
    }

    /**
     * The copy holds the same QAsnCPIndex objects as source, not copies of them, so a change made
     * to an element through one list shows in both.
     */
    public QAsnCPIndexList(QAsnCPIndexList source)
    {
        Enumeration e = source.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnCPIndex) e.nextElement());
        }
    }

    // Methods

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnCPIndex) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until finishedBy reports the end of the sequence-of. New elements are
        // appended after any the list already holds, so deserialize into an empty list to get only
        // the decoded ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnCPIndex tmp = new QAsnCPIndex();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * An empty list prints only the header line and the closing brace. With two elements, the
     * first is followed by ",\n" and the last by a bare newline. Elements print at indent + 2, so
     * their own fields sit at indent + 4.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            ((QAsnCPIndex) e.nextElement()).print(os, indent + 2);
            if (!(e.hasMoreElements()))
            {
                os.println();
            }
        }
        for (int i = 0; i < indent; ++i)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
