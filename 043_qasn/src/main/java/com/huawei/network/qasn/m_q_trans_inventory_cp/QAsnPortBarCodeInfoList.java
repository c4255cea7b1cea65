/*
 * A Vector of QAsnPortBarCodeInfo entries encoded as a sequence-of. serialize writes each element
 * in index order inside one sequence-of. deserialize appends decoded entries until finishedBy
 * reports the end of that sequence-of. print lists the entries comma-separated with deeper
 * indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 *  This type defines the list of port bar code.
*/

public class QAsnPortBarCodeInfoList extends Vector implements FStruct {
    public QAsnPortBarCodeInfoList() {
        super();
    }

    /**
     * Adds the source's element objects themselves, so the two lists share entries and a change to
     * an entry is visible through both.
     */
    public QAsnPortBarCodeInfoList(QAsnPortBarCodeInfoList arg) {
        super();
        for (java.util.Enumeration e = arg.elements();
                e.hasMoreElements();) {
            addElement((QAsnPortBarCodeInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (java.util.Enumeration e = elements();
                e.hasMoreElements();) {
            ((QAsnPortBarCodeInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is tested before each entry, so an empty encoded list adds nothing. Decoded
        // entries are appended after any entries the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortBarCodeInfo tmp = new QAsnPortBarCodeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println('{' + " -- SEQUENCE OF --");

        for (java.util.Enumeration e = elements();
                e.hasMoreElements();) {
            // A comma goes before every entry except the first, and a newline follows only the
            // last. Two entries therefore print as entry, comma, newline, entry, newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPortBarCodeInfo) e.nextElement()).print(os,
                    indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
