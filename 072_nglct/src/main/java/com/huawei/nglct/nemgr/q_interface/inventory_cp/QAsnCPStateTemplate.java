/*
 * Holds two optional column values, workState and operState, and encodes them as a SEQUENCE. Each
 * present field is written under its own implicit tag, built from (2, 0) and (2, 1). deserialize
 * tests each tag in the order serialize writes them, and creates and decodes a QAsnColumn only
 * when its tag is next. print writes the fields that are set, in the same order.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCPStateTemplate implements FStruct {

    /**
     * Null means absent: serialize skips it and print leaves out its line.
     */
    public QAsnColumn workState = null;

    public QAsnColumn operState = null;

    public QAsnCPStateTemplate() {
    }

    /**
     * Each field gets a new QAsnColumn built from arg's corresponding column.
     */
    public QAsnCPStateTemplate(QAsnCPStateTemplate arg) {
        workState = new QAsnColumn (arg.workState);
        operState = new QAsnColumn (arg.operState);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (workState!=null) {
            // The tag must be set just before the column's own serialize so it applies to that
            // element. operState uses the second tag, which keeps the two fields distinguishable
            // when only one is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            workState.serialize(enc);
        }

        if (operState!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            operState.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The (2, 0) check must come before the (2, 1) check, because the decoder reads fields in
        // sequence. A field whose tag is not next keeps its current value, which is null on a
        // freshly built template.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            workState = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            workState.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            operState = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            operState.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPStateTemplate --");
        boolean nonePrinted = true;
        int i;
        os.println("{ -- SEQUENCE --");
        // nonePrinted is cleared before any field is printed, so the comma below is printed even
        // when workState is null.
        nonePrinted = false;
        if (workState!=null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("workState = ");
            workState.print(os, indent+2);
        }

        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (operState!=null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("operState = ");
            operState.print(os, indent+2);
        }

        // The newline before the closing brace is written whether or not operState was printed.
        os.println();
        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
