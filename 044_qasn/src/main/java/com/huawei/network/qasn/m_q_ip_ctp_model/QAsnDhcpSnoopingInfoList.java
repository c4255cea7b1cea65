/*
 * Wraps a Vector of QAsnDhcpSnoopingInfo entries so the list can be written and read as one
 * SEQUENCE OF. serialize passes each element, in index order, to that element's serialize.
 * deserialize constructs a default entry for every item and lets it decode itself, stopping when
 * finishedBy reports the end. print writes the entries as indented text, and toString captures
 * that text.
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
 * List of DHCP snooping information entries.
 */
public class QAsnDhcpSnoopingInfoList extends Vector implements FStruct {

    public QAsnDhcpSnoopingInfoList() {
    }

    /**
     * clone constructor; the elements are shared, not copied
     */
    public QAsnDhcpSnoopingInfoList(QAsnDhcpSnoopingInfoList x) {
        // Shares the element objects with x rather than copying them.
        for (Enumeration e = x.elements(); e.hasMoreElements(); ) {
            QAsnDhcpSnoopingInfo tmp = (QAsnDhcpSnoopingInfo) e.nextElement();
            this.addElement(tmp);
        }
    }

    /**
     * Elements are cast on the way out, so an element that is not a QAsnDhcpSnoopingInfo throws
     * ClassCastException partway through encoding.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            QAsnDhcpSnoopingInfo tmp = (QAsnDhcpSnoopingInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)  throws FStruException  {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass checks for the end first, so a sequence with zero items is handled; results
        // are appended to any existing content.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDhcpSnoopingInfo tmp = new QAsnDhcpSnoopingInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Entries are separated by ",", and the last one is followed by a newline; each entry starts
     * after indent + 2 spaces.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnDhcpSnoopingInfo) e.nextElement()).print(os, indent + 2);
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
