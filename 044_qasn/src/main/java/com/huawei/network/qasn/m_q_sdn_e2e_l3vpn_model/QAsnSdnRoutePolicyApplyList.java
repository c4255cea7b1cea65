/*
 * Keeps an ordered list of policy apply records in a Vector and encodes it as a sequence-of, each
 * element through its own serialize. Decoding creates a new record per element until the decoder
 * marks the end, and print lays the elements out between braces with commas between them.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRoutePolicyApplyList extends Vector implements FStruct {
    public QAsnSdnRoutePolicyApplyList() {
    }

    /**
     * Copy constructor for QAsnSdnRoutePolicyApplyList
     */
    public QAsnSdnRoutePolicyApplyList(QAsnSdnRoutePolicyApplyList o) {
        // Copies references only: the new list shares each record object with o. Every element of
        // o must be a QAsnSdnRoutePolicyApply, or the cast throws ClassCastException.
        Enumeration e = o.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnRoutePolicyApply) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to QAsnSdnRoutePolicyApply, so any other element type throws
        // ClassCastException before it is written.
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnRoutePolicyApply) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads until finishedBy signals the end of this sequence-of, so zero elements are
        // accepted; new records are appended after the existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnRoutePolicyApply tmp = new QAsnSdnRoutePolicyApply();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * For two elements at indent 0, the output is the header line, two spaces and the first
     * record, ',' and a newline, two spaces and the second record, a newline, then '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnRoutePolicyApply) e.nextElement()).print(os, indent + 2);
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
        PrintStream pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
