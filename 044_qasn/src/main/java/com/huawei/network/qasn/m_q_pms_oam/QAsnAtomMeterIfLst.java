/*
 * A Vector of QAsnAtomMeterIf records that encodes itself as a SEQUENCE OF, with each element
 * encoding its own fields and its optional attribute list. Decoding creates and appends one record
 * per element until the decoder reports the end of the sequence-of. print lists the elements
 * inside braces, separated by commas, and toString captures that output.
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

public class QAsnAtomMeterIfLst extends Vector implements FStruct {
    public QAsnAtomMeterIfLst() {
    }

    /**
     * Shallow copy: the new list refers to the same QAsnAtomMeterIf objects, so it does not copy
     * their byte arrays or attribute lists. A non-QAsnAtomMeterIf element makes the cast throw.
     */
    public QAsnAtomMeterIfLst(QAsnAtomMeterIfLst orig) {
        for (Enumeration e = orig.elements(); e.hasMoreElements();) {
            QAsnAtomMeterIf poMin = (QAsnAtomMeterIf) e.nextElement();
            addElement(poMin);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Elements are encoded in Vector order between the opening and the matching finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            QAsnAtomMeterIf poMin = (QAsnAtomMeterIf) e.nextElement();
            poMin.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the loop test here: each false result leads to one more element being
        // decoded. An empty sequence-of adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            // A new record for each element, so its optional list starts as null and is set only
            // when that element carries it.
            QAsnAtomMeterIf poMin = new QAsnAtomMeterIf();

            poMin.deserialize(dec);
            addElement(poMin);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean bWriteComma = false;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // A comma and newline come before every element except the first.
            if (bWriteComma) {
                os.println(',');
            }
            bWriteComma = true;
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            QAsnAtomMeterIf poMin = (QAsnAtomMeterIf) e.nextElement();
            poMin.print(os, indent + 2);
            // After the last element a newline replaces the comma, so the closing brace, indented
            // by indent, goes on its own line.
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
