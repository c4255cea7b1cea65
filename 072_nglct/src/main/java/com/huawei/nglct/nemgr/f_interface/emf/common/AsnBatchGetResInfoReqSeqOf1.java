/*
 * A Trove int list encoded as a SEQUENCE OF plain integers. serialize writes each value by index
 * between serializeSequenceOf and finishedBy. deserialize reads ints and appends them until
 * finishedBy reports the end. print shows one value per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchGetResInfoReqSeqOf1 extends TIntArrayList implements FStruct {

    public AsnBatchGetResInfoReqSeqOf1() {
    }

    /**
     * The values are primitive ints, so the new list does not depend on arg after the copy.
     */
    public AsnBatchGetResInfoReqSeqOf1(AsnBatchGetResInfoReqSeqOf1 arg) {
        int j = arg.size();
        for (int i = 0; i < j; i++) {
            add(arg.get(i));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        int j = size();
        for (int i = 0; i < j; i++) {
            // Each value becomes one untagged integer, so [3, 9] encodes as two integers in that
            // order.
            enc.serializeInteger(get(i));
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            // Values are appended with nothing cleared first, so contents already in the list stay
            // in front.
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResInfoReqSeqOf1 --");

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        int j = size();
        for (int i = 0; i < j; i++) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print(get(i));

            // The last index ends with a bare line break instead of a comma. At indent 0, [3, 9]
            // prints '  3,' and then '  9'.
            if (i == size() - 1) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
