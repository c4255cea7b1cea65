/*
 * A growable list of QAsnUniResID elements that encodes as a sequence-of, writing each element in
 * list order and reading elements back until the decoder reports the end. It inherits storage and
 * access from Vector, so callers add or remove elements with the usual Vector methods. print and
 * toString give an indented dump with one element per entry.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortRelationList extends Vector implements FStruct
{

    public QAsnPortRelationList()
    {
        super();
    }

    public QAsnPortRelationList(QAsnPortRelationList arg)
    {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The copy receives the same element objects, not duplicates, so changing an element
            // through either list changes it in both; an element that is not a QAsnUniResID fails
            // the cast.
            addElement((QAsnUniResID) ((QAsnUniResID) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        // Each element encodes itself inside this sequence-of, and the returned number later
        // closes it through finishedBy.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnUniResID) ((QAsnUniResID) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoding adds nothing; elements
        // are appended, so decoding into a non-empty list keeps its old entries in front.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnUniResID tmp = new QAsnUniResID();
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
            // A comma and newline go between entries but not before the first one.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnUniResID) ((QAsnUniResID) e.nextElement())).print(os, indent + 2);
            // Only the last entry gets a plain newline; an empty list prints the header line and
            // then the closing brace at indent.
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
