/*
 * Collects QAsnNeTypeIDNetDomainPair objects in a Vector and converts the whole list to and from a
 * SEQUENCE OF, with each pair encoding itself as its own nested sequence. The list handles only
 * the outer bracketing: it opens with a number, processes the pairs and closes with the same
 * number. print and toString produce an indented text view.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnNeTypeIDNetDomainPairList]
 */
public class QAsnNeTypeIDNetDomainPairList
    extends Vector
    implements FStruct
{
    public QAsnNeTypeIDNetDomainPairList()
    {
    }

    /**
     * Copies the references, not the pairs, so editing neTypeID or netDomain on an element of one
     * list changes the same element seen through arg.
     */
    public QAsnNeTypeIDNetDomainPairList(QAsnNeTypeIDNetDomainPairList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnNeTypeIDNetDomainPair)((QAsnNeTypeIDNetDomainPair)e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnNeTypeIDNetDomainPair)((QAsnNeTypeIDNetDomainPair)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr))
        {
            // A new pair starts with netDomain at -1, so a pair whose decoded domain integer is
            // null keeps -1 in this list.
            QAsnNeTypeIDNetDomainPair tmp = new QAsnNeTypeIDNetDomainPair();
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

            ((QAsnNeTypeIDNetDomainPair)((QAsnNeTypeIDNetDomainPair)e.nextElement())).print(os, indent + 2);

            // The newline after the final pair lets the closing brace start on its own line. For
            // an empty list the loop body never runs, and the brace follows the header directly.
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
