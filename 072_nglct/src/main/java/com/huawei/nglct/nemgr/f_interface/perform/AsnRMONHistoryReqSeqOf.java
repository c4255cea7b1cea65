/*
 * A growable list of ints, built on a Trove int array list, that encodes itself as an fstru
 * sequence-of integers. serialize writes the values in index order. deserialize reads integers
 * until finishedBy reports the end of the sequence-of it opened, appending each one.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryReqSeqOf extends TIntArrayList implements FStruct {
    public AsnRMONHistoryReqSeqOf() {
    }

    /**
     * Copies arg's values one by one in index order into this empty list.
     */
    public AsnRMONHistoryReqSeqOf(AsnRMONHistoryReqSeqOf arg) {
        int j = arg.size();
        for(int i = 0; i < j; ++i) {
            int tmp = arg.get(i);
            this.add(tmp);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = this.size();
        for(int i = 0; i < j; ++i) {
            enc.serializeInteger(this.get(i));
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, so an empty sequence-of adds nothing; decoded values
        // are appended after any already held.
        while(!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryReqSeqOf --");
        // A comma goes before every element but the first and a newline follows the last, so [5,
        // 7] at indent 0 prints "  5,", then "  7", then "}".
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        int j = this.size();
        for(int i = 0; i < j; ++i) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print(this.get(i));

            if (i == this.size() - 1) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
