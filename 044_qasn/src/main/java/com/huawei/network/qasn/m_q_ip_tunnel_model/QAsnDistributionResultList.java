/*
 * Keeps an ordered run of QAsnDistributionResult items in a Vector and encodes them as one
 * sequence-of, with each item handled by its own serialize and deserialize. deserialize keeps
 * reading items until the decoder reports that the sequence-of is finished. print lists the items
 * as a comma-separated, indented block.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDistributionResultList
    extends Vector
    implements FStruct
{
    public QAsnDistributionResultList()
    {
    }

    /**
     * Adds the same element objects that arg holds, so a change made to an element shows through
     * both lists.
     */
    public QAsnDistributionResultList(QAsnDistributionResultList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnDistributionResult)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements are written in Vector order. An empty list still opens and closes the
        // sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnDistributionResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
        // items are appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDistributionResult tmp = new QAsnDistributionResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first, and only the last element gets a
            // trailing newline. An empty list prints the header line followed directly by the
            // brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            { int ii;
              for (ii = 0; ii < indent + 2; ii += 1) {
                os.print(' ');
              }
            }
            ((QAsnDistributionResult)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        { int ii;
        for (ii = 0; ii < indent; ii += 1) {
            os.print(' ');
        }}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Renders print(os, 0) into memory and turns it into text with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
