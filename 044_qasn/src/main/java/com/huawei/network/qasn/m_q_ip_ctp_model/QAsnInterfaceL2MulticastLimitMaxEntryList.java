/*
 * Vector-backed list of max-entry settings, serialized as a sequence-of by encoding each element
 * in turn. On decode it appends a fresh entry for each element until the decoder reports the
 * sequence finished. print shows the elements separated by commas.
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

public class QAsnInterfaceL2MulticastLimitMaxEntryList extends Vector implements FStruct {

    public QAsnInterfaceL2MulticastLimitMaxEntryList() {
    }

    /**
     * The entries themselves are shared with the source list; only the list holding them is new.
     */
    public QAsnInterfaceL2MulticastLimitMaxEntryList(QAsnInterfaceL2MulticastLimitMaxEntryList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnInterfaceL2MulticastLimitMaxEntry) e.nextElement());
        }
    } // copy constructor

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnInterfaceL2MulticastLimitMaxEntry tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnInterfaceL2MulticastLimitMaxEntry) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An entry is created and decoded only after finishedBy returns false, so a sequence with
        // zero entries leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnInterfaceL2MulticastLimitMaxEntry tmp = new QAsnInterfaceL2MulticastLimitMaxEntry();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Three entries print as: header, then the entries separated by comma lines, a newline after
     * the third, and the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        QAsnInterfaceL2MulticastLimitMaxEntry tmp;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
            tmp = (QAsnInterfaceL2MulticastLimitMaxEntry) e.nextElement();
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * close flushes the buffer before conversion, so the returned String holds the complete
     * printed form.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    } // toString
}
