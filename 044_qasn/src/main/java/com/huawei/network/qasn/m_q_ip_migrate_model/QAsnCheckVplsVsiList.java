/*
 * A Vector of QAsnCheckVplsVsi elements encoded as a SEQUENCE OF. The per-element work is
 * delegated to each element's serialize, deserialize and print(os, indent). Because the vector is
 * untyped, every access casts to QAsnCheckVplsVsi, and a foreign element throws ClassCastException
 * when it is reached.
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

public class QAsnCheckVplsVsiList extends Vector implements FStruct {

    public QAsnCheckVplsVsiList() {
    }

    /**
     * Copies element references, not element contents, so both lists point to the same
     * QAsnCheckVplsVsi objects.
     */
    public QAsnCheckVplsVsiList(QAsnCheckVplsVsiList arg) {
        Enumeration en = arg.elements();
        while (en.hasMoreElements())
            addElement((QAsnCheckVplsVsi) en.nextElement());
    }

    /**
     * Elements are encoded in vector order inside a single SEQUENCE OF, which is closed by
     * finishedBy with the marker from serializeSequenceOf.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements())
            ((QAsnCheckVplsVsi) en.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each pass builds an empty QAsnCheckVplsVsi, fills it from the decoder and appends it.
     * Existing contents are kept, and the loop stops once finishedBy signals the end of the
     * sequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCheckVplsVsi tmp = new QAsnCheckVplsVsi();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Writes a comma and newline before every element after the first, then a newline after the
     * last. With an empty list, the header line is followed directly by the closing brace at
     * indent.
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
            ((QAsnCheckVplsVsi) en.nextElement()).print(os, indent + 2);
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
