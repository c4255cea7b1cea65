/*
 * Keeps an ordered, growable list of QAsnMstpTPIndex entries and encodes it as a sequence-of, with
 * each element written and read through its own serialize and deserialize. The raw Vector holds
 * Object, so every method casts elements back, and an element of another type makes the cast throw
 * ClassCastException.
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
public class QAsnMstpTPIndexList extends Vector implements FStruct {
    public QAsnMstpTPIndexList() {
    }

    /**
     * Adds the same element objects that arg holds, so both lists share their entries.
     */
    public QAsnMstpTPIndexList(QAsnMstpTPIndexList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnMstpTPIndex) (QAsnMstpTPIndex) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnMstpTPIndex) (QAsnMstpTPIndex) e.nextElement())
                    .serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Keeps decoding entries until finishedBy reports the sequence is done. Results are
        // appended to whatever the list already holds, and an empty encoded sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMstpTPIndex tmp = new QAsnMstpTPIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Two entries at indent 0 print as the header, each entry two spaces in with a comma and
     * newline between them, a newline after the last entry, then '}'. An empty list prints only
     * the header line and '}'.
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

            ((QAsnMstpTPIndex) (QAsnMstpTPIndex) e.nextElement()).print(os,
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
