/*
 * Stores QAsnXCGroupInfo items in a Vector and encodes them as an ASN.1-style SEQUENCE OF.
 * serialize writes each element in index order between serializeSequenceOf and finishedBy.
 * deserialize reads elements until the decoder reports the container finished. print lists the
 * elements one per line with commas between them, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCGroupInfoList extends java.util.Vector implements FStruct {
    public QAsnXCGroupInfoList() {
    }

    /**
     * Copies references only: the new list holds the same QAsnXCGroupInfo objects as arg, so edits
     * to an element show through both lists. An element of another type fails the cast with
     * ClassCastException.
     */
    public QAsnXCGroupInfoList(QAsnXCGroupInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=elements(); e.hasMoreElements(); ) {
            com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo element = (com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo)e.nextElement();
            element.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is tested before each read, so an empty container leaves the list unchanged.
        // Each decoded element is a fresh QAsnXCGroupInfo appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo tmp = new com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements(); ) {
            // A comma precedes every element except the first, and a newline follows only the
            // last. With three elements at indent 2, each element starts after four spaces and the
            // closing brace after two.
            if (! none_printed) os.println(',');
            none_printed = false;

            int ii = 0;
            for (ii=0; ii<indent+2; ii++) os.print(' ');

            com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo element = (com.huawei.network.qasn.m_q_sdh_xc.QAsnXCGroupInfo)e.nextElement();
            element.print(os, indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        // An empty list prints just the header line followed by the indented '}'.
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps); ps.close();
        return baos.toString();
    }

}
