/*
 * Keeps an ordered list of QAsnNodeInfo entries and encodes it as a sequence-of. Each element's
 * serialize and deserialize gets the same Encoder or Decoder, so the elements appear inline in one
 * stream. Entries are stored as Object and cast back when used.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNodeInfoList extends Vector implements FStruct {
    public QAsnNodeInfoList() {
    }

    /**
     * Shares each QAsnNodeInfo with arg, so changing an entry's fields through one list shows in
     * the other.
     */
    public QAsnNodeInfoList(QAsnNodeInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnNodeInfo) (QAsnNodeInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnNodeInfo) (QAsnNodeInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass builds a fresh QAsnNodeInfo, so optional fields missing from an entry stay
        // null instead of carrying over from an earlier entry; entries are appended after existing
        // ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNodeInfo tmp = new QAsnNodeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints a header, then each entry at two extra spaces with a comma and newline between
     * entries, then the closing brace at the caller's indent.
     */
    public void print(PrintStream os, int indent) {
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

            ((QAsnNodeInfo) (QAsnNodeInfo) e.nextElement()).print(os,
                    indent + 2);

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
