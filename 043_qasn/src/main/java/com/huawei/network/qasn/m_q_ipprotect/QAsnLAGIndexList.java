/*
 * A Vector of QAsnLAGIndex entries that encodes as a sequence-of, writing each element's own
 * sequence one after another. On decode it keeps creating and appending entries until the decoder
 * reports that the sequence-of has ended. print renders the elements comma-separated in an
 * indented block, and toString collects that text.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLAGIndexList 
        extends Vector
        implements FStruct {

    public QAsnLAGIndexList() {
        super();
    }

    /**
     * Every element of arg is cast to QAsnLAGIndex and added as the same object, so the two lists
     * share their entries. Any element of another type throws a ClassCastException.
     */
    public QAsnLAGIndexList(QAsnLAGIndexList arg) {
        for (Enumeration e = arg.elements();
             e.hasMoreElements();) {
            addElement((QAsnLAGIndex) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence-of, and finishedBy uses it to close it
        // after the last element.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnLAGIndex)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy acts as the loop test here: each pass decodes one QAsnLAGIndex and appends
        // it. An empty encoded list ends the loop at once, adding nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLAGIndex tmp = new QAsnLAGIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    
    public void print(final PrintStream os, int indent) {
        int ii;
        // Tracks whether any element has been printed, so that the separating comma is written
        // only before the second and later elements.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();
             e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnLAGIndex)e.nextElement()).print(os, indent + 2);
            // After the last element a newline is printed, so with two elements the output is the
            // header, the first element followed by a comma, the second followed by a newline, and
            // then "}". An empty list prints just the header line and the brace.
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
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
