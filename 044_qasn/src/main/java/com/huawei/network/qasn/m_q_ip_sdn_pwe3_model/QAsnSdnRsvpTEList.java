/*
 * Holds an ordered list of QAsnSdnRsvpTE elements and converts it to and from an FStruct encoding
 * as a SEQUENCE OF. serialize opens the sequence with the encoder and gets back a number. It then
 * has each element write itself in list order, and it closes the sequence with that same number.
 * deserialize reads elements until the decoder reports that numbered sequence finished. print
 * writes a bracketed, indented text form in which each element prints itself two columns deeper.
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRsvpTEList extends Vector implements FStruct {

    /* Default-constructor */
    public QAsnSdnRsvpTEList() {
    }


    /* Copy-constructor */
    public QAsnSdnRsvpTEList(QAsnSdnRsvpTEList arg) {
        // Elements are added by reference and are not copied, so the new list and arg share the
        // same QAsnSdnRsvpTE objects. Any element of another type in arg throws ClassCastException
        // here.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSdnRsvpTE) ((QAsnSdnRsvpTE) e.nextElement()));
        }
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnRsvpTE) ((QAsnSdnRsvpTE) e.nextElement()))
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence adds nothing. Decoded elements are appended after any that the
        // list already holds, so deserializing into a non-empty list keeps the old entries in
        // front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnRsvpTE tmp = new QAsnSdnRsvpTE();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /* print */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnRsvpTE) ((QAsnSdnRsvpTE) e.nextElement()))
                    .print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii1;
        for (ii1 = 0; ii1 < indent; ii1++) {
            os.print(' ');
        }
        os.print('}');
    }


    /* print */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /* toString */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
