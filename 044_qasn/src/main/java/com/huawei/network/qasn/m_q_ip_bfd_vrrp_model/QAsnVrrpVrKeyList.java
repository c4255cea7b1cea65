/*
 * A Vector of QAsnVrrpVrKey objects, encoded as a SEQUENCE OF. serialize opens the list, writes
 * each element in Vector order and closes it. deserialize keeps decoding new elements until the
 * decoder reports the list finished. The Vector is raw, so any element that is not a QAsnVrrpVrKey
 * makes the casts in serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrKeyList extends Vector implements FStruct {

    public QAsnVrrpVrKeyList() {
    }

    /** Copy constructor; the elements are shared, not copied.
     */
    public QAsnVrrpVrKeyList(QAsnVrrpVrKeyList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnVrrpVrKey)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnVrrpVrKey tmp;
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            tmp = (QAsnVrrpVrKey)e.nextElement();
            tmp.serialize(enc);
        }
        // Passing seq_of_nr closes this list; an empty Vector produces an opened and closed list
        // with no elements.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing.
        // Decoded elements are appended after any the Vector already holds, because nothing clears
        // it first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVrrpVrKey tmp = new QAsnVrrpVrKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, int indent) {
        // nonePrinted places ",\n" between elements but not after the last one, which gets a plain
        // newline instead; for two elements the output is the header line, "  {...},", "  {...}",
        // then "}". An empty list prints only the header line and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnVrrpVrKey	tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            tmp = (QAsnVrrpVrKey)e.nextElement();
            tmp.print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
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
