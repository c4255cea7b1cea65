/*
 * Keeps a Vector of QAsonSDHPortUsedTs records and encodes it as a SEQUENCE OF, one element after
 * another in Vector order. deserialize decodes and appends a fresh record each time the decoder
 * reports the sequence is not yet finished. print lists the element dumps between braces, with
 * commas between them.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonSDHPortUsedTsList
        extends Vector
        implements FStruct 
{
    // default constructor
    public QAsonSDHPortUsedTsList()
    {
    }

    // copy constructor
    public QAsonSDHPortUsedTsList(QAsonSDHPortUsedTsList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The cast throws ClassCastException if arg holds anything other than
            // QAsonSDHPortUsedTs, and the elements are shared, not copied.
            addElement((QAsonSDHPortUsedTs)e.nextElement());
        }
    }

    // serialize method
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            QAsonSDHPortUsedTs ent = (QAsonSDHPortUsedTs)e.nextElement();
            ent.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // deserialize method
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops as soon as finishedBy reports the end. An empty encoded list leaves the
        // Vector unchanged, and a non-empty one adds to whatever it already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonSDHPortUsedTs tmp = new QAsonSDHPortUsedTs();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // print method 
    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean isFirst = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!isFirst) os.println(',');
            isFirst = false;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsonSDHPortUsedTs)e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a plain newline; an empty list prints just the
            // header line and the closing brace.
            if (!e.hasMoreElements())
                os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print method with default parameter
    public void print(PrintStream os) 
    {
        print(os, 0);
    }

    // toString method 
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
