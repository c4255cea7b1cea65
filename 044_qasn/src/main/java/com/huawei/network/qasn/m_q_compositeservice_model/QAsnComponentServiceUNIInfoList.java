/*
 * Holds an ordered list of QAsnComponentServiceUNIInfo records and maps it to and from an encoded
 * sequence-of, with a readable dump. serialize writes each element in Vector order between the
 * sequence-of header and finishedBy. deserialize appends decoded elements until the decoder
 * reports the sequence finished. print hands each element to its own print at a deeper indent.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceUNIInfoList extends Vector implements FStruct {

    public QAsnComponentServiceUNIInfoList() {
    }

    /**
     * Shallow copy: the same element objects are added, not copies, so changes to an element show
     * through both lists; a non-UNIInfo element in arg throws ClassCastException.
     */
    public QAsnComponentServiceUNIInfoList(QAsnComponentServiceUNIInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnComponentServiceUNIInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
// sequence of
        int seq_of_nr = enc.serializeSequenceOf();
// QAsnComponentServiceUNIInfo
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnComponentServiceUNIInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to the current contents without clearing them; an empty encoded sequence adds
     * nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
// sequence of
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
// QAsnComponentServiceUNIInfo
            QAsnComponentServiceUNIInfo tmp = new QAsnComponentServiceUNIInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by ',' plus a line end, and a line end follows the last one; an empty
     * list prints the header line and then the closing brace at indent.
     */
    public void print(PrintStream os,
            int indent) {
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
            ((QAsnComponentServiceUNIInfo) e.nextElement()).print(os, indent + 2);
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
