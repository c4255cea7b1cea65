/*
 * Keeps an ordered, growable list of QAsnDynamicFlowMeasure entries and encodes it as a
 * sequence-of. Between the opening call and finishedBy, each element serializes itself in list
 * order. Decoding builds a fresh entry for each element until the decoder reports the sequence-of
 * finished. Printing nests each entry's own printout two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDynamicFlowMeasureList extends Vector implements FStruct {

    public QAsnDynamicFlowMeasureList() {
    }

    /**
     * Adds the same entry objects the original holds, so a change to an entry shows through both
     * lists. Only the list itself is new.
     */
    public QAsnDynamicFlowMeasureList(QAsnDynamicFlowMeasureList original) {
        Enumeration elem = original.elements();
        while (elem.hasMoreElements()) {
            addElement((QAsnDynamicFlowMeasure) (QAsnDynamicFlowMeasure) elem.nextElement());
        }
    }

    public void serialize(Encoder oe) throws FStruException {
        int seq_of_nr = oe.serializeSequenceOf();
        Enumeration elem = elements();
        // Every element must be a QAsnDynamicFlowMeasure, because this raw Vector accepts anything
        // and the cast throws ClassCastException otherwise.
        while (elem.hasMoreElements()) {
            ((QAsnDynamicFlowMeasure) elem.nextElement()).serialize(oe);
        }
        oe.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder od) throws FStruException {
        int seq_of_nr = od.deserializeSequenceOf();
        // Here finishedBy is the loop test, true once the decoder has consumed the sequence-of.
        // Decoded entries are appended after any existing elements rather than replacing them.
        while (!od.finishedBy(seq_of_nr)) {
            QAsnDynamicFlowMeasure tmp = new QAsnDynamicFlowMeasure();
            tmp.deserialize(od);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and only the last element gets a bare
     * newline. An empty list prints just the header line and then the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration elem = elements();
        while (elem.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnDynamicFlowMeasure) elem.nextElement()).print(os, indent + 2);
            if (!elem.hasMoreElements()) {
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
