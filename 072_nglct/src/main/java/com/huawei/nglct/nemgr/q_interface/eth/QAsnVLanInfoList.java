/*
 * A Vector of QAsnVLanInfo records, held by QAsnVLanFWPortChgRpt and encoded as a sequence-of.
 * serialize writes the records in index order, deserialize appends records until the decoder
 * reports the end, and print lists them comma-separated.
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
public class QAsnVLanInfoList extends Vector implements FStruct {
    public QAsnVLanInfoList() {
        super();
    }

    /**
     * A shallow copy that shares every QAsnVLanInfo element with arg.
     */
    public QAsnVLanInfoList(QAsnVLanInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnVLanInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnVLanInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Existing elements are kept, and decoded records are added after them in the order they
     * arrive.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVLanInfo tmp = new QAsnVLanInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints only the header and the closing brace. The newline before the brace is
     * printed only after the last element.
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
            ((QAsnVLanInfo) e.nextElement()).print(os, ind + 2);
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
} // end of class QAsnVLanInfoList
