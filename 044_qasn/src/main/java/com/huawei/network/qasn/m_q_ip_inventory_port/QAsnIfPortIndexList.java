/*
 * Holds QAsnIfPortIndex entries in a raw Vector and encodes them as a sequence-of in list order,
 * with each entry writing its own optional-field tags. Decoding creates a new entry for each
 * element until finishedBy reports the end, and appends it after any entries already in the list.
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

public class QAsnIfPortIndexList extends Vector implements FStruct {

    /** copy constructor; the elements are shared with the source list */
    public QAsnIfPortIndexList(QAsnIfPortIndexList arg) {
        for (Enumeration e=arg.elements(); e.hasMoreElements();) {
            // A foreign element type in the source list fails here with ClassCastException,
            // because the raw Vector does not check element types.
            addElement((QAsnIfPortIndex)e.nextElement());
        }
    }

    public QAsnIfPortIndexList() {

    }
    /* Global Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements(); e.hasMoreElements();) {
            ((QAsnIfPortIndex)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /* Global Deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop test is finishedBy itself, so when it reports the end at once, no entry is
        // created.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIfPortIndex tmp = new QAsnIfPortIndex();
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
            if (!none_printed) os.println(',');
            none_printed = false;
            for (ii=0;ii<ind+2;++ii) os.print(' ');
            ((QAsnIfPortIndex)e.nextElement()).print(os,ind+2);
            // Only the last entry gets a newline, so the closing brace starts on its own line, and
            // the commas go between entries.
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
