/*
 * Keeps an ordered list of QAsnPortIndexAndString entries in a raw Vector. It encodes the list as
 * a sequence of those entries, decodes such a sequence back into entries, and prints it as
 * indented text. Each element must be a QAsnPortIndexAndString, because serialize, print and the
 * copy constructor cast every one and another type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * class QAsnPortIndexAndStringList
 * </p>
 * <p>
 * ASN.1 Notation:
 * </p>
 * <p>
 * SEQUENCE OF QAsnPortIndexAndString
 * </p>
 */
public class QAsnPortIndexAndStringList extends Vector implements FStruct {
    /**
     * Constructor
     */
    public QAsnPortIndexAndStringList() {
        super();
    }

    /**
     * Copy Constructor
     */
    public QAsnPortIndexAndStringList(QAsnPortIndexAndStringList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Adds the same entry objects rather than copies, so both lists share them and a
            // change made through one shows in the other.
            this.addElement((QAsnPortIndexAndString) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPortIndexAndString) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each entry, so an empty encoded sequence adds nothing.
        // Decoded entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortIndexAndString tmp = new QAsnPortIndexAndString();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnPortIndexAndString) e.nextElement()).print(os, indent + 2);
            // For two entries the output is the header, entry one, a comma and line break, entry
            // two and a line break, then the brace. An empty list prints the header followed
            // straight by the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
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
