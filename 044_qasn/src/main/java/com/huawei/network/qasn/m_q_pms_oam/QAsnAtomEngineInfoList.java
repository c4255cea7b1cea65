/*
 * A Vector of QAsnAtomEngineInfo records that encodes itself as a SEQUENCE OF, with each element
 * encoding itself in turn. On decoding it keeps reading records until the decoder reports the end
 * of the sequence-of, and adds each one in arrival order. print writes the elements
 * comma-separated inside one pair of braces, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtomEngineInfoList extends Vector implements FStruct {
    public QAsnAtomEngineInfoList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as orig, so a change to an element
     * is seen through both lists. Every element must be a QAsnAtomEngineInfo, otherwise the cast
     * throws ClassCastException.
     */
    public QAsnAtomEngineInfoList(QAsnAtomEngineInfoList orig) {
        for (Enumeration e = orig.elements(); e.hasMoreElements();) {
            QAsnAtomEngineInfo poInfo = (QAsnAtomEngineInfo) e.nextElement();
            addElement(poInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in Vector order, and deserialize appends them in the order read, so
        // order survives a round trip.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            QAsnAtomEngineInfo poInfo = (QAsnAtomEngineInfo) e.nextElement();
            poInfo.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Here finishedBy serves as the loop test: while it returns false, another element is
        // decoded. An empty sequence-of adds no elements.
        while (!dec.finishedBy(seq_of_nr)) {
            // A new object for each element, so the list never holds the same instance twice after
            // decoding.
            QAsnAtomEngineInfo poInfo = new QAsnAtomEngineInfo();

            poInfo.deserialize(dec);
            addElement(poInfo);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean bWriteComma = false;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The comma is written before every element except the first. With two elements, the
            // output is the first element, then ",", then a newline, then the second element.
            if (bWriteComma) {
                os.println(',');
            }
            bWriteComma = true;
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            QAsnAtomEngineInfo poInfo = (QAsnAtomEngineInfo) e.nextElement();
            poInfo.print(os, indent + 2);
            // After the last element a newline takes the place of a comma. If the list is empty,
            // the loop body never runs and the closing brace follows the header line directly.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintStream pout = new PrintStream(bout);
        print(pout);
        pout.close();
        return bout.toString();
    }
}
