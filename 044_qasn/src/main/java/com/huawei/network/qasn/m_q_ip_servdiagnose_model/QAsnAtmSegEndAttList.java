/*
 * Keeps an ordered list of QAsnAtmSegEndAtt records and encodes it as a SEQUENCE OF and back, with
 * each element handling its own serialize, deserialize and print. The raw Vector base accepts any
 * object, but every method here casts elements to QAsnAtmSegEndAtt and throws ClassCastException
 * on other types.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmSegEndAttList extends Vector implements FStruct {

    // CONSTRUCTOR
    public QAsnAtmSegEndAttList() {
    }


    public QAsnAtmSegEndAttList(QAsnAtmSegEndAttList arg) {

        // elements are shared with the source list, not copied
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnAtmSegEndAtt) e.nextElement());

    }

    // CONSTRUCTOR

    // FStruct methods
    public void serialize(final Encoder enc) throws FStruException {

        // Elements are written in list order; an empty list still produces an opened and closed
        // SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnAtmSegEndAtt iter;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            iter = (QAsnAtmSegEndAtt) e.nextElement();
            iter.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    } // end serialize


    public void deserialize(final Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes records until finishedBy signals the end of this SEQUENCE OF. The list is not
        // cleared first, so new records are appended to any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmSegEndAtt tmp = new QAsnAtmSegEndAtt();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    } // end deserialize


    public void print(java.io.PrintStream os, int indent) {

        int ii;
        QAsnAtmSegEndAtt i;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every element after the first is preceded by a comma and newline, and only the last
            // one is followed by a newline. An empty list prints only the header and the brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            i = (QAsnAtmSegEndAtt) e.nextElement();
            i.print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print output at indent 0 and decodes it with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // FStruct methods

} // end class QAsnAtmSegEndAttList
