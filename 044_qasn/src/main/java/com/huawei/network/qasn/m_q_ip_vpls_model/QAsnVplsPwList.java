/*
 * Keeps an ordered, growable list of QAsnVplsPw elements and encodes it as a sequence-of, writing
 * the elements in list order. deserialize appends one freshly decoded element per entry until the
 * decoder reports the sequence finished, and print shows the elements one per line inside braces.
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

public class QAsnVplsPwList extends Vector implements FStruct {
    public QAsnVplsPwList() {
    }
    public QAsnVplsPwList(QAsnVplsPwList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnVplsPw)(QAsnVplsPw)e.nextElement());
        }
    }
    /**
     * Every element must be a QAsnVplsPw, or the cast throws ClassCastException; an empty list
     * still opens and finishes the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration      e   = elements();
        while (e.hasMoreElements()) {
            ((QAsnVplsPw)(QAsnVplsPw)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing;
        // decoded elements follow any the list already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsPw tmp = new QAsnVplsPw();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * Elements are separated by a comma and newline, and only the last ends with a bare newline.
     * For one element at indent 2 the output is the header line, four spaces, the element printed
     * with indent 4, a newline, two spaces and "}".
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
            ((QAsnVplsPw)(QAsnVplsPw)e.nextElement()).print(os, indent_two);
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
