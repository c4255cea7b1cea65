/*
 * Keeps an ordered list of brief test data rows on a raw Vector and encodes the list as a SEQUENCE
 * OF, with each row written and read by its own serialize and deserialize. Every loop casts
 * entries to QAsnSmartTestBriefData, so the list must hold only that type. print and toString give
 * an indented text form.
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

public class QAsnSmartTestBriefDataList extends Vector implements FStruct {

    public QAsnSmartTestBriefDataList() {
    }

    /**
     * Shallow copy: the new list holds the same row objects as arg, so a change to a row through
     * one list is seen through the other.
     */
    public QAsnSmartTestBriefDataList(QAsnSmartTestBriefDataList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this
                    .addElement((QAsnSmartTestBriefData) e.nextElement());

    }

    public void serialize(Encoder enc) throws FStruException {
        /* serialize SEQUENCE OF tag --*/
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnSmartTestBriefData) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to the current contents rather than replacing them. finishedBy is checked before
     * each row and ends the loop at the marker from deserializeSequenceOf, so an empty SEQUENCE OF
     * adds no rows.
     */
    public void deserialize(Decoder dec) throws FStruException {
        /* deserialize SEQUENCE OF tag --*/
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSmartTestBriefData tmp = new QAsnSmartTestBriefData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * For three rows this prints the header, each row on its own line at indent + 2 with commas
     * after the first two, a newline after the third, then the brace at indent. An empty list
     * prints only the header line and the brace.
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
            ((QAsnSmartTestBriefData) e.nextElement()).print(os, indent + 2);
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
