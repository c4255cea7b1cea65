/*
 * Keeps an ordered, growable list of QAsnVplsPwDebugInfo records and encodes it as a sequence-of,
 * writing each element in list order. Decoding creates a fresh element for each entry until the
 * decoder reports the sequence finished, and print writes the elements one per line inside braces.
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

public class QAsnVplsPwDebugInfoList extends Vector implements FStruct {
    public QAsnVplsPwDebugInfoList() {
    }
    public QAsnVplsPwDebugInfoList(QAsnVplsPwDebugInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnVplsPwDebugInfo)(QAsnVplsPwDebugInfo)e.nextElement());
        }
    }
    /**
     * Elements are written in Vector order, which is the order deserialize restores; any element
     * that is not a QAsnVplsPwDebugInfo makes the cast throw ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration      e   = elements();
        while (e.hasMoreElements()) {
            ((QAsnVplsPwDebugInfo)(QAsnVplsPwDebugInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The finish check runs before each element, so an empty encoded sequence adds nothing;
        // new elements are appended after existing contents rather than replacing them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsPwDebugInfo tmp = new QAsnVplsPwDebugInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * Consecutive elements are separated by a comma and newline, and only the last element ends
     * with a bare newline; an empty list prints the header line and then the closing brace,
     * indented by indent spaces.
     */
    public void print(PrintStream os, int indent) {
        int ii, indent_two = indent+2;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration      e   = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for(ii=0; ii<indent_two; ii++) os.print(' ');
            ((QAsnVplsPwDebugInfo)(QAsnVplsPwDebugInfo)e.nextElement()).print(os, indent_two);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos   = new ByteArrayOutputStream();
        PrintStream ps  = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
