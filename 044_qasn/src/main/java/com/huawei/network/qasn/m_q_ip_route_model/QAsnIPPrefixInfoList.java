/*
 * Ordered list of QAsnIPPrefixInfo entries, encoded as a SEQUENCE OF in element order, with each
 * entry writing and reading its own SEQUENCE. The copy constructor, deserialize and print follow
 * the same pattern as the rules list, one level up.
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
 * QAsnIPPrefixInfoList SEQUENCE OF
 *  QAsnIPPrefixInfo
 */

public class QAsnIPPrefixInfoList extends Vector implements FStruct {
    public QAsnIPPrefixInfoList() {
    }

    /**
     * Shallow copy: afterwards both lists refer to the same QAsnIPPrefixInfo objects.
     */
    public QAsnIPPrefixInfoList(QAsnIPPrefixInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnIPPrefixInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Each element is cast to QAsnIPPrefixInfo before its serialize is called, so every
        // element must be of that type.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIPPrefixInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Adds decoded entries after the existing ones. The loop stops once finishedBy reports the
        // SEQUENCE OF complete, so zero entries leaves the list as it was.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIPPrefixInfo tmp = new QAsnIPPrefixInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // Define print-function.
    public void print(PrintStream os, int indent) {
        // nonePrinted only controls the separator: every element after the first is preceded by
        // ',' and a newline.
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
            ((QAsnIPPrefixInfo) e.nextElement()).print(os, indent + 2);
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
