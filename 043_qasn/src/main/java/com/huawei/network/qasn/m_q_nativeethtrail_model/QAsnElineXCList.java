/*
 * An ordered list of QAsnElineXC elements carried as a SEQUENCE OF. serialize writes each element
 * in index order between opening the SEQUENCE OF and calling finishedBy. deserialize creates and
 * decodes fresh elements until the decoder reports the end. Elements are stored as raw Objects and
 * cast back to QAsnElineXC on every pass, so other types must not be added.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnElineXCList extends Vector implements FStruct {
    public QAsnElineXCList() {
    }

    public QAsnElineXCList(QAsnElineXCList arg) {
        // The copy holds the same QAsnElineXC objects as the source rather than new ones.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnElineXC) ((QAsnElineXC) e.nextElement()))) {
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnElineXC elm;
        // The update clause serializes the element fetched in the body, keeping index order on the
        // wire.
        for (Enumeration e = this.elements(); e.hasMoreElements(); elm.serialize(enc)) {
            elm = (QAsnElineXC) e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended, so decoding into a list that already has entries keeps
        // those entries first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnElineXC tmp = new QAsnElineXC();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // Elements are separated by comma lines and indented two columns deeper than the braces.
        // The last element gets a plain newline before the closing brace.
        for (Enumeration e = this.elements(); e.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnElineXC) ((QAsnElineXC) e.nextElement())).print(os, indent + 2);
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
