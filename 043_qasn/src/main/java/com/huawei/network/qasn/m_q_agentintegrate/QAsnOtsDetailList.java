/*
 * Holds a SEQUENCE OF whose elements are QAsnSitePortDetailList objects, stored in a raw Vector.
 * Encoding writes each element in Vector order between the sequence-of start and finishedBy, and
 * decoding creates a new element per entry until the decoder signals the end. print and toString
 * produce a comma-separated, indented listing of the elements.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOtsDetailList extends Vector implements FStruct {

    public QAsnOtsDetailList() {
    }

    /**
     *  The copy constructor.
     */
    public QAsnOtsDetailList(QAsnOtsDetailList arg) {
        // This is a shallow copy: the new list refers to the very same QAsnSitePortDetailList
        // objects, so changing an element through one list shows in the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnSitePortDetailList) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number pairs this opening with the finishedBy call that closes it once
        // every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSitePortDetailList)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one full element into a new object; the loop stops when finishedBy
        // reports that the sequence-of is done, so zero elements leave the list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSitePortDetailList tmp = new QAsnSitePortDetailList();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For three elements at indent 2, each element starts four spaces in, the first two end with a
     * comma and the third with a newline, and the closing brace follows at two spaces.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int ii;

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSitePortDetailList) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // class QAsnOtsDetailList
