/*
 * Holds QAsnQueryUpDownTp records in a raw Vector and encodes, decodes and prints them as one
 * ASN.1 SEQUENCE OF. Both directions bracket the element loop with a sequence number. serialize
 * gets that number from serializeSequenceOf and hands it to finishedBy, while deserialize keeps
 * asking finishedBy with it whether to stop.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE OF implementation
 */
public class QAsnQueryUpDownTpList extends Vector implements FStruct {
    public QAsnQueryUpDownTpList() {
    }

    /**
     * Only references are copied, so changes made through one list's elements show in the other.
     */
    @SuppressWarnings("rawtypes")
    public QAsnQueryUpDownTpList(QAsnQueryUpDownTpList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnQueryUpDownTp) e.nextElement());
        }
    }

    @SuppressWarnings("rawtypes")
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnQueryUpDownTp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // A fresh QAsnQueryUpDownTp per entry means returnTp starts null and is set only when
            // that entry carries it.
            QAsnQueryUpDownTp tmp = new QAsnQueryUpDownTp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @SuppressWarnings("rawtypes")
    public void print(PrintStream os, int indent) {
        // nonePrinted makes the comma go before every element but the first, so the last element
        // is never followed by one.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnQueryUpDownTp) e.nextElement()).print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
