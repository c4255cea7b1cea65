/*
 * Holds an ordered list of QAsnTTPIndex values and converts it to and from a SEQUENCE OF with an
 * encoder or decoder, plus an indented text dump. serialize opens the sequence, writes each
 * element in list order and closes it with the number the open call returned. deserialize mirrors
 * that, reading elements until the decoder reports the sequence closed. The enumerations treat
 * every element as a QAsnTTPIndex, so an element of any other type fails with ClassCastException
 * when it is reached.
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
 * 对应的ASN消息：QAsnTTPIndexList。
 */
@Deprecated
public class QAsnTTPIndexList extends Vector implements FStruct {
    /**
     * 构造函数。
     */
    public QAsnTTPIndexList() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnTTPIndexList(QAsnTTPIndexList arg) {
        // The copy holds the same element objects as arg, not copies of them, so a change made to
        // an element through either list shows in both.
        Enumeration<QAsnTTPIndex> e = arg.elements();

        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this open sequence, and finishedBy must get it back after
        // the last element so the encoder closes the right level.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration<QAsnTTPIndex> e = elements();

        while (e.hasMoreElements()) {
            (e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // Decoded elements are appended after whatever the list already holds. An empty encoded
        // sequence leaves the list unchanged.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnTTPIndex tmp = new QAsnTTPIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnTTPIndexList --");

        // A comma goes before each element except the first, and only the last element gets a line
        // break. At indent 0, two elements print as '  a,' and '  b' followed by '}'. An empty
        // list prints '}' straight after the opening line.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration<QAsnTTPIndex> e = elements();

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
