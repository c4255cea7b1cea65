/*
 * Stores QAsnSquelchNodeInfo entries in a Vector and encodes them as a SEQUENCE OF, one entry
 * after another in vector order. Decoding keeps reading entries until the decoder reports the
 * sequence finished, so the count comes from the encoded data, and an empty SEQUENCE OF adds
 * nothing.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSquelchNodeInfoList extends Vector
        implements FStruct {

    public QAsnSquelchNodeInfoList() {
    }

    /**
     * Copies only references, so both lists hold the same QAsnSquelchNodeInfo objects. An element
     * of any other type makes the cast throw ClassCastException.
     */
    public QAsnSquelchNodeInfoList(QAsnSquelchNodeInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement(
                    (QAsnSquelchNodeInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSquelchNodeInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so a zero-length sequence decodes to no
        // entries. New entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSquelchNodeInfo tmp = new QAsnSquelchNodeInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSquelchNodeInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        // A comma and newline go before every element except the first, and a bare newline comes
        // only after the last. With two entries the output is entry, ",", newline, entry, newline,
        // then the indented "}".
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnSquelchNodeInfo) e.nextElement()).print(os, indent + 2);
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
}
