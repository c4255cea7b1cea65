/*
 * Holds QAsnSdnKeyAndID entries in a Vector and writes them as one sequence-of in index order,
 * reading them back by appending a new entry for each encoded element. Every stored element must
 * be a QAsnSdnKeyAndID, since serialize and print cast each one and another type throws
 * ClassCastException. print and toString render the entries as a comma-separated block with each
 * entry indented two spaces deeper.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//=================================================
// SequenceOf QAsnSdnKeyAndIDList
//=================================================
public class QAsnSdnKeyAndIDList
    extends Vector
    implements FStruct
{

    public QAsnSdnKeyAndIDList()
    {}

    /**
     * Shares element objects with arg rather than copying them, so an entry changed through either
     * list is changed in both.
     */
    public QAsnSdnKeyAndIDList(QAsnSdnKeyAndIDList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnSdnKeyAndID) (QAsnSdnKeyAndID) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements are written between the sequence-of header and finishedBy; an empty list still
        // writes both.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnSdnKeyAndID) (QAsnSdnKeyAndID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The loop stops once finishedBy reports the end. Entries are appended, so decoding into a
        // non-empty list keeps its earlier entries ahead of the new ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnKeyAndID tmp = new QAsnSdnKeyAndID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted suppresses the comma before the first entry, and the closing newline comes only
     * after the last, so two entries print header, entry, ',', entry, newline, '}'. An empty list
     * prints just the header and the brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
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
            ((QAsnSdnKeyAndID) (QAsnSdnKeyAndID) e.nextElement()).print(os, indent + 2);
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
