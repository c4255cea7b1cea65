/*
 * A growable list of raw byte arrays, encoded as a SEQUENCE OF plain octet strings that carry no
 * per-element tags. It also decodes from that form and prints as indented text. Elements keep
 * their insertion order in every operation.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStringList extends Vector
	implements FStruct
{

    public QAsnStringList()
    {
    }

    /**
     * This is a shallow copy: the new list holds the same byte array references as other, so
     * changing an array's contents shows in both lists.
     */
    public QAsnStringList(QAsnStringList other)
    {
        for(Enumeration e = other.elements(); e.hasMoreElements();)
        {
            addElement((byte[])(byte[])e.nextElement());
        }

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is written in order as an untagged octet string, between opening the
        // SEQUENCE OF and closing it with finishedBy.
        for(Enumeration e = elements(); e.hasMoreElements(); enc.serializeOctetString((byte[])(byte[])e.nextElement()));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is polled as the loop condition, and one octet string is read per pass until
        // it reports the end. Decoded items are added after any elements the list already holds.
        for(; !dec.finishedBy(seq_of_nr); addElement(dec.deserializeOctetString()));
    }

    public void print(PrintStream ps, int indent)
    {
        boolean nonePrinted = true;
        ps.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) 
        {
            if(!nonePrinted)
            {
                ps.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print(FStruFormat.convertToString((byte[])(byte[])e.nextElement()));
            // A newline is printed only after the last element, and elements are separated by a
            // comma plus a newline. An empty list at indent 0 prints just the header line and then
            // "}".
            if(!e.hasMoreElements())
            {
                ps.println();
            }
        }
        for(int ii = 0; ii < indent; ii++)
        {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bo);
        print(ps);
        ps.close();
        return bo.toString();
    }
}
