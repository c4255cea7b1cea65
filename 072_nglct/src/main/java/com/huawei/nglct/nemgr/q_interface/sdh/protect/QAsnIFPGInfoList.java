/*
 * An ordered list of QAsnIFPGInfo records, encoded as a SEQUENCE OF in list order. It is decoded
 * by appending one new record per element until the decoder reports the end of the sequence.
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
public class QAsnIFPGInfoList extends Vector implements FStruct {
    public QAsnIFPGInfoList() {

    }

    /**
     * The update clause adds each fetched element, so the copy shares arg's record objects instead
     * of cloning them.
     */
    public QAsnIFPGInfoList(QAsnIFPGInfoList arg) {
        QAsnIFPGInfo tmp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement(tmp)) {
            tmp = (QAsnIFPGInfo) e.nextElement();
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnIFPGInfo tmp;
        // An empty list writes only the SEQUENCE OF wrapper.
        for (Enumeration e = this.elements(); e.hasMoreElements(); tmp.serialize(enc)) {
            tmp = (QAsnIFPGInfo) e.nextElement();
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded record is made fresh and appended; the list is not cleared first, so
        // decoding into a non-empty list adds to it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIFPGInfo tmp = new QAsnIFPGInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print( final PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma ends the previous element's line; only the last element ends with a bare
            // line break.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            QAsnIFPGInfo tmp = (QAsnIFPGInfo) e.nextElement();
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
