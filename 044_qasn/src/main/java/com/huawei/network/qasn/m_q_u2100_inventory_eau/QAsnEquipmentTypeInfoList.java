/*
 * Holds an ordered list of QAsnEquipmentTypeInfo records and writes it to, or reads it from, an
 * Encoder or Decoder as one SEQUENCE OF. Each element serializes and deserializes itself, while
 * the list only opens and closes the enclosing sequence around them. print renders a nested text
 * form at a given indent, and toString reuses print through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnEquipmentTypeInfoList]
 */
public class QAsnEquipmentTypeInfoList
    extends Vector
    implements FStruct
{
    public QAsnEquipmentTypeInfoList()
    {
    }

    /**
     * Adds the same element references as arg, in the same order, so both lists share their
     * QAsnEquipmentTypeInfo objects and a change to an element shows in both.
     */
    public QAsnEquipmentTypeInfoList(QAsnEquipmentTypeInfoList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnEquipmentTypeInfo)((QAsnEquipmentTypeInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here identifies the open sequence and has to be passed to finishedBy
        // after the last element to close that same sequence.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnEquipmentTypeInfo)((QAsnEquipmentTypeInfo)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended after whatever the list already holds, so deserialize into
        // an empty list to get exactly the decoded content.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnEquipmentTypeInfo tmp = new QAsnEquipmentTypeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QAsnEquipmentTypeInfo)((QAsnEquipmentTypeInfo)e.nextElement())).print(os, indent + 2);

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

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream		ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
