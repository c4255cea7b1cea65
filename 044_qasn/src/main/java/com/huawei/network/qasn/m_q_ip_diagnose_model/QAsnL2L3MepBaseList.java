/*
 * Keeps an ordered list of QAsnL2L3MepBase elements on a raw Vector and encodes them as one
 * sequence-of, written element by element. Deserialization appends decoded elements to whatever
 * the list already holds until the decoder reports the end of the sequence-of. print renders the
 * elements as a brace-enclosed, comma-separated block, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Because the Vector is raw, any object can be added, but the copy constructor, serialize and
 * print cast each element to QAsnL2L3MepBase and throw ClassCastException on anything else.
 */
public class QAsnL2L3MepBaseList extends Vector implements FStruct {

    /**
     * Construct QAsnL2L3MepBaseList with default values
     */
    public QAsnL2L3MepBaseList() {
    }

    /**
     * Copy constructor; the elements are shared with the source list
     */
    public QAsnL2L3MepBaseList(QAsnL2L3MepBaseList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnL2L3MepBase) e.nextElement());
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc)
            throws FStruException {
        // Elements are written in Vector order. An empty list still opens and closes a
        // sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnL2L3MepBase qAsnL2L3MepBase = null;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            qAsnL2L3MepBase = (QAsnL2L3MepBase) e.nextElement();
            qAsnL2L3MepBase.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is the loop test: each pass decodes one fresh element until finishedBy
        // reports that the sequence-of is consumed, so an empty encoded list adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnL2L3MepBase tmp = new QAsnL2L3MepBase();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before every element except the first, and a newline follows
        // the last element. With two elements, the output is the header, then two indented element
        // blocks joined by a comma, then the brace. An empty list prints only the header line and
        // the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnL2L3MepBase qAsnL2L3MepBase = null;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            qAsnL2L3MepBase = (QAsnL2L3MepBase) e.nextElement();
            qAsnL2L3MepBase.print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Retrieves a <code>String</code> showing the contents of the structure
     * @return String
     */
    public String toString() {
        // print writes into memory, close flushes the stream, and the bytes are then read back in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
