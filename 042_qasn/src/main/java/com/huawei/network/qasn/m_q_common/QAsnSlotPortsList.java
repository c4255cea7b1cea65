/*
 * Holds an ordered list of QAsnSlotPorts in a raw Vector and writes, reads and prints it as one
 * sequence-of. Each element is passed, in list order, to that class's own methods.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements must be QAsnSlotPorts; any other type makes serialize or print throw
 * ClassCastException.
 */
public class QAsnSlotPortsList extends Vector implements FStruct {
    public QAsnSlotPortsList() {
    }

    /**
     * The new Vector shares element objects with other, so editing an entry's slotID or port list
     * through one list is seen through the other.
     */
    public QAsnSlotPortsList(QAsnSlotPortsList other) {
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnSlotPorts) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        // The handle from serializeSequenceOf must be passed to finishedBy once all elements are
        // written.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSlotPorts) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        // Each loop builds a fresh QAsnSlotPorts, so decoded entries never share a port list. They
        // are appended to any entries already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSlotPorts tmp = new QAsnSlotPorts();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Each element prints at indent + 2, separated from the next by a comma and a newline. An
     * empty list gives only the header line and a closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnSlotPorts) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++) {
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
        return baos.toString();
    }
}
