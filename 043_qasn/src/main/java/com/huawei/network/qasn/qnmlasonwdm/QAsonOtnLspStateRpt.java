/*
 * Holds a list of path state-change entries as a sequence-of, encoding each entry in index order.
 * deserialize appends one new entry for each encoded element until the decoder reports the
 * sequence end. print and toString produce an indented text listing of the entries.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnLspStateRpt extends java.util.Vector implements FStruct {
    public QAsonOtnLspStateRpt() {
    }

    /**
     * The copy refers to the same QAsonOtnLspStateChg objects as arg; changing an entry through
     * one report changes it in the other.
     */
    public QAsonOtnLspStateRpt(QAsonOtnLspStateRpt arg) {
        java.util.Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsonOtnLspStateChg) ((QAsonOtnLspStateChg) e.nextElement()));
        }
    }

    /**
     * Every element is cast to QAsonOtnLspStateChg, so a stray element of another type ends
     * encoding with ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsonOtnLspStateChg) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Entries are appended after existing ones, and the list is not cleared first. The loop exits
     * when finishedBy reports that the sequence is exhausted.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsonOtnLspStateChg tmp = new QAsonOtnLspStateChg();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * The nonePrinted flag places ",\n" before every entry except the first. The check on
     * hasMoreElements adds the newline after the last entry, so an empty report prints only the
     * header and the brace.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsonOtnLspStateChg) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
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
