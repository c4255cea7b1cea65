/*
 * Holds an ordered sequence of QAsnNvELineService entries and converts it to and from the fstru
 * encoding as a SEQUENCE OF, and also to readable text. serialize writes the elements in Vector
 * order between serializeSequenceOf and finishedBy. deserialize reads elements until the decoder
 * reports the sequence finished. print and toString render the elements in that same order with
 * nested indentation.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNvELineServiceList extends Vector implements FStruct {
    public QAsnNvELineServiceList() {
        super();
    }

    /**
     * Copies only the list. The new list holds the same QAsnNvELineService objects as arg, so a
     * change made to an element through either list shows in both.
     */
    public QAsnNvELineServiceList(QAsnNvELineServiceList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNvELineService) ((QAsnNvELineService) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        // The loop's update clause does the work, serializing each element in order. An element
        // that is not a QAsnNvELineService makes the cast throw ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements(); ((QAsnNvELineService) e.nextElement()).serialize(enc))
            ;

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended after whatever the list already holds, so decode into a
        // new, empty list to get only the decoded elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNvELineService tmp = new QAsnNvELineService();
            tmp.deserialize(dec);
            addElement(tmp);
        }

        return;
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // Two elements at indent 0 print as the header line, then two spaces and the first element
        // followed by ',', then two spaces and the second, then '}'. An empty list prints only the
        // header line and '}'.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            QAsnNvELineService obj = (QAsnNvELineService) e.nextElement();
            obj.print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
