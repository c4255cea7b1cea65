/*
 * Keeps an ordered list of QAsnAtmUniRes in a raw Vector and encodes it as a sequence-of.
 * serialize opens the sequence-of, lets each element write itself in list order, and closes it.
 * deserialize creates, decodes and appends elements until finishedBy reports the end. print wraps
 * the elements' own printouts in braces, with commas between them. An element that is not a
 * QAsnAtmUniRes makes serialize, print and the copy constructor throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * : QAsnAtmUniResList
  */
public class QAsnAtmUniResList extends Vector implements FStruct {

    public QAsnAtmUniResList() {

    }

    /**
      * Copies the element references of the given list (elements are shared, not cloned).
      *
      * @param arg list to copy
      */
    public QAsnAtmUniResList(QAsnAtmUniResList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAtmUniRes)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnAtmUniRes)e.nextElement()).serialize(enc);
        }
        // Closing with the handle from serializeSequenceOf ends this sequence-of. An empty list
        // still writes an opened and closed sequence-of.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy serves as the loop test, and each pass decodes one element. New elements
        // are appended after any existing ones, so decoding into a non-empty list keeps the old
        // entries in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmUniRes tmp = new QAsnAtmUniRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two elements and indent 0, the output is the header line, two spaces and the first
     * element, a comma and line break, two spaces and the second element, a line break, and
     * finally the closing brace. An empty list prints only the header line and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAtmUniRes)e.nextElement()).print(os, indent + 2);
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

    /**
      * toString
      *
      * @return String
      */
    @Override
    public String toString() {
        // Closing the stream flushes the printed text into the buffer before it is converted with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
