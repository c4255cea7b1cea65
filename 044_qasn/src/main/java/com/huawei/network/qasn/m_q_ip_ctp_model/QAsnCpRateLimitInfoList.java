/*
 * Holds an ordered list of QAsnCpRateLimitInfo entries on top of a raw Vector and encodes it as a
 * SEQUENCE OF. serialize hands each element, in index order, to that element's own serialize.
 * deserialize creates a fresh entry for each encoded item until the decoder reports the end of the
 * sequence. print lists the entries as indented text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements are cast to QAsnCpRateLimitInfo when encoded or printed, so an element of any other
 * type causes ClassCastException there.
 */
public class QAsnCpRateLimitInfoList extends Vector implements FStruct {

    public QAsnCpRateLimitInfoList() {
    }

    /**
     * clone constructor; the elements are shared, not copied
     */
    public QAsnCpRateLimitInfoList(QAsnCpRateLimitInfoList x) {
        // Shallow copy: the new list holds the same entry objects as x.
        for (Enumeration e = x.elements(); e.hasMoreElements(); ) {
            QAsnCpRateLimitInfo tmp = (QAsnCpRateLimitInfo) e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            QAsnCpRateLimitInfo tmp = (QAsnCpRateLimitInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)  throws FStruException  {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each item, so an empty encoded sequence adds nothing; new
        // entries go after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCpRateLimitInfo tmp = new QAsnCpRateLimitInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // The flag puts a comma and newline between entries and a plain newline after the last.
        // With two entries the output is the header, entry one followed by ",", entry two followed
        // by a newline, then "}". An empty list prints the header line followed directly by "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnCpRateLimitInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
