/*
 * Keeps an ordered, growable list of QAsnIFPGBaseInfo records. It encodes the list as a SEQUENCE
 * OF, with each element written and read by its own serialize and deserialize, and prints the
 * elements separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * description q接口使用,过时代码
 *
 */
@Deprecated
public class QAsnIFPGBaseInfoList extends Vector implements FStruct {
    public QAsnIFPGBaseInfoList() {

    }

    /**
     * The update clause adds each element after the body fetches it, so the new list holds the
     * same record objects as arg, not copies.
     */
    public QAsnIFPGBaseInfoList(QAsnIFPGBaseInfoList arg) {
        QAsnIFPGBaseInfo tmp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement(tmp)) {
            tmp = (QAsnIFPGBaseInfo) e.nextElement();
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnIFPGBaseInfo tmp;
        // Elements are encoded in list order; an empty list still writes the SEQUENCE OF wrapper,
        // with nothing inside.
        for (Enumeration e = this.elements(); e.hasMoreElements(); tmp.serialize(enc)) {
            tmp = (QAsnIFPGBaseInfo) e.nextElement();
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until the decoder reports the end of this SEQUENCE OF and appends each one
        // to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIFPGBaseInfo tmp = new QAsnIFPGBaseInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma ends the previous element's line before the next element starts; only the
            // last element gets a bare line break. An empty list prints the header line followed
            // directly by the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            QAsnIFPGBaseInfo tmp = (QAsnIFPGBaseInfo) e.nextElement();
            tmp.print(os, indent + 2);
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
        this.print(os, 0);
    }
}
