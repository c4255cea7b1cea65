/*
 * Holds an ordered list of QAsnSdnNeIDAndTunnelKeyEx entries and writes or reads it as one
 * SEQUENCE OF, with each entry writing and reading its own contents. print and toString nest each
 * entry's own print output two spaces deeper. The list is a raw Vector, so any other object stored
 * in it makes serialize, print and the copy constructor fail with a ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <pre>
 *
 * QAsnSdnNeIDAndTunnelKeyExList ::= SEQUENCE OF QAsnSdnNeIDAndTunnelKeyEx
 *
 * QAsnSdnNeIDAndTunnelKeyExList
 *
 * </pre>
*/

public class QAsnSdnNeIDAndTunnelKeyExList extends Vector implements FStruct
{
    /** 
     * default constructor
    */
    public QAsnSdnNeIDAndTunnelKeyExList()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnNeIDAndTunnelKeyExList(QAsnSdnNeIDAndTunnelKeyExList arg)
    {
        // The copy is shallow: the new list holds the same entry objects as arg, so a change to an
        // entry through one list shows in the other.
        Enumeration e   = arg.elements();
        while (e.hasMoreElements())
        {
            addElement(
                       (QAsnSdnNeIDAndTunnelKeyEx)
                       (QAsnSdnNeIDAndTunnelKeyEx) e.nextElement());
        }
    }


    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned here is passed to finishedBy after the last entry, which pairs the
        // close with this open.
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e   = elements();
            while (e.hasMoreElements())
            {
                ((QAsnSdnNeIDAndTunnelKeyEx) (QAsnSdnNeIDAndTunnelKeyEx) e.
                                            nextElement()).
                        serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr   = dec.deserializeSequenceOf();
        // Entries are read until the decoder reports that the sequence opened above has ended.
        // They are appended after whatever the list already holds, so decoding into a non-empty
        // list keeps the old entries in front.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnNeIDAndTunnelKeyEx   tmp = new QAsnSdnNeIDAndTunnelKeyEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * general method to print this object content to a stream.
     *
     * @param os The PrintStream object to which the different elements are
     * printed.
     * @param indent The indention used in prefix/suffix the elements with
     * space.
     *
    */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted  = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e   = elements();
        while (e.hasMoreElements())
        {
            // A comma goes before every entry except the first. For two entries at indent 0, the
            // output is the header line, then two spaces and entry one, then "," and a line break,
            // then two spaces and entry two, then a line break and "}".
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            ((QAsnSdnNeIDAndTunnelKeyEx) (QAsnSdnNeIDAndTunnelKeyEx) e.
                                            nextElement()).
                        print(os, (indent + 2));
            // Only the last entry is followed by a line break, so the closing brace starts its own
            // line. An empty list prints the header line followed directly by the indented brace.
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

    public String toString()
    {
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
