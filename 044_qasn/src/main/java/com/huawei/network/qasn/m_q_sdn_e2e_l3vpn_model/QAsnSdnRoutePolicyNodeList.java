/*
 * Keeps an ordered list of route policy nodes in a raw Vector and encodes it as a SEQUENCE OF,
 * with each element written by its own serialize. deserialize appends decoded nodes to whatever
 * the list already holds. print shows the elements separated by commas, each at indent+2.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRoutePolicyNodeList
    extends Vector
    implements FStruct
{

    public QAsnSdnRoutePolicyNodeList()
    {
    }

    /**
     * Copies only references, so both lists share node objects. An element that is not a
     * QAsnSdnRoutePolicyNode throws ClassCastException.
     */
    public QAsnSdnRoutePolicyNodeList(QAsnSdnRoutePolicyNodeList arg)
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
            addElement((QAsnSdnRoutePolicyNode)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ((e.hasMoreElements()))
            ((QAsnSdnRoutePolicyNode)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports that the sequence opened by seq_of_nr has been consumed,
        // so an empty SEQUENCE OF adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            // A fresh node per element gives each one its own lists and a -1 match mode, for use
            // when that integer is not decoded.
            QAsnSdnRoutePolicyNode tmp = new QAsnSdnRoutePolicyNode();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while ((e.hasMoreElements()))
        {
            // A comma goes before every element after the first, and a newline after the last. Two
            // elements print as header, node1",", node2, newline, "}"; an empty list prints only
            // the header line and the brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnSdnRoutePolicyNode)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
