/*
 * Holds an ordered list of QAsnModifyPwSwitchTnl requests and encodes it as a sequence-of.
 * Elements are written and read in list order through each element's own serialize and
 * deserialize. print lists the elements between braces, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwSwitchTnlList extends Vector implements FStruct {

    public QAsnModifyPwSwitchTnlList() {
    }

    /**
     * Copies references only: both lists hold the same element objects, so editing an element
     * through one list changes it in the other.
     */
    public QAsnModifyPwSwitchTnlList(QAsnModifyPwSwitchTnlList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnModifyPwSwitchTnl)e.nextElement());
        }
    }

    /**
     * Every element must be a QAsnModifyPwSwitchTnl, or the cast throws ClassCastException. An
     * empty list still opens and closes the sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnModifyPwSwitchTnl comp;

        Enumeration elms = elements();
        while ( elms.hasMoreElements() ){
            comp = (QAsnModifyPwSwitchTnl)elms.nextElement();
            comp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded elements after any already in the list. finishedBy is tested before each
     * element, and the loop stops once it reports the end of this sequence-of.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnModifyPwSwitchTnl tmp = new QAsnModifyPwSwitchTnl();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration comp = elements();
        while (comp.hasMoreElements()) {
            // A comma goes before every element except the first, and only the last element gets a
            // newline. An empty list therefore prints just the header line and the closing brace.
            if (! nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnModifyPwSwitchTnl)comp.nextElement()).print(os, indent + 2);
            if (! comp.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
