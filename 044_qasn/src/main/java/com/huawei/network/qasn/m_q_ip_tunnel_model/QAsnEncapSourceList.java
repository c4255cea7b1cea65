/*
 * Keeps an ordered Vector of QAsnEncapSource items and encodes them as one sequence-of, passing
 * each item to its own serialize, deserialize and print. Items are written in Vector order and
 * appended in the order they are decoded.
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

public class QAsnEncapSourceList
    extends Vector
    implements FStruct
{
    public QAsnEncapSourceList()
    {
    }

    /**
     * The new list refers to the same QAsnEncapSource objects as arg, and no item is copied.
     */
    public QAsnEncapSourceList(QAsnEncapSourceList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnEncapSource)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // An empty list still writes an opened and closed sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnEncapSource)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each item, so an empty sequence-of yields no items. Decoded
        // items go after any items the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
          QAsnEncapSource tmp = new QAsnEncapSource();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Items are separated by a comma and a newline, and each one starts at indent + 2 spaces. An
     * empty list prints the header line and then the brace at indent.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            { int ii;
              for (ii = 0; ii < indent + 2; ii += 1) {
                os.print(' ');
              }
            }
            ((QAsnEncapSource)e.nextElement()).print(os, indent + 2);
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
        // Renders print(os, 0) into memory and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
