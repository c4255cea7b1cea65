/*
 * A Vector of QAsnVLanIndex keys encoded as a sequence-of. serialize writes the keys in index
 * order, deserialize appends decoded keys until the decoder signals the end, and print lists the
 * keys comma-separated.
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
public class QAsnVLanIndexList extends Vector implements FStruct {
    public QAsnVLanIndexList() {
        super();
    }

    /**
     * The new list references the same QAsnVLanIndex objects as arg, in the same order, with no
     * per-element copy.
     */
    public QAsnVLanIndexList(QAsnVLanIndexList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnVLanIndex) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnVLanIndex) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy is tested before each element, so a zero-length sequence-of leaves the list
     * unchanged. Each pass creates a fresh QAsnVLanIndex, so every appended key is a distinct
     * object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVLanIndex tmp = new QAsnVLanIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted makes the separating comma come before every element except the first, so no
     * comma follows the last one.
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
            ((QAsnVLanIndex) e.nextElement()).print(os, ind + 2);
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
} // end of class QAsnVLanIndexList
