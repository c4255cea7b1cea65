/*
 * An ordered list of QAsnIFPGState records, encoded as a SEQUENCE OF in list order. It is decoded
 * by appending one freshly built record per element until the decoder reports the end, and printed
 * with commas between the elements.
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
public class QAsnIFPGStateList extends Vector implements FStruct {
    public QAsnIFPGStateList() {

    }

    /**
     * The update clause adds each fetched element, so the copy holds arg's own record objects, not
     * clones.
     */
    public QAsnIFPGStateList(QAsnIFPGStateList arg) {

        QAsnIFPGState tmp;
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement(tmp)) {
            tmp = (QAsnIFPGState) e.nextElement();
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnIFPGState tmp;
        // An empty list still writes the SEQUENCE OF wrapper, with no elements.
        for (Enumeration e = this.elements(); e.hasMoreElements(); tmp.serialize(enc)) {
            tmp = (QAsnIFPGState) e.nextElement();
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to existing contents; each record starts with both optional lists null, so only
        // the tags present in the input fill them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIFPGState tmp = new QAsnIFPGState();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma ends the previous element's line; the last element alone gets a bare line
            // break, and an empty list prints only the header and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            QAsnIFPGState tmp = (QAsnIFPGState) e.nextElement();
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
