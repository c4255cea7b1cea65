package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The generated type 'QAsnBdPathMapList' represents the
 *
 * <code><pre>
 * QAsnBdPathMapList::= SEQUENCE
 * OF QAsnBdPathMap
 * </pre></code>
 */
public class QAsnBdPathMapList extends Vector implements FStruct
{

    public QAsnBdPathMapList()
    {}

    /**
     * Copies references only: the copy holds the same QAsnBdPathMap objects, so changing an
     * element through one list shows in the other.
     */
    public QAsnBdPathMapList(QAsnBdPathMapList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnBdPathMap) e.nextElement());
        }
    }

    /**
     * Serialize a value of type 'QAsnBdPathMapList'.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        // An empty list still writes a SEQUENCE OF header and closes it.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnBdPathMap) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize a value of type 'QAsnBdPathMapList'.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy reports whether the SEQUENCE OF is done, and the loop runs until it is;
        // elements are added after any already in this list, so use an empty list to avoid
        // duplicates.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnBdPathMap tmp = new QAsnBdPathMap();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Pretty print value of type 'QAsnBdPathMapList'.
     *
     * @param os
     *        The stream to print the value to.
     * @param indent
     *        Number of characters to indent each line.
     */
    public void print(PrintStream os, int indent)
    {
        // Used to put a comma between elements but none after the last.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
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
            ((QAsnBdPathMap) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a bare newline; the ones before get their newline from
            // the comma printed on the next pass.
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
