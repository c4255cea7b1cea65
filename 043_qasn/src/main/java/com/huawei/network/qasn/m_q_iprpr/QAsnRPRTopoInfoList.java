/*
 * Keeps an ordered list of topology records in a raw Vector and encodes it as a sequence-of, with
 * each element encoded as its own nested sequence. The element count is never written: deserialize
 * keeps decoding records until the decoder reports the end of the sequence-of. print nests each
 * element's text two spaces deeper than the list's own braces.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPRTopoInfoList extends java.util.Vector implements FStruct
{
    // Creates a new instance of QAsnRPRTopoInfoList
    public QAsnRPRTopoInfoList()
    {
    }

    // Creates a new instance of QAsnRPRTopoInfoList
    public QAsnRPRTopoInfoList(QAsnRPRTopoInfoList arg)
    {

        // copy over values from Vector
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Only references are added, so the copy and the source share the same record objects.
            // An element of any other type makes this cast throw ClassCastException.
            addElement((QAsnRPRTopoInfo) e.nextElement());
        }
    }

    // serialize()
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        // send single elements
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnRPRTopoInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // deserialize()
    public void deserialize(Decoder dec) throws FStruException
    {
        QAsnRPRTopoInfo tmp;
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves both as the loop test and as the step that closes the sequence-of. New
        // records are appended after whatever the list already holds, so a reused list keeps its
        // old elements in front.
        while (!dec.finishedBy(seq_of_nr))
        {
            tmp = new QAsnRPRTopoInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // print()
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma goes before every element except the first, and a newline follows only the
            // last. An empty list therefore prints just the header line and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnRPRTopoInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print() without indentation
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    // toString()
    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
