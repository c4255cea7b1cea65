/*
 * An ordered list of QAsnCesDropPacketDiagLimit records, kept in a raw Vector and encoded as a
 * sequence-of. serialize writes each element in list order. deserialize appends decoded elements
 * until the decoder reports the end of the sequence.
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

public class QAsnCesDropPacketDiagLimitList extends Vector implements FStruct {
    public QAsnCesDropPacketDiagLimitList() {

    }

    /**
     * Copies references only: the new list holds the same element objects as arg, so changing an
     * element through one list changes it in the other. An element of any other type makes the
     * cast throw ClassCastException.
     */
    public QAsnCesDropPacketDiagLimitList(QAsnCesDropPacketDiagLimitList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCesDropPacketDiagLimit) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCesDropPacketDiagLimit) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Loops until finishedBy reports the sequence is used up, so an empty sequence adds
        // nothing. Existing elements are not cleared, so decoded records are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCesDropPacketDiagLimit tmp = new QAsnCesDropPacketDiagLimit();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and a newline follows only the last one. For
     * two elements the output is the header, the first element, ",", the second element, a
     * newline, then the closing brace. An empty list prints only the header line and the brace.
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
            ((QAsnCesDropPacketDiagLimit) e.nextElement()).print(os, indent + 2);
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
