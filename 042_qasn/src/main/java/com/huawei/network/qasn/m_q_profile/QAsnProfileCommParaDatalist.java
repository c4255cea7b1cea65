/*
 * Ordered list of QAsnProfileCommParaData entries that encodes and decodes as a SEQUENCE OF and
 * can print itself as indented text. The vector's enumeration order is the wire order in both
 * directions. Decoding appends one new entry per element until the decoder reports the end of the
 * sequence-of, without clearing what the list already holds.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProfileCommParaDatalist extends Vector implements FStruct {

    public QAsnProfileCommParaDatalist() {
    }

    /**
     * Element objects are shared with arg, not copied; a non-QAsnProfileCommParaData element in
     * arg raises ClassCastException.
     */
    public QAsnProfileCommParaDatalist(QAsnProfileCommParaDatalist arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnProfileCommParaData) (QAsnProfileCommParaData) e.nextElement());
        }

    }

    /**
     * Every element must be a QAsnProfileCommParaData, since each is cast before its serialize is
     * called.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnProfileCommParaData) (QAsnProfileCommParaData) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // seq_of_nr ties the loop to this sequence-of; finishedBy is asked before every element,
        // so an empty sequence-of adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnProfileCommParaData tmp = new QAsnProfileCommParaData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma line goes between elements but never after the last, which gets a plain newline
     * instead. An empty list prints only the header line and '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnProfileCommParaData) (QAsnProfileCommParaData) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
