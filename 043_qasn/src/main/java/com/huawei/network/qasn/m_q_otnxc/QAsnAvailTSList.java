/*
 * A growable list of QAsnAvailTS records that encodes as a sequence-of, serializing each element
 * in list order between serializeSequenceOf and finishedBy. deserialize keeps creating and
 * appending elements until the decoder reports the sequence-of finished, so decoding into a
 * non-empty list appends to it rather than replacing it. print shows the elements as an indented,
 * comma-separated block.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnAvailTSList  extends java.util.Vector implements FStruct {


    /** Class constructor for QAsnAvailTSList
     */
    public QAsnAvailTSList() {
        super();
    }

    /**
     * Copies element references only: both lists then share the same QAsnAvailTS objects, so a
     * change to one element shows in both.
     */
    public QAsnAvailTSList(QAsnAvailTSList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAvailTS)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Each element is cast to QAsnAvailTS, so any other object added through the raw Vector
        // API throws ClassCastException here.
        while (e.hasMoreElements()) {
            ((QAsnAvailTS)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


        public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy is the loop test. An empty sequence-of adds nothing, and each pass
            // decodes exactly one element.
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnAvailTS tmp = new QAsnAvailTS();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }

    /**
     * With indent 0 and two elements the output is "{ -- SEQUENCE OF --", then "  <first>," and "
     * <second>" on their own lines, then "}". An empty list prints only the header line and the
     * brace.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
                    ((QAsnAvailTS)e.nextElement()).print(os, indent + 2);
            // A bare newline is printed only after the last element; each earlier line is ended by
            // the comma at the start of the next pass.
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
