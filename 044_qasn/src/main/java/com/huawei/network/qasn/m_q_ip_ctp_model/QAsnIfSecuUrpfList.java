/*
 * Keeps a list of QAsnIfSecuUrpf records. It encodes them as a SEQUENCE OF in list order, and
 * decodes by creating, filling and appending a new record for each element until the decoder marks
 * the end. print nests each record at indentLevel + 2 and puts a comma line between records, with
 * a plain newline only after the last one.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfSecuUrpfList extends Vector implements FStruct {
    public QAsnIfSecuUrpfList() {
    }

    /**
     * Copies references, not records, so a change to a record made through one list is seen
     * through the other.
     */
    public QAsnIfSecuUrpfList(QAsnIfSecuUrpfList that) {
        Enumeration e = that.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnIfSecuUrpf) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIfSecuUrpf) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        // Each pass needs a fresh QAsnIfSecuUrpf because deserialize fills fields in place;
        // reusing one object would make every appended entry the same record.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnIfSecuUrpf el = new QAsnIfSecuUrpf();
            el.deserialize(dec);
            addElement(el);
        }
    }

    public void print(PrintStream os, int indentLevel) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int i = 0; i < indentLevel + 2; i++) {
                os.print(' ');
            }
            ((QAsnIfSecuUrpf) e.nextElement()).print(os, indentLevel + 2);
            // The newline comes only after the last element, so the closing brace starts on its
            // own line while earlier elements end with ",".
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i2 = 0; i2 < indentLevel; i2++) {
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
