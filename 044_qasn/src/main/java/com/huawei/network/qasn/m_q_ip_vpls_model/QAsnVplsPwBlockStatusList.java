/*
 * Keeps an ordered, growable list of QAsnVplsPwBlockStatus records and encodes it as a
 * sequence-of, writing the elements one after another in list order. deserialize rebuilds elements
 * until the decoder reports the sequence finished, and print lays them out one per line inside
 * braces.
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

public class QAsnVplsPwBlockStatusList extends Vector implements FStruct {
    public QAsnVplsPwBlockStatusList() {
    }
    public QAsnVplsPwBlockStatusList(QAsnVplsPwBlockStatusList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnVplsPwBlockStatus)(QAsnVplsPwBlockStatus)e.nextElement());
        }
    }
    /**
     * Every element must be a QAsnVplsPwBlockStatus, or the cast throws ClassCastException; an
     * empty list still opens and finishes the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration      e   = elements();
        while (e.hasMoreElements()) {
            ((QAsnVplsPwBlockStatus)(QAsnVplsPwBlockStatus)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing;
        // decoded elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsPwBlockStatus tmp = new QAsnVplsPwBlockStatus();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * Elements are separated by a comma and newline, and only the last is followed by a bare
     * newline. With two elements at indent 0 the output is the header line, two spaces, the first
     * element, a comma and newline, two spaces, the second element, a newline, then "}". An empty
     * list prints the header line followed directly by the closing brace.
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
            ((QAsnVplsPwBlockStatus)(QAsnVplsPwBlockStatus)e.nextElement()).print(os, indent_two);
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
