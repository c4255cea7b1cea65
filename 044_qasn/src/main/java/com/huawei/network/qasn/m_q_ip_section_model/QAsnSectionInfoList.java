/*
 * Keeps section records in a Vector and encodes them as a sequence-of, serializing each element in
 * list order. deserialize decodes elements until the decoder reports the sequence finished,
 * appending each one to the list. print lists every element at a deeper indent, separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_ip_section_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSectionInfoList extends Vector
        implements FStruct {
    public QAsnSectionInfoList() {
    }

    /**
     * Adds the same QAsnSectionInfo objects that arg holds rather than copies, so a change to an
     * element shows through both lists. An element of any other type throws ClassCastException.
     */
    public QAsnSectionInfoList(QAsnSectionInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnSectionInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSectionInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
        // elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSectionInfo tmp = new QAsnSectionInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

        return;
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            // A comma ends each element's line except the last, which gets a newline instead. With
            // no elements, only the header line and the closing brace print.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSectionInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

        return;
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
