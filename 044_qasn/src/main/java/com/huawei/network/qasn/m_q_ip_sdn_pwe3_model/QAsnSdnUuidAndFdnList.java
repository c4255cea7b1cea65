/*
 * Keeps an ordered list of QAsnSdnUuidAndFdn entries in a raw Vector and encodes it as a
 * sequence-of, with one nested sequence per element in list order. Decoding appends to whatever
 * the list already holds, and print wraps each element's own print in one braced block.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnUuidAndFdnList extends Vector implements FStruct {

    public QAsnSdnUuidAndFdnList() {
    }

    /**
     * Adds the same element objects arg holds rather than copies, so a change to an element shows
     * in both lists. An element that is not a QAsnSdnUuidAndFdn throws ClassCastException.
     */
    public QAsnSdnUuidAndFdnList(QAsnSdnUuidAndFdnList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnSdnUuidAndFdn) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            QAsnSdnUuidAndFdn arg = (QAsnSdnUuidAndFdn) e.nextElement();
            arg.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy acts as the end test: elements are read until it reports the sequence-of
        // complete, so an empty encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnUuidAndFdn tmp = new QAsnSdnUuidAndFdn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma and newline come before each element after the first, and a bare newline
            // after the last. An empty list prints only the header line and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            QAsnSdnUuidAndFdn arg = (QAsnSdnUuidAndFdn) e.nextElement();
            arg.print(os, indent + 2);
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());

    }

}
