/*
 * An ordered list of QAsnCesDropPacketNum records, kept in a raw Vector and encoded as a
 * sequence-of. serialize writes the elements in order, deserialize appends each decoded record
 * until the sequence ends, and print shows one indented block per element.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCesDropPacketNumList extends Vector implements FStruct {
    public QAsnCesDropPacketNumList() {

    }

    /**
     * Copies references only, so both lists share the same element objects. An element of another
     * type makes the cast throw ClassCastException.
     */
    public QAsnCesDropPacketNumList(QAsnCesDropPacketNumList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCesDropPacketNum) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCesDropPacketNum) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // An empty sequence adds nothing. The list is not cleared first, so decoded records follow
        // any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCesDropPacketNum tmp = new QAsnCesDropPacketNum();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and a newline follows only the last one. An
     * empty list prints only the header line and the closing brace at the given indent.
     */
    public void print(PrintStream os, int indent) {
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
            ((QAsnCesDropPacketNum) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }


        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
