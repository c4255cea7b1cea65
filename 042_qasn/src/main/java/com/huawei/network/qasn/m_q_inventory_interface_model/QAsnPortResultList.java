/*
 * An ordered, growable list of result records, encoded as a sequence-of in which each element
 * serializes itself in list order. deserialize appends freshly decoded elements until the decoder
 * reports the end of the sequence. print shows the elements inside one brace block, separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortResultList extends Vector implements FStruct {

    public QAsnPortResultList() {
    }

    /**
     * Adds the source's element references in order, so both lists hold the same result objects.
     */
    public QAsnPortResultList(QAsnPortResultList val) {
        for (Enumeration e = val.elements(); e.hasMoreElements();) {
            addElement((QAsnPortResult) ((QAsnPortResult) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number from opening the sequence-of must be passed to finishedBy after the last
        // element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnPortResult) ((QAsnPortResult) e.nextElement())).
                    serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty sequence adds nothing. New elements
        // go after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortResult elem = new QAsnPortResult();
            elem.deserialize(dec);
            addElement(elem);
        }
    }

    /**
     * Example with three elements at prefix 0: the header, then each record indented by 2, with a
     * comma line between records. A newline follows only the last record, and then the brace
     * comes.
     */
    public void print(PrintStream os, int prefix) {
        boolean li = true;
        int n;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!li) {
                os.println(',');
            }
            li = false;
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            ((QAsnPortResult) ((QAsnPortResult) e.nextElement())).
                    print(os, prefix + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (n = 0; n < prefix; n++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        print(ps);
        ps.close();
        return bos.toString();
    }
}
