/*
 * A Vector of QAsnVLanForwardPort entries, used as the portList of QAsnVLanAttr and encoded as a
 * sequence-of. serialize writes the entries in index order between one open and one close.
 * deserialize appends one entry per loop until the decoder's finishedBy reports the end, and print
 * renders the entries comma-separated.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanForwardPortList extends Vector implements FStruct {
    public QAsnVLanForwardPortList() {
        super();
    }

    /**
     * A shallow copy: the new list holds the very same QAsnVLanForwardPort objects as arg.
     */
    public QAsnVLanForwardPortList(QAsnVLanForwardPortList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnVLanForwardPort) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnVLanForwardPort) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * QAsnVLanAttr decodes into the portList it created at construction. Decoding into the same
     * attribute record twice therefore leaves the first ports in front of the new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVLanForwardPort tmp = new QAsnVLanForwardPort();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two entries at ind 0, the output is the header, then two spaces and the first entry
     * followed by a comma and newline, then two spaces and the second entry followed by a newline,
     * then the closing brace.
     */
    public void print(PrintStream os, int ind) {
        boolean nonePrinted = true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < ind + 2; ii++)
                os.print(' ');
            ((QAsnVLanForwardPort) e.nextElement()).print(os, ind + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanForwardPortList
