/*
 * Vector-based list of import object descriptions, encoded as a sequence-of, with each element
 * delegating to its own serialize, deserialize and print. Decoding builds a fresh element for each
 * entry until the decoder reports the sequence finished. print nests each element's output two
 * spaces deeper than the list braces.
 */
package com.huawei.network.qasn.m_q_projectalm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnImportObjInfoList
extends Vector
implements FStruct {
    public QAsnImportObjInfoList() {
    }

    /**
     * Adds the same element objects, so this list and arg share them, and a change to an element
     * shows through both lists.
     */
    public QAsnImportObjInfoList(QAsnImportObjInfoList arg) {
        QAsnImportObjInfo tmp;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnImportObjInfo)e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            QAsnImportObjInfo tmp = (QAsnImportObjInfo)e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before every element, so an empty sequence leaves the list unchanged.
        // Decoded elements are appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnImportObjInfo tmp;
            tmp = new QAsnImportObjInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            QAsnImportObjInfo tmp = (QAsnImportObjInfo)e.nextElement();
            // Each element prints its own braces starting after this indent, with its fields at
            // indent + 4.
            tmp.print(os, indent + 2);
            // Only the final element is followed by a bare newline; earlier ones get a comma and
            // newline at the top of the next pass.
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
