/*
 * Holds an ordered list of records that each pair protocolstate with a nested switch-state list,
 * using Vector for storage. serialize writes every element in Vector order inside one sequence-of.
 * deserialize appends records until the decoder's finishedBy reports the end of that sequence-of.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnIFNJ1PGSwichStateInfoList extends Vector implements FStruct {
    public QAsnIFNJ1PGSwichStateInfoList() {
    }

    /**
     * Shares the element objects with arg instead of building new ones, so changing a record in
     * either list shows in both.
     */
    public QAsnIFNJ1PGSwichStateInfoList(QAsnIFNJ1PGSwichStateInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnIFNJ1PGSwichStateInfo) e.nextElement());
        }
    }

    /**
     * Writes elements in Vector order. The decoder rebuilds them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnIFNJ1PGSwichStateInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds, so decoding into a non-empty list keeps the old
     * elements in front.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIFNJ1PGSwichStateInfo tmp = new QAsnIFNJ1PGSwichStateInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted puts a comma between elements but not after the last. Only the last element is
     * followed by a newline before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; (ii < (indent + 2)); ii++) {
                os.print(' ');
            }
            ((QAsnIFNJ1PGSwichStateInfo) e.nextElement()).print(os, (indent + 2));
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
