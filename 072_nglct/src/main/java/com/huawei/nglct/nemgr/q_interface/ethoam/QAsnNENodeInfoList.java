/*
 * Keeps an ordered list of QAsnNENodeInfo entries, a type from another package, and encodes it as
 * a sequence-of by handing each element to its own serialize, deserialize and print. Elements are
 * stored as Object and cast back on every access, so an element of another type raises
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.network.qasn.m_q_ipoam.QAsnNENodeInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNENodeInfoList extends Vector implements FStruct {
    public QAsnNENodeInfoList() {
    }

    /**
     * Shares the element objects with arg rather than building new ones.
     */
    public QAsnNENodeInfoList(QAsnNENodeInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnNENodeInfo) (QAsnNENodeInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnNENodeInfo) (QAsnNENodeInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The loop condition asks finishedBy whether the sequence has ended, so decoding stops
        // exactly at its boundary; new entries are appended after any already present.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNENodeInfo tmp = new QAsnNENodeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted becomes false after the first entry, so a comma and line break are written
        // before every later entry but never before the first.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }

            ((QAsnNENodeInfo) (QAsnNENodeInfo) e.nextElement()).print(os,
                    indent + 2);

            // Only the last entry gets a plain line break, which puts the closing brace on its own
            // line; with no entries the brace follows the header directly.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
