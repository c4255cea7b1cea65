/*
 * Holds an ordered list of QAsnY1564TestCaseKey elements, moves it to and from an FStruct Encoder
 * or Decoder as a SEQUENCE OF, and renders it as indented text. serialize and deserialize walk the
 * elements in list order between the call that opens the SEQUENCE OF and the finishedBy call that
 * closes it with the same number. print, which toString uses, hands each element's text to that
 * element's own print with two more spaces of indent.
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

public class QAsnY1564TestCaseKeyList extends Vector
    implements FStruct
{

    public QAsnY1564TestCaseKeyList()
    {

    }

    /**
     * Adds the same element objects that arg holds, in arg's order, so both lists share their
     * elements; an element of any other type in arg fails the cast with ClassCastException.
     */
    public QAsnY1564TestCaseKeyList(QAsnY1564TestCaseKeyList arg)
    {
        Enumeration e = arg.elements();
        QAsnY1564TestCaseKey tmp = null;
        while (e.hasMoreElements()) {
            tmp = (QAsnY1564TestCaseKey) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
            QAsnY1564TestCaseKey tmp = null;

            while (e.hasMoreElements()) {
                tmp = (QAsnY1564TestCaseKey) e.nextElement();
                tmp.serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one new key on each pass until finishedBy reports the end of this SEQUENCE OF.
        // Elements are appended, so decoding into a non-empty list keeps the old entries ahead of
        // the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnY1564TestCaseKey tmp = new QAsnY1564TestCaseKey();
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
            QAsnY1564TestCaseKey tmp = null;

            while (e.hasMoreElements()) {
                // A comma goes before every element except the first, and a newline comes only
                // after the last. For example, two elements at indent 0 give the header line, two
                // lines each indented by two spaces with a comma after the first, and then "}". An
                // empty list prints the header and "}" alone.
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                tmp = (QAsnY1564TestCaseKey) e.nextElement();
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
