/*
 * Keeps an ordered list of QAsnL3VEIfIndexAndVlanAggrIfIndex records and converts it to and from
 * the encoder's sequence-of form. The list only frames the sequence-of; each element serializes,
 * deserializes and prints itself. Each element is cast to QAsnL3VEIfIndexAndVlanAggrIfIndex, so
 * every element must be of that type.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL3VEIfIndexAndVlanAggrIfIndexList extends Vector
    implements FStruct
{

    public QAsnL3VEIfIndexAndVlanAggrIfIndexList()
    {
    }

    /**
     * The new list receives the same element references as arg, so the two lists share their
     * records.
     */
    public QAsnL3VEIfIndexAndVlanAggrIfIndexList(QAsnL3VEIfIndexAndVlanAggrIfIndexList arg)
    {
        QAsnL3VEIfIndexAndVlanAggrIfIndex element;
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement(element))
            element = (QAsnL3VEIfIndexAndVlanAggrIfIndex)e.nextElement();

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_of_nr opens the sequence-of. Elements are written in list order before finishedBy
        // closes it, and deserialize rebuilds them in that order.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnL3VEIfIndexAndVlanAggrIfIndex)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Decoding continues while finishedBy(seq_of_nr) returns false, and each pass decodes one
        // fresh record. Results are appended, so any elements already present stay at the front.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) 
        {
            QAsnL3VEIfIndexAndVlanAggrIfIndex tmp = new QAsnL3VEIfIndexAndVlanAggrIfIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // For an empty list, the output is the header line followed by indent spaces and "}".
        // Otherwise elements are separated by "," and a newline follows the last one.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!none_printed)
                os.println(',');
            none_printed = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnL3VEIfIndexAndVlanAggrIfIndex)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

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
