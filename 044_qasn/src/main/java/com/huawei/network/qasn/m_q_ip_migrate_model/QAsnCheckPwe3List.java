/*
 * A Vector of QAsnCheckPwe3 objects that encodes as a SEQUENCE OF. Each element is encoded,
 * decoded and printed through its own serialize, deserialize and print(os, indent) methods.
 * Elements are untyped in the vector and cast on every access, so anything that is not a
 * QAsnCheckPwe3 fails with ClassCastException once it is encoded, printed or copied.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCheckPwe3List extends Vector implements FStruct {

    public QAsnCheckPwe3List() {
    }

    /**
     * Shallow copy that adds the source's element references in order. Changing an element through
     * either list affects both.
     */
    public QAsnCheckPwe3List(QAsnCheckPwe3List arg) {
        Enumeration en = arg.elements();
        while (en.hasMoreElements())
            addElement((QAsnCheckPwe3) en.nextElement());
    }

    /**
     * Writes the elements in vector order inside one SEQUENCE OF, closed by passing its marker to
     * finishedBy. No elements gives an empty sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements())
            ((QAsnCheckPwe3) en.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * New QAsnCheckPwe3 objects are appended after any existing elements. The loop ends when
     * finishedBy says the sequence from deserializeSequenceOf is exhausted, so an empty sequence
     * leaves the vector unchanged.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCheckPwe3 tmp = new QAsnCheckPwe3();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints a comma and newline between elements and a plain newline after the last one. An empty
     * list prints only the header and the brace. Elements are printed at indent + 2.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnCheckPwe3) en.nextElement()).print(os, indent + 2);
            if (!en.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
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
