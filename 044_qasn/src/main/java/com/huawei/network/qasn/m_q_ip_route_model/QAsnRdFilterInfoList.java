/*
 * Holds an ordered list of filter records in a Vector and encodes it as a SEQUENCE OF, leaving
 * each element to serialize and deserialize itself. print and toString show the elements as
 * comma-separated indented blocks inside one pair of braces.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnRdFilterInfo.
 */
public class QAsnRdFilterInfoList extends Vector implements FStruct
{
    /**
     * Constructor.
     */
    public QAsnRdFilterInfoList()
    {
    }

    /**
     * Copy-Constructor. The elements are shared, not copied.
     */
    public QAsnRdFilterInfoList(final QAsnRdFilterInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The cast throws ClassCastException if arg holds anything other than filter records.
            addElement((QAsnRdFilterInfo)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_of_nr;
        // The returned number closes the SEQUENCE OF in finishedBy after the last element; an
        // empty list produces an empty SEQUENCE OF.
        seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnRdFilterInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops when finishedBy returns true, so it also serves as the closing call; new
        // elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnRdFilterInfo tmp = new QAsnRdFilterInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Every element but the first is preceded by a comma and newline, and the last is
            // followed by a newline, so the closing brace always starts its own line.
            if (nonePrinted)
            {
                nonePrinted = false;
            }
            else
            {
                os.println(',');
            }
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            ((QAsnRdFilterInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
