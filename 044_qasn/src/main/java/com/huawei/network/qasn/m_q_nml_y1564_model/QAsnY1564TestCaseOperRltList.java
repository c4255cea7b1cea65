/*
 * Holds an ordered list of QAsnY1564TestCaseOperRlt results, encodes and decodes it as one
 * SEQUENCE OF with each result handling its own fields, and prints it as indented text. The number
 * that opens the SEQUENCE OF is carried to the finishedBy call that ends it, both when writing and
 * when reading. toString returns the printed form.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestCaseOperRltList extends Vector
    implements FStruct
{

    public QAsnY1564TestCaseOperRltList()
    {

    }

    /**
     * Copies only references: the new list and arg share the same result objects, in the same
     * order.
     */
    public QAsnY1564TestCaseOperRltList(QAsnY1564TestCaseOperRltList arg)
    {
        Enumeration e = arg.elements();
        QAsnY1564TestCaseOperRlt tmp = null;
        while (e.hasMoreElements()) {
            tmp = (QAsnY1564TestCaseOperRlt) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements are encoded in list order, so a decoded list comes back in the order it was
        // sent. The same number is passed to finishedBy after the loop to close the sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
            QAsnY1564TestCaseOperRlt tmp = null;

            while (e.hasMoreElements()) {
                tmp = (QAsnY1564TestCaseOperRlt) e.nextElement();
                tmp.serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Keeps reading results until finishedBy signals the end of the sequence started above.
        // Each result starts from a fresh object, so its poResult is null unless the encoding
        // holds one.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnY1564TestCaseOperRlt tmp = new QAsnY1564TestCaseOperRlt();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        {
            Enumeration e = elements();
            QAsnY1564TestCaseOperRlt tmp = null;

            // nonePrinted is true only before the first element, which is how the comma lands
            // between elements and never before the first one. For example, three results print as
            // three lines, the first two ending in commas.
            while (e.hasMoreElements()) {
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                tmp = (QAsnY1564TestCaseOperRlt) e.nextElement();
                tmp.print(os, indent + 2);
                if (!e.hasMoreElements()) {
                    os.println();
                }
            }
        }
        for (int ii = 0; ii < indent; ii++) {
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
