/*
 * A Vector of QAsnBfdSessionForVr entries that is written and read as a sequence-of, with each
 * entry handling its nested key and type itself. Printing places the entries inside a 'SEQUENCE
 * OF' header and a closing brace, separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBfdSessionForVrList extends Vector implements FStruct {
    public QAsnBfdSessionForVrList() {}

    /**
     * Element references are copied but the sessions are not, so the new list and the source share
     * session objects. An element of another type triggers ClassCastException.
     */
    public QAsnBfdSessionForVrList(QAsnBfdSessionForVrList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnBfdSessionForVr)(QAsnBfdSessionForVr)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        // Entries are written in Vector order between opening and closing the sequence-of. An
        // empty list writes only that opening and closing.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnBfdSessionForVr)(QAsnBfdSessionForVr)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded entry is a new QAsnBfdSessionForVr whose constructor supplies an empty key
        // to fill. Entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBfdSessionForVr tmp = new QAsnBfdSessionForVr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnBfdSessionForVr)(QAsnBfdSessionForVr)e.nextElement()).print(os, indent + 2);
            // A line break after the last entry puts the closing brace on its own line. With no
            // entries the loop body never runs, and '}' follows the header line directly.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
