/*
 * A primitive int list of layer-rate values, encoded as one SEQUENCE OF integers in list order.
 * Decoding reads integers until the Decoder reports the end of the block and appends each one. The
 * number returned on opening the block is passed back to finishedBy to close it or to detect its
 * end.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLayerRateList extends TIntArrayList implements FStruct {

    public QAsnLayerRateList() {
    }

    /**
     * This is a value copy, so later changes to arg do not reach this list.
     */
    public QAsnLayerRateList(QAsnLayerRateList arg) {
        for (int i = 0, j = arg.size(); i < j; i++) {
            this.add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (int i = 0, j = this.size(); i < j; i++) {
            int value = this.get(i);
            enc.serializeInteger(value);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The values read are added after any existing entries, because the list is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnLayerRateList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // With indent 2 and elements 1 and 4, the body prints "    1,", then "    4", then "  }".
        for (int i = 0, j = this.size(); i < j; i++) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print(this.get(i));
            if (i == this.size() - 1) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
