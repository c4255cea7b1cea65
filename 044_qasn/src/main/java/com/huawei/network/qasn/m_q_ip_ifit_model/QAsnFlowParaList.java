/*
 * Holds an ordered list of QAsnFlowPara entries and maps it to a sequence-of. serialize opens it,
 * lets each entry write itself in list order, then closes it with finishedBy. deserialize decodes
 * entries one at a time until the decoder says the sequence-of is done. print and toString render
 * the entries as nested text.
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

public class QAsnFlowParaList extends Vector implements FStruct {

    public QAsnFlowParaList() {
    }

    /**
     * Shallow copy: the new list holds the same QAsnFlowPara objects as the original, not copies
     * made with QAsnFlowPara's copy constructor.
     */
    public QAsnFlowParaList(QAsnFlowParaList original) {
        Enumeration elem = original.elements();
        while (elem.hasMoreElements()) {
            addElement((QAsnFlowPara) (QAsnFlowPara) elem.nextElement());
        }
    }

    public void serialize(Encoder oe) throws FStruException {
        int seq_of_nr = oe.serializeSequenceOf();
        Enumeration elem = elements();
        // A non-QAsnFlowPara element in this raw Vector makes the cast throw ClassCastException.
        while (elem.hasMoreElements()) {
            ((QAsnFlowPara) elem.nextElement()).serialize(oe);
        }
        oe.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder od) throws FStruException {
        int seq_of_nr = od.deserializeSequenceOf();
        // Each pass decodes one entry into a fresh object and appends it, so any elements already
        // present stay in front.
        while (!od.finishedBy(seq_of_nr)) {
            QAsnFlowPara tmp = new QAsnFlowPara();
            tmp.deserialize(od);
            addElement(tmp);
        }
    }

    /**
     * With two entries, the output is the header, entry one followed by a comma and newline, entry
     * two followed by a newline, and then '}' at indent.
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
            ((QAsnFlowPara) elem.nextElement()).print(os, indent + 2);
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
