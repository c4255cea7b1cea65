/*
 * Keeps an ordered list of QAsnDevGroupInfo entries and encodes it as one sequence-of, with each
 * entry encoded in turn. Decoding reads entries until the decoder reports the end of the
 * sequence-of and appends each one. print and toString give an indented dump with one entry per
 * line and commas between entries.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector, so any object can be added, but serialize, print and the copy
 * constructor cast every element to QAsnDevGroupInfo, and any other type causes a
 * ClassCastException.
 */
public class QAsnDevGroupInfoList extends Vector implements FStruct {
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnDevGroupInfoList() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnDevGroupInfoList(QAsnDevGroupInfoList arg) {
        Enumeration e = arg. elements();
        while (e.hasMoreElements()) {
            // Adds the same element objects, so the copy and the source share their entries, and
            // an edit to one entry shows in both lists.
            addElement((QAsnDevGroupInfo) e. nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e. hasMoreElements())
        ((QAsnDevGroupInfo) e. nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        // finishedBy serves as the loop test here, so an empty sequence-of adds nothing; entries
        // are appended to whatever the list already holds rather than replacing it.
        for (seq_of_nr = dec.deserializeSequenceOf();
             !dec.finishedBy(seq_of_nr);) {
            QAsnDevGroupInfo tmp = new QAsnDevGroupInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os. println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e. hasMoreElements()) {
            // A comma goes before every entry but the first, and a newline after the last; an
            // empty list prints only the header line and the closing brace at the caller's indent.
            if (! nonePrinted)
                os. println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os. print(' ');
            ((QAsnDevGroupInfo) e. nextElement()).print(os, indent + 2);
            if (! e.hasMoreElements())
                os. println();
        }
        for (int ii = 0; ii < indent; ii++)
            os. print(' ');
        os. print('}');
    }

    public void print(PrintStream os) { print(os, 0); }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this. print(ps);
        ps. close();
        return baos. toString();
    }
}
