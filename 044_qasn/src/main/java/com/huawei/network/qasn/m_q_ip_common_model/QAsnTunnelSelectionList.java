/*
 * Holds an ordered list of QAsnTunnelSelection elements. It encodes the list as a SEQUENCE OF in
 * which each element writes itself in turn, and decodes it by building new elements until the
 * decoder reports the end. It also prints the list as indented text, which toString returns.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelSelectionList extends Vector implements FStruct {

    public QAsnTunnelSelectionList() {
    }

    /** Copy constructor (elements are shared, not cloned) */
    public QAsnTunnelSelectionList(QAsnTunnelSelectionList arg) {
        // Only references are copied, so a change made to a QAsnTunnelSelection through either
        // list shows in both; any other element type in the raw Vector throws ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTunnelSelection) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnTunnelSelection e;
        for (Enumeration enu = elements(); enu.hasMoreElements();) {
            e = (QAsnTunnelSelection) enu.nextElement();
            e.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended, so calling this on a non-empty list keeps the old
        // elements ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelSelection tmp = new QAsnTunnelSelection();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        // Elements are separated by a comma line, and the last one is followed by a newline; an
        // empty list prints just the header line and the closing brace at indent.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnTunnelSelection) e.nextElement()).print(os, indent + 2);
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
