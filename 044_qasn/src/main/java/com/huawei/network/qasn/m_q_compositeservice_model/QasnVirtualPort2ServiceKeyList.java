/*
 * Holds an ordered list of QasnVirtualPort2ServiceKey elements and converts it to and from one
 * encoded sequence-of, or to nested text. serialize writes each element in Vector order between
 * serializeSequenceOf and finishedBy. deserialize builds each element with its no-argument
 * constructor and lets that element decode itself, stopping when finishedBy reports the end. print
 * frames the elements with a header, separators and a closing brace, and toString returns that
 * text. Each element is cast on use, so storing any other type through the raw Vector methods
 * leads to ClassCastException.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QasnVirtualPort2ServiceKeyList extends Vector implements FStruct {

    public QasnVirtualPort2ServiceKeyList() {
        super();
    }

    public QasnVirtualPort2ServiceKeyList(QasnVirtualPort2ServiceKeyList arg) {
        super();
        QasnVirtualPort2ServiceKey tmp;
        Enumeration e;

        // The copy holds the same element objects as arg, not duplicates.
        e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (QasnVirtualPort2ServiceKey) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        // Each element's serialize runs inside this sequence-of, so the elements' order here is
        // the order deserialize sees.
        while (e.hasMoreElements()) {
            ((QasnVirtualPort2ServiceKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QasnVirtualPort2ServiceKey tmp;
        // Unlike a single record's deserialize, finishedBy is checked before each element as the
        // exit test, and no call follows the loop.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QasnVirtualPort2ServiceKey();
            tmp.deserialize(dec);
            // Existing elements are not removed, so decoding into a non-empty list appends.
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        Enumeration e;
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        e = this.elements();
        while (e.hasMoreElements()) {
            // With three elements, comma lines appear after the first and second only. The third
            // is followed by a plain newline, and then the closing brace at indent spaces.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; (ii < indent + 2); ii++) {
                os.print(' ');
            }
            ((QasnVirtualPort2ServiceKey) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String out;
        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        // Closing flushes the PrintStream into baos; the text is then decoded with the platform
        // default charset.
        ps.close();
        out = baos.toString();
        return out;
    }
}
