/*
 * Two ints, oneID and then neID, encoded as one SEQUENCE of two integers and decoded in the same
 * order. print shows each field on its own line, indented two spaces past the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNEPair implements FStruct {
    public int oneID;
    public int neID;

    public QAsnNEPair() {
    }

    public QAsnNEPair(QAsnNEPair arg) {
        this.oneID = arg.oneID;
        this.neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The field order here must match deserialize, since both fields are plain integers with
        // nothing to tell them apart.
        enc.serializeInteger(oneID);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oneID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 2, oneID 1 and neID 3, the output is the two unindented header lines, then "
     * oneID = 1,", then "    neID = 3", then "  }".
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnNEPair --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
