/*
 * Keeps a Vector of QAsonLspBelongTrail records and encodes it as a SEQUENCE OF. serialize writes
 * each element in Vector order and then closes the sequence. deserialize builds, decodes and
 * appends new records until the decoder reports the sequence finished. print puts each element's
 * own dump inside outer braces, with commas between elements.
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

public class QAsonLspBelongTrailList
        extends Vector
        implements FStruct 
{
    // default constructor
    public QAsonLspBelongTrailList()
    {
    }

    // copy constructor
    public QAsonLspBelongTrailList(QAsonLspBelongTrailList arg)
    {
        // Only the list is new: the element objects are the same ones held by arg, so a change to
        // an element shows in both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsonLspBelongTrail)e.nextElement());
        }
    }

    // serialize method
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            QAsonLspBelongTrail ent = (QAsonLspBelongTrail)e.nextElement();
            ent.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // deserialize method
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Here finishedBy is the loop test, so an empty SEQUENCE OF adds nothing. Elements already
        // in the list stay, and decoded ones are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonLspBelongTrail tmp = new QAsonLspBelongTrail();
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
            // A comma ends the previous element's line before each element but the first, and the
            // last element gets a plain newline instead. With two elements the output is the
            // header, element one plus a comma, element two, then the closing brace.
            if (!isFirst) os.println(',');
            isFirst = false;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsonLspBelongTrail)e.nextElement()).print(os, indent + 2);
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
