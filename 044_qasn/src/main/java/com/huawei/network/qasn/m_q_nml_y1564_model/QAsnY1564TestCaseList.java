/*
 * Keeps an ordered list of QAsnY1564TestCase elements that is encoded and decoded as one SEQUENCE
 * OF, with each element doing its own encoding inside it. The same list can be printed as nested,
 * indented text, and toString returns that text as a String.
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

public class QAsnY1564TestCaseList extends Vector
    implements FStruct
{

    public QAsnY1564TestCaseList()
    {

    }

    /**
     * Appends arg's element references in order rather than copies, so a change to an element
     * shows through both lists.
     */
    public QAsnY1564TestCaseList(QAsnY1564TestCaseList arg)
    {
        Enumeration e = arg.elements();
        QAsnY1564TestCase tmp = null;
        while (e.hasMoreElements()) {
            tmp = (QAsnY1564TestCase) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here is passed to finishedBy after the last element to close this
        // SEQUENCE OF. An empty list still opens and closes it, with no elements between.
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
            QAsnY1564TestCase tmp = null;

            while (e.hasMoreElements()) {
                tmp = (QAsnY1564TestCase) e.nextElement();
                tmp.serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // Each element is built fresh and fills itself from the decoder.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnY1564TestCase tmp = new QAsnY1564TestCase();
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
            QAsnY1564TestCase tmp = null;

            while (e.hasMoreElements()) {
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                tmp = (QAsnY1564TestCase) e.nextElement();
                tmp.print(os, indent + 2);
                // The newline after the last element puts the closing brace on its own line,
                // indented by the caller's indent.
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

    /**
     * Renders the text into a byte buffer through a PrintStream and closes the stream to flush it
     * before reading. The bytes are turned back into a String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
