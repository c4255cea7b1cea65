/*
 * Keeps an ordered list of QAsnpolicyResource records in a Vector and encodes it as one
 * sequence-of, in which each item is that record's own sequence. deserialize builds a fresh record
 * for each item until the decoder reports the end of the sequence-of. print nests each record's
 * text form one indent step deeper.
 */
package com.huawei.network.qasn.asnptnpw;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnpolicyResourceList extends Vector implements FStruct {
    public QAsnpolicyResourceList() {
    }

    /**
     * Adds the same element references as arg, so both lists share the record objects, and
     * changing a field through one list shows in the other.
     */
    public QAsnpolicyResourceList(QAsnpolicyResourceList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnpolicyResource) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Every element must be a QAsnpolicyResource, or the cast throws ClassCastException.
        while (e.hasMoreElements()) {
            ((QAsnpolicyResource) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to whatever the list already holds, since nothing is cleared first. Each item is
        // decoded into a new record, so records added earlier are never overwritten.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnpolicyResource tmp = new QAsnpolicyResource();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separates elements with a comma and a newline and ends the last element with a newline. An
     * empty list therefore prints just the header line followed by '}' at indent spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnpolicyResource) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
