/*
 * A Vector of QAsnVplsPwkeyAndOperType that encodes as a sequence-of, writing each element in
 * Vector order. Decoding keeps reading elements until the decoder reports the sequence-of
 * finished. Every element is cast on serialize and print, so any other object placed in this raw
 * Vector causes a ClassCastException there. print lays the elements out one per indented line
 * inside braces.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwkeyAndOperTypeList
        extends Vector
        implements FStruct {

    public QAsnVplsPwkeyAndOperTypeList() {
    }

    public QAsnVplsPwkeyAndOperTypeList(QAsnVplsPwkeyAndOperTypeList arg) {
        // The elements of arg are added themselves, not copied, so a change made to an element is
        // visible through both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                    (QAsnVplsPwkeyAndOperType) ((QAsnVplsPwkeyAndOperType) (e.nextElement())));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
	    ((QAsnVplsPwkeyAndOperType)(e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is the loop test, so an encoded empty list creates no elements. New
        // elements are appended after any entries the list already holds, so those entries are
        // kept.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsPwkeyAndOperType tmp = new QAsnVplsPwkeyAndOperType();
	    tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma that ends the previous element is printed at the start of the next pass,
            // so no comma follows the last element.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
                int ii = 0;
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
	    ((QAsnVplsPwkeyAndOperType)(e.nextElement())).print(os, indent + 2);
            // Only the last element is followed by a newline before the closing brace. An empty
            // list prints just the header line and the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
            int ii = 0;
        for (ii=0; ii < indent; ii++) {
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
