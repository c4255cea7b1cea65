/*
 * A list of primitive ints, built on Trove's TIntArrayList, encoded as a sequence-of plain
 * integers in list order. deserialize appends integers until the decoder reports the sequence
 * finished, and print writes them comma-separated, one per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchDeleteResGroupReqSeqOf extends TIntArrayList
        implements FStruct {

    public AsnBatchDeleteResGroupReqSeqOf() {
    }

    /**
     * Copies the values one by one; they are plain ints, so the new list shares nothing with the
     * source.
     */
    public AsnBatchDeleteResGroupReqSeqOf(AsnBatchDeleteResGroupReqSeqOf arg) {
        int j = arg.size();
        for (int i = 0; i < j; i++) {
            add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for (int i = 0; i < j; i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence adds nothing; decoded integers are appended after any already
        // in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    //
    // Print the content of this instance.
    //
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchDeleteResGroupReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        for (int i = 0; i < j; i++) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(get(i));
            // Only the last value ends with a newline. Values 5 and 7 at indent 0 print as '  5,'
            // then '  7' then '}'.
            if (i == size() - 1) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
