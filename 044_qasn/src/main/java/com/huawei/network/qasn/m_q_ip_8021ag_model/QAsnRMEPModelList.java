/*
 * Keeps an ordered list of RMEP model records on a raw Vector and encodes the list as a SEQUENCE
 * OF, with each element written and read by its own serialize and deserialize. The loops cast
 * every element to QAsnRMEPModel, so each entry must be of that type.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRMEPModelList extends Vector implements FStruct {

    public QAsnRMEPModelList() {
    }

    /**
     * Shallow copy: elements are added by reference, so a change made to a record through either
     * list is seen through both.
     */
    public QAsnRMEPModelList(QAsnRMEPModelList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnRMEPModel) e.nextElement());

    }

    public void serialize(Encoder enc) throws FStruException {
        /* serialize SEQUENCE OF tag --*/
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnRMEPModel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds. finishedBy is checked before each element and
     * stops the loop at the marker from deserializeSequenceOf, so an empty SEQUENCE OF adds
     * nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        /* deserialize SEQUENCE OF tag --*/
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRMEPModel tmp = new QAsnRMEPModel();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * For two elements this prints the header line, the first element indented with a trailing
     * comma, the second followed by a newline, then the brace at indent. An empty list prints only
     * the header line and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnRMEPModel) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
