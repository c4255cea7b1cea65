/*
 * Keeps an ordered list of QAsnTPOamTestStatic records on a raw Vector and encodes them as a
 * SEQUENCE OF, one element after another. deserialize decodes records until the decoder reports
 * the end of the sequence. print shows the elements inside one brace block, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector is untyped, but serialize and print cast each element to QAsnTPOamTestStatic, so any
 * other element type makes them throw ClassCastException.
 */
public class QAsnTPOamTestStaticList extends java.util.Vector implements
        FStruct {

    /**
     * Constructor for QAsnTPOamTestStaticList.
     */
    public QAsnTPOamTestStaticList() {
    }

    /**
     * Constructor for QAsnTPOamTestStaticList.
     * 
     * @param arg
     *            QAsnTPOamTestStaticList
     */
    public QAsnTPOamTestStaticList(final QAsnTPOamTestStaticList arg) {
        // Copies references only: both lists hold the same record objects, so a change to a record
        // through one list shows in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTPOamTestStatic) ((QAsnTPOamTestStatic) e
                .nextElement()));

        }
    }

    /**
     * serialize.
     * 
     * @param enc
     *            Encoder
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Elements are written in Vector order. An empty list still writes an opened and closed
        // SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTPOamTestStatic) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize.
     * 
     * @param dec
     *            Decoder
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
        // records are appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPOamTestStatic tmp = new QAsnTPOamTestStatic();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            indent
     */
    public void print(final PrintStream os, final int indent) {
        int i;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // A comma goes before every element but the first, and a newline follows the last, so
            // the closing brace starts a new line. An empty list prints only the header line and
            // the brace.
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            ((QAsnTPOamTestStatic) e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }

        for (i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * dump.
     * 
     * @return String
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
