/*
 * Keeps an ordered list of QAtmPwe3ServiceAC entries and converts it to and from an Encoder or
 * Decoder as one sequence-of, with each entry handling its own body. print writes the entries as a
 * comma-separated, indented block and toString returns that text.
 */
package com.huawei.network.qasn.asnptnatm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAtmPwe3ServiceACList extends Vector implements FStruct {

    public QAtmPwe3ServiceACList() {
    }

    /**
     * The new list holds the same entry objects as arg, not copies, so a change to an entry made
     * through one list shows in the other.
     */
    public QAtmPwe3ServiceACList(QAtmPwe3ServiceACList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAtmPwe3ServiceAC)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequenceOf is handed back to finishedBy after the loop
        // to close this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                ((QAtmPwe3ServiceAC)e.nextElement()).serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        {
            // Entries are appended after any the list already holds, until the decoder reports the
            // sequence-of finished.
            while (!dec.finishedBy(seq_of_nr)) {
                QAtmPwe3ServiceAC tmp = new QAtmPwe3ServiceAC();
                tmp.deserialize(dec);
                addElement(tmp);
            }
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        {
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }
                ((QAtmPwe3ServiceAC)e.nextElement()).print(os, indent + 2);
                // Only the last entry is followed by a newline here. The others get one from the
                // comma line printed before the next entry.
                if (!e.hasMoreElements()) {
                    os.println();
                }
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
