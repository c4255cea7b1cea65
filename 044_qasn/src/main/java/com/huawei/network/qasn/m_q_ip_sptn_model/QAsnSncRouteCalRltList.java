/*
 * Holds an ordered list of QAsnSncRouteCalRlt values and moves it to and from an fstru SEQUENCE
 * OF. serialize writes the elements in Vector order between serializeSequenceOf and finishedBy.
 * deserialize reads elements until the decoder reports that sequence finished, so the element
 * order survives a round trip. print renders the list as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncRouteCalRltList extends Vector implements FStruct {

    public QAsnSncRouteCalRltList() {
        super();
    }

    /**
     * Copies only element references, so both lists share the same QAsnSncRouteCalRlt objects. An
     * element of any other type makes the cast throw ClassCastException.
     */
    public QAsnSncRouteCalRltList(QAsnSncRouteCalRltList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSncRouteCalRlt) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSncRouteCalRlt) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Decoded elements are appended after whatever the list already holds.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncRouteCalRlt tmp = new QAsnSncRouteCalRlt();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma ends each element's line except the last, which gets a bare newline. Two
            // elements at indent 0 print the header, two lines indented by 2 with a comma after
            // the first, then "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSncRouteCalRlt) e.nextElement()).print(os, indent + 2);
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
