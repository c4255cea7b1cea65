/*
 * Holds QAsnNEStru entries as one sequence-of frame and hands each entry's encoding, decoding and
 * printing to QAsnNEStru. Entries print two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_trans_inventory_public;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEStruList extends Vector implements FStruct {
    public QAsnNEStruList() {
    }

    /**
     * Adds the same QAsnNEStru objects, so this list and the source share entries: a change to an
     * entry's fields shows through both lists, but adding or removing entries does not.
     */
    public QAsnNEStruList(QAsnNEStruList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((QAsnNEStru) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        // Each entry writes its own sequence inside this frame; an element that is not a
        // QAsnNEStru fails here with ClassCastException.
        while (e.hasMoreElements()) {
            ((QAsnNEStru) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            // Each decoded entry starts fresh with neID -1 and a null boardList, so a board list
            // missing from the encoding stays null.
            QAsnNEStru tmp = new QAsnNEStru();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            // Each entry starts after indent + 2 spaces and prints its own fields at indent + 4;
            // the comma between entries follows the previous entry's closing brace.
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnNEStru) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        // No newline follows the brace; an enclosing print ends the line itself.
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
