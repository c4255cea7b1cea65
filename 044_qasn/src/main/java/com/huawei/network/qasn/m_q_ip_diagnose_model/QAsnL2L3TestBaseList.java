/*
 * Keeps an ordered list of QAsnL2L3TestBase entries on a raw Vector and encodes them as one
 * sequence-of, with each entry carrying its own nested MEP record. deserialize appends a freshly
 * decoded entry on each pass until the decoder reports that the sequence-of is consumed, so the
 * new entries follow any that were already stored. print shows the entries as a comma-separated
 * block in braces, and toString returns that block as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Since the Vector is raw, it accepts any object, yet the copy constructor, serialize and print
 * all cast to QAsnL2L3TestBase and throw ClassCastException on any other type.
 */
public class QAsnL2L3TestBaseList extends Vector implements FStruct {

    /**
     * Construct QAsnL2L3TestBaseList with default values
     */
    public QAsnL2L3TestBaseList() {
    }

    /**
     * Copy constructor; the elements are shared with the source list
     */
    public QAsnL2L3TestBaseList(QAsnL2L3TestBaseList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnL2L3TestBase) e.nextElement());
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc)
            throws FStruException {
        // Entries are encoded in Vector order. With no entries, only the opening and closing of
        // the sequence-of are emitted.
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnL2L3TestBase qAsnL2L3TestBase = null;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            qAsnL2L3TestBase = (QAsnL2L3TestBase) e.nextElement();
            qAsnL2L3TestBase.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy controls the loop here, unlike in the sequence types, where its result is
        // ignored. Each iteration decodes exactly one new entry.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnL2L3TestBase tmp = new QAsnL2L3TestBase();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted suppresses the comma before the first entry, and the last entry is followed
        // by a newline. With three entries, commas appear after the first and second only.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnL2L3TestBase qAsnL2L3TestBase = null;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            qAsnL2L3TestBase = (QAsnL2L3TestBase) e.nextElement();
            qAsnL2L3TestBase.print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Retrieves a <code>String</code> showing the contents of the structure
     * @return String
     */
    public String toString() {
        // print fills an in-memory buffer, which close flushes before it is decoded with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
