/*
 * Holds QAsnNMSMaintainInfo elements in a Vector and encodes them as an fstru SEQUENCE OF.
 * deserialize appends one decoded element per iteration until the decoder reports the sequence
 * finished. serialize, print and the copy constructor cast every element, so anything else stored
 * here raises ClassCastException.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 被维护人员列表
 *
 */
public class QAsnNMSMaintainInfoList extends Vector implements FStruct
{
    public QAsnNMSMaintainInfoList()
    {
    }

    /**
     * copy constructor, the elements themselves are shared
     *
     * @param other source
     */
    public QAsnNMSMaintainInfoList(QAsnNMSMaintainInfoList other)
    {
        Enumeration e = other.elements();
        while (e.hasMoreElements())
        {
            // Appending in enumeration order keeps the indexes of the two lists matching.
            addElement((QAsnNMSMaintainInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Each element writes its own SEQUENCE inside this SEQUENCE OF, in list order; an empty
        // list writes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnNMSMaintainInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Stops once finishedBy returns true for the number from deserializeSequenceOf; new
        // elements go after any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNMSMaintainInfo tmp = new QAsnNMSMaintainInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints elements separated by a comma and line break, with a newline after the last; an empty
     * list prints just the header line and the closing brace at indent spaces.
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
            int ii;

            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnNMSMaintainInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Captures print's output in memory and turns the bytes into text with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
