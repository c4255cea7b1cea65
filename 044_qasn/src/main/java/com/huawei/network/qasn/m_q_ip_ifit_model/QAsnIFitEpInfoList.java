/*
 * Keeps an ordered list of QAsnIFitEpInfo entries and maps it to a sequence-of. Each entry
 * serializes itself in list order between serializeSequenceOf and finishedBy. Decoding creates one
 * entry per element until finishedBy reports the end. print nests each entry two spaces deeper,
 * and toString returns the printout.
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

public class QAsnIFitEpInfoList extends Vector implements FStruct {

    public QAsnIFitEpInfoList() {
    }

    /**
     * The copy reuses the original's entry objects, so an entry edited through either list changes
     * in both.
     */
    public QAsnIFitEpInfoList(QAsnIFitEpInfoList original) {
        Enumeration elem = original.elements();
        while (elem.hasMoreElements()) {
            addElement((QAsnIFitEpInfo) (QAsnIFitEpInfo) elem.nextElement());
        }
    }

    public void serialize(Encoder oe) throws FStruException {
        int seq_of_nr = oe.serializeSequenceOf();
        Enumeration elem = elements();
        // Elements are written in index order, and deserialize appends them back in that same
        // order.
        while (elem.hasMoreElements()) {
            ((QAsnIFitEpInfo) elem.nextElement()).serialize(oe);
        }
        oe.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder od) throws FStruException {
        int seq_of_nr = od.deserializeSequenceOf();
        // The loop ends only when finishedBy returns true. If an entry fails with FStruException,
        // the exception propagates and the entries decoded before it remain in the list.
        while (!od.finishedBy(seq_of_nr)) {
            QAsnIFitEpInfo tmp = new QAsnIFitEpInfo();
            tmp.deserialize(od);
            addElement(tmp);
        }
    }

    /**
     * The output is the header line, then each entry at indent + 2 with its fields at indent + 4,
     * with commas between entries, then '}' at indent with no trailing newline.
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
            ((QAsnIFitEpInfo) elem.nextElement()).print(os, indent + 2);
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
        // Renders with indent 0 into memory, so the returned text ends with '}' and no newline.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
