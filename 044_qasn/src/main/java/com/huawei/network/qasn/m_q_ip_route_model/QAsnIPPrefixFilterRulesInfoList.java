/*
 * Holds an ordered list of rule entries as the Vector's elements and encodes or decodes it as a
 * SEQUENCE OF, with each element handling its own SEQUENCE. Insertion order is the encoded order.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * MUSE DEFINITION:
 *
 * QAsnIPPrefixFilterRulesInfoList SEQUENCE OF
 *  QAsnIPPrefixFilterRulesInfo
 */

public class QAsnIPPrefixFilterRulesInfoList
        extends Vector implements FStruct {
    public QAsnIPPrefixFilterRulesInfoList() {
    }

    /**
     * Copies references only: the new list holds the same entry objects as arg, so changing an
     * entry through one list shows in the other.
     */
    public QAsnIPPrefixFilterRulesInfoList(QAsnIPPrefixFilterRulesInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnIPPrefixFilterRulesInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast before serialize is called, so any element that is not a
        // QAsnIPPrefixFilterRulesInfo throws ClassCastException here.
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIPPrefixFilterRulesInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Appends decoded entries after any already in the list, one per pass, until finishedBy
        // reports the end; an empty SEQUENCE OF adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIPPrefixFilterRulesInfo tmp = new QAsnIPPrefixFilterRulesInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // Define print-function.
    public void print(PrintStream os, int indent) {
        // Elements are separated by ',' and a newline, and the last is followed by a newline. An
        // empty list at indent 0 prints just the header line and then '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnIPPrefixFilterRulesInfo) e.nextElement()).print(os, indent + 2);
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
