/*
 * Holds an ordered list of QAsnVpnTarget elements that is encoded as one SEQUENCE OF, decoded back
 * into the same list, and printed as an indented block. serialize and deserialize open a sequence,
 * handle each element in list order through the element's own methods, and then close the sequence
 * with the number that the open call returned. print writes the elements between braces, and
 * toString captures print's output as a String.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnTargetList extends Vector implements FStruct {

    public QAsnVpnTargetList() {
        super();
    }

    /**
     * Copies references only, so the new list holds the same element objects as arg and a change
     * made through one list shows in the other. Every element of arg must be a QAsnVpnTarget or
     * the cast throws.
     */
    public QAsnVpnTargetList(QAsnVpnTargetList arg) {
        super();
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnVpnTarget) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnVpnTarget) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended, so decoding into a non-empty list keeps the old elements in
     * front. An empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnVpnTarget tmp = new QAsnVpnTarget();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two elements at indent 0, the output is the header line, two spaces and the first
     * element, a comma and a newline, two spaces and the second element, a newline, and then the
     * closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(ii=0;ii<indent+2;ii++)
                os.print(' ');
            ((QAsnVpnTarget) e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
