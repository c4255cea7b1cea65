/*
 * Keeps an ordered list of QAsnSncPw records in a raw Vector and encodes it as a sequence-of.
 * serialize writes each record in list order between the number from serializeSequenceOf and the
 * matching finishedBy; deserialize builds a fresh record for each encoded entry until the decoder
 * reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * List of SNC PWs
 */
public class QAsnSncPwList extends Vector implements FStruct {

    /**
     * Constructor.
     */
    public QAsnSncPwList() {
        super();
    }

    /**
     * Copy-Constructor. The elements themselves are shared, not copied.
     *
     * @param arg
     *            the object to copy
     */
    public QAsnSncPwList(final QAsnSncPwList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Each element is cast to QAsnSncPw, so arg must hold only that type or a
            // ClassCastException is thrown.
            this.addElement((QAsnSncPw) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnSncPw) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty encoded list adds nothing, and every
        // record is appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncPw tmp = new QAsnSncPw();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        // Tracks whether an entry was printed, so a comma goes before every entry but the first
        // and only the last gets a plain newline. An empty list prints the header line, then
        // indent spaces and '}'.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnSncPw) e.nextElement()).print(os, (indent + 2));
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
