/*
 * Holds a variable-length list of ints in a Trove TIntArrayList and encodes it as a SEQUENCE OF
 * integers. Serialize writes each value in index order inside one sequence-of and closes it with
 * the number the encoder returned. Deserialize reads ints until the decoder reports that the
 * numbered sequence has ended. Print writes the values as an indented text list.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  Structure: AsnPfmBsCurDataFilterSeqOf2
 */
@SuppressWarnings("unused")
@Deprecated
public class AsnPfmBsCurDataFilterSeqOf2 extends TIntArrayList implements FStruct {

    /**
     *  struct constructors
     */
    public AsnPfmBsCurDataFilterSeqOf2() {
        super();
    }
    /**
     * Copy constructor: appends each int of arg in index order, so later changes to arg do not
     * reach this list; arg must not be null.
     */
    public AsnPfmBsCurDataFilterSeqOf2(AsnPfmBsCurDataFilterSeqOf2 arg) {
        int j = arg.size();
        for (int i=0; i < j; i++) {
            this.add(arg.get(i));
        }
    }

    /**
     *  struct methods
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        int j = this.size();
        for (int i=0; i < j; i++) {
            enc.serializeInteger(this.get(i));
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        do {
            // The end test comes before every read, so an empty sequence yields no elements; new
            // values go after whatever the list already holds, because it is not cleared here.
            if (dec.finishedBy(seq_of_nr)) break;
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        } while (true);
    }
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmBsCurDataFilterSeqOf2 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = this.size();
        for (int i=0; i < j; i++) {
            // Example with [1, 2, 3] and indent 0: "  1," then "  2," then "  3" then "}". Every
            // element but the first is preceded by a comma line-end, and the last gets a bare
            // newline.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print(this.get(i));
            if (i == this.size() - 1) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
