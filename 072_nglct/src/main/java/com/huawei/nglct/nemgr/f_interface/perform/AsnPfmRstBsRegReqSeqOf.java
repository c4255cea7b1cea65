/*
 * Trove-backed int list that serializes its values as an fstru SEQUENCE OF integers and rebuilds
 * itself from one. It also prints the values one per line inside braces. The write path brackets
 * the elements between serializeSequenceOf and finishedBy. The read path uses finishedBy as its
 * loop test, so the element count comes from the encoded data.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmRstBsRegReqSeqOf extends TIntArrayList implements FStruct {
    public AsnPfmRstBsRegReqSeqOf() {}

    /**
     * Adding each of arg's values separately yields a copy whose later changes do not affect arg.
     */
    public AsnPfmRstBsRegReqSeqOf(AsnPfmRstBsRegReqSeqOf arg) {
        final int j = arg.size();

        for (int i = 0; i < j; i++) {
            this.add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        final int j = this.size();
        for (int i = 0; i < j; i++) {
            enc.serializeInteger(this.get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int tmp;

        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass asks the decoder whether the sequence is done before reading another integer.
        // Results are appended, so the list should be empty beforehand to hold exactly the decoded
        // values.
        while (dec.finishedBy(seq_of_nr) == false) {
            tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("-- asn file name: AsnPfmRstBsRegReqSeqOf --");
        os.println("{ -- SEQUENCE OF --");
        final int j = this.size();
        // nonePrinted delays each comma until the next element is known to exist, so no comma
        // follows the last value.
        for (int i = 0; i < j; i++) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print(this.get(i));

            // last argument : don't print ","
            if (i == (this.size() - 1)) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
