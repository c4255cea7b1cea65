/*
 * A growable list of primitive ints, built on Trove's TIntArrayList, that encodes as a sequence-of
 * integers, decodes back the same way and prints each value on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResID extends TIntArrayList implements FStruct {

    public AsnResID () { }

    /**
     * The values are primitives, so this copy shares nothing with arg.
     */
    public AsnResID (AsnResID arg) {
        for (int i = 0, j = arg.size(); i < j; ++i)
            add(arg.get(i));
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (int i = 0, j = this.size(); i < j; ++i)
            enc.serializeInteger(this.get(i));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass reads one integer until finishedBy reports that the sequence-of is closed, and
        // decoded values are appended after any values already held.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp;
            tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResID --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For values 5 and 7 at indent 0, the body prints "  5," then "  7" and a newline, then
        // "}". The comma is written on the second pass, and the newline only when i reaches size
        // minus one.
        for (int i = 0, j = this.size(); i < j; ++i) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
            os.print(this.get(i));
            if (i == this.size() - 1)
                os.println();
        }
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
