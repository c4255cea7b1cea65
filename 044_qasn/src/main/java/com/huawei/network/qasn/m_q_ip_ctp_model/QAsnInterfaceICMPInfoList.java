/*
 * Growable list of interface ICMP entries, encoded as a sequence-of. serialize writes each element
 * in index order between the open and finish calls. deserialize appends decoded entries until the
 * decoder reports the sequence finished, and print lists the entries separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceICMPInfoList extends Vector implements FStruct {

    public QAsnInterfaceICMPInfoList() {
    }


    /**
     * Adds the source's element objects themselves, so both lists share the same entries and a
     * change to one entry shows in both.
     */
    public QAsnInterfaceICMPInfoList(QAsnInterfaceICMPInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnInterfaceICMPInfo) e.nextElement());
        }
    } // copy constructor

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnInterfaceICMPInfo tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnInterfaceICMPInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // Decoded entries are appended after any entries already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnInterfaceICMPInfo tmp = new QAsnInterfaceICMPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent) {
        int ii;
        QAsnInterfaceICMPInfo tmp;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma line is written before every element except the first, and a bare newline
            // after the last. For two elements the output is: header, entry, comma, entry,
            // newline, closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
            tmp = (QAsnInterfaceICMPInfo) e.nextElement();
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
