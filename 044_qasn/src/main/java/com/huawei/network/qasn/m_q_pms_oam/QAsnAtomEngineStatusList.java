/*
 * A Vector of QAsnAtomEngineStatus records that encodes itself as a SEQUENCE OF, with each element
 * encoding itself. Decoding reads records one at a time until the decoder reports the end of the
 * sequence-of, and appends them in the order received. print lists the elements inside braces,
 * separated by commas, and toString captures that output.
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

public class QAsnAtomEngineStatusList extends Vector implements FStruct {
    public QAsnAtomEngineStatusList() {
    }

    /**
     * Shallow copy: the same element objects are added, so an element changed through one list is
     * changed in both. Elements must be QAsnAtomEngineStatus, or the cast fails.
     */
    public QAsnAtomEngineStatusList(QAsnAtomEngineStatusList orig) {
        for (Enumeration e = orig.elements(); e.hasMoreElements();) {
            QAsnAtomEngineStatus poInfo = (QAsnAtomEngineStatus) e.nextElement();
            addElement(poInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be the one given to finishedBy, so the closing matches
        // this opening.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            QAsnAtomEngineStatus poInfo = (QAsnAtomEngineStatus) e.nextElement();
            poInfo.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop runs while finishedBy returns false, decoding one element per pass. Zero
        // elements on the wire leave the list empty.
        while (!dec.finishedBy(seq_of_nr)) {
            // Every decoded element is a new object, so an earlier element is never overwritten.
            QAsnAtomEngineStatus poInfo = new QAsnAtomEngineStatus();

            poInfo.deserialize(dec);
            addElement(poInfo);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean bWriteComma = false;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // Writes the separating comma before every element except the first; with three
            // elements, two commas are printed.
            if (bWriteComma) {
                os.println(',');
            }
            bWriteComma = true;
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            QAsnAtomEngineStatus poInfo = (QAsnAtomEngineStatus) e.nextElement();
            poInfo.print(os, indent + 2);
            // Only the last element is followed by a newline, so the closing brace starts on a new
            // line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        // The brace is indented by indent and printed without a trailing newline.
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
