/*
 * Keeps QAsnUniResID elements in a Vector and moves them through the encoder as a sequence-of. The
 * layout of each element is left to that element's own serialize, deserialize and print methods.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBfdKeyList extends Vector implements FStruct {
    public QAsnBfdKeyList() {}

    /**
     * This is a shallow copy: element references are shared with the source list. The cast rejects
     * anything that is not a QAsnUniResID with ClassCastException.
     */
    public QAsnBfdKeyList(QAsnBfdKeyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnUniResID)(QAsnUniResID)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnUniResID)(QAsnUniResID)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a new QAsnUniResID, fills it from the decoder and appends it. Elements
        // already in the list stay, so decoding into a non-empty list adds to it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnUniResID tmp = new QAsnUniResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma only between elements. With three elements, separators follow
        // the first and the second, and only the third is followed by the closing newline.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnUniResID)(QAsnUniResID)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
