/*
 * Keeps a list of BigInteger identifiers, encodes it as a SEQUENCE OF integers and decodes it back
 * into BigInteger elements. Unlike the record lists beside it, this list writes and reads its
 * elements directly with the Encoder's and Decoder's integer calls. print shows each value in
 * decimal.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnNeTypeIDList]
 */
public class QAsnNeTypeIDList
    extends Vector
    implements FStruct
{
    public QAsnNeTypeIDList()
    {
    }

    /**
     * BigInteger is immutable, so sharing the element references with arg still leaves the two
     * lists independent in practice.
     */
    public QAsnNeTypeIDList(QAsnNeTypeIDList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((java.math.BigInteger)((java.math.BigInteger)e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            // Every element must be a BigInteger; any other object in the Vector makes this cast
            // throw ClassCastException.
            enc.serializeInteger((java.math.BigInteger)((java.math.BigInteger)e.nextElement()));
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr))
        {
            java.math.BigInteger tmp;
            // Each decoded integer is appended as is, after any values already present.
            tmp = dec.deserializeInteger();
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

            // BigInteger.toString gives base-10 digits. For example, a list of 5 and 12 at indent
            // 0 prints "{ -- SEQUENCE OF --", "  5,", "  12" and "}" on four lines.
            os.print(((java.math.BigInteger)e.nextElement()).toString());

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
