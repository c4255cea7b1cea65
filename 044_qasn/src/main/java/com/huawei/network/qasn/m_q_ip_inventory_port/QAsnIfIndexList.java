/*
 * Holds QAsnIfIndex entries in a raw Vector and encodes them as a sequence-of, one element after
 * another in list order. deserialize appends the decoded entries to whatever the list already
 * holds, so decoding into a non-empty list keeps the old entries in front.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfIndexList extends Vector implements FStruct {

    /** copy constructor; the elements are shared with the source list */
    public QAsnIfIndexList(QAsnIfIndexList arg) {
        for (Enumeration e=arg.elements(); e.hasMoreElements();) {
            // The cast throws ClassCastException if the source holds anything other than
            // QAsnIfIndex, because the raw Vector does not check element types.
            addElement((QAsnIfIndex)e.nextElement());
        }
    }

    public QAsnIfIndexList() {

    }
    /* Global Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements(); e.hasMoreElements();) {
            ((QAsnIfIndex)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /* Global Deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here. When it reports the end of the sequence-of at once, no
        // entry is created.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIfIndex tmp = new QAsnIfIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /* Global Print Method */
    public void print(PrintStream os, int ind) {
        int ii;
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements();) {
            // A comma is written before every entry except the first, and a newline after the
            // last. For an empty list only the header and the closing brace are printed.
            if (!none_printed) os.println(',');
            none_printed = false;
            for (ii=0;ii<ind+2;++ii) os.print(' ');
            ((QAsnIfIndex)e.nextElement()).print(os,ind+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii=0;ii<ind;++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
