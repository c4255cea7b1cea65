/*
 * Keeps an ordered list of QAsnTTPInfo entries and moves it through an encoder or decoder as a
 * SEQUENCE OF, each entry encoding itself in list order between the open call and finishedBy.
 * Decoding creates one new QAsnTTPInfo per encoded entry and keeps going until the decoder reports
 * the end of the sequence. Elements are enumerated as QAsnTTPInfo, so every element stored must be
 * of that type.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 对应的ASN消息：QAsnTTPInfoList。
 */
@Deprecated
public class QAsnTTPInfoList extends Vector implements FStruct {
    public QAsnTTPInfoList() {
    }

    /**
     * Only the element references are copied, so both lists point at the same QAsnTTPInfo objects.
     */
    public QAsnTTPInfoList(QAsnTTPInfoList arg) {
        Enumeration<QAsnTTPInfo> e = arg.elements();

        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequenceOf must be passed to finishedBy after the last element
        // so that this sequence, not an inner one, is closed.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration<QAsnTTPInfo> e = elements();

        while (e.hasMoreElements()) {
            (e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // The loop condition is checked before each read, so an empty sequence adds nothing.
        // Entries are appended to the existing contents, which are not cleared first.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnTTPInfo tmp = new QAsnTTPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnTTPInfoList --");

        // Tracks whether any element has been printed, so that the comma separator goes only
        // between elements. With one element at indent 2, the output is '    elem', a newline,
        // then '  }'.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration<QAsnTTPInfo> e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            e.nextElement().print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
