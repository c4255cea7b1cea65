/*
 * Keeps QAsnOXCPowerModel entries in a Vector and passes them through the FStruct encoder and
 * decoder as a sequence-of. serialize emits each entry in order inside one opened and closed
 * sequence. deserialize keeps decoding new entries until finishedBy reports the end for the
 * sequence number it started with. print and toString render the entries in braces,
 * comma-separated and indented two past the enclosing level.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOXCPowerModelList extends java.util.Vector implements FStruct {
    public QAsnOXCPowerModelList() {}

    /**
     * Only the references are added, so both lists point at the same QAsnOXCPowerModel objects.
     */
    public QAsnOXCPowerModelList(QAsnOXCPowerModelList arg) {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnOXCPowerModel) ((QAsnOXCPowerModel)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOXCPowerModel)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends only when the decoder says the sequence is finished. An empty encoded
        // sequence adds nothing, and existing contents are kept ahead of new entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOXCPowerModel tmp = new QAsnOXCPowerModel();
            tmp.deserialize(dec);
            
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For three entries, commas follow the first and second, and a newline follows the third
        // before the indented closing brace.
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnOXCPowerModel)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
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
