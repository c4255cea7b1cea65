/*
 * Extends Trove's primitive int list so that values are stored unboxed. It encodes them as one
 * SEQUENCE OF integers in list order, and decoding appends integers until the block ends.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnIntList extends TIntArrayList implements FStruct {

    public QAsnIntList() {
    }

    /**
     * Each int is copied by value, so the two lists are independent afterwards.
     */
    public QAsnIntList(QAsnIntList arg) {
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
        // Values are appended after any existing elements; an empty block leaves the list
        // unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnIntList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // With indent 0 and elements 5 and 7, the body prints "  5,", then "  7", then "}" with no
        // trailing newline.
        for (int i = 0, j = this.size(); i < j; i++) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print(this.get(i));
            // Comparing i with size() - 1 finds the last element, so the closing newline is
            // printed once.
            if (i == this.size() - 1) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
