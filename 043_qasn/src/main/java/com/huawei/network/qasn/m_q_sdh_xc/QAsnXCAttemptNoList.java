/*
 * Stores QAsnXCAttemptNo items in a Vector and encodes them as an ASN.1-style SEQUENCE OF.
 * serialize opens the container, writes each element in index order and closes it with finishedBy.
 * deserialize keeps reading elements until the decoder reports the container finished. print lists
 * the elements one per line with commas between them, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCAttemptNoList extends java.util.Vector implements FStruct {
    public QAsnXCAttemptNoList() {
    }

    /**
     * Copies references only: the new list holds the same QAsnXCAttemptNo objects as arg, so a
     * change to an element through either list shows in both. An element of any other type fails
     * the cast with ClassCastException.
     */
    public QAsnXCAttemptNoList(QAsnXCAttemptNoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=elements(); e.hasMoreElements(); ) {
            com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo element = (com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo)e.nextElement();
            element.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements are appended after any already in the vector.
        while (!dec.finishedBy(seq_of_nr)) {
            com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo tmp = new com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements(); ) {
            // A comma goes before every element but the first, and a newline only after the last.
            // For two elements at indent 0 the output is the header line, two spaces, element one,
            // a comma and newline, two spaces, element two, a newline, then '}'.
            if (! none_printed) os.println(',');
            none_printed = false;

            int ii = 0;
            for (ii=0; ii<indent+2; ii++) os.print(' ');

            com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo element = (com.huawei.network.qasn.m_q_sdh_xc.QAsnXCAttemptNo)e.nextElement();
            element.print(os, indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        // For an empty list only the header line and the closing brace at indent are printed.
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
