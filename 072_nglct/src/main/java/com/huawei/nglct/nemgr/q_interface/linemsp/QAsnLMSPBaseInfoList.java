/*
 * Stores QAsnLMSPBaseInfo records in a Vector and encodes them as a sequence-of, handing each
 * element's encoding and decoding to the record itself. Every element must be a QAsnLMSPBaseInfo,
 * since serialize and print cast each one. print wraps each record's own output in braces, with
 * commas between entries.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPBaseInfoList extends Vector implements FStruct {

    public QAsnLMSPBaseInfoList() {
    }

    /**
     * Shallow copy: the new list holds the same record objects as arg, so a change to a record
     * shows through both lists.
     */
    public QAsnLMSPBaseInfoList(QAsnLMSPBaseInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnLMSPBaseInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnLMSPBaseInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy reports whether the sequence-of has ended, so records are read until it does;
        // an empty sequence adds none. Records are appended after anything already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLMSPBaseInfo tmp = new QAsnLMSPBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGBaseInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // A comma comes before every element except the first and a line break after the last;
            // an empty list prints only the header and braces.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnLMSPBaseInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
