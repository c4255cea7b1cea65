/*
 * Stores QAsnSquelchRecord entries in a Vector and encodes them as a SEQUENCE OF in vector order,
 * each entry writing its own nested sequence. Decoding reads entries until the decoder reports the
 * outer sequence finished, so the element count comes from the encoded data and an empty SEQUENCE
 * OF adds nothing.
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
public class QAsnSquelchRecordList extends Vector
        implements FStruct {

    public QAsnSquelchRecordList() {
    }

    /**
     * Copies only references, so both lists hold the same QAsnSquelchRecord objects. An element of
     * any other type makes the cast throw ClassCastException.
     */
    public QAsnSquelchRecordList(QAsnSquelchRecordList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement(
                    (QAsnSquelchRecord) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSquelchRecord) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so a zero-length sequence decodes to no
        // entries. Entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSquelchRecord tmp = new QAsnSquelchRecord();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSquelchRecordList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        // Elements are separated by a comma and newline, and only the last is followed by a bare
        // newline. An empty list prints the two header lines and then the "}" at the caller's
        // indent.
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnSquelchRecord) e.nextElement()).print(os, indent + 2);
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
