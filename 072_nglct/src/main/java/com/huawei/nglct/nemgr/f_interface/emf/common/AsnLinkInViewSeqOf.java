/*
 * Stores view IDs as a primitive int list and encodes each one as an integer inside one
 * sequence-of.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLinkInViewSeqOf extends TIntArrayList implements FStruct {

    public AsnLinkInViewSeqOf() {
    }

    public AsnLinkInViewSeqOf(AsnLinkInViewSeqOf arg) {
        // a missing source list yields an empty copy
        for (int i = 0, j = arg == null ? 0 : arg.size(); i < j; i++) {
            add(arg.get(i));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Values are written in list order, so decoding restores the same order.
        for (int i = 0, j = size(); i < j; i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded values are appended to any already held, since the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    /**
     * Example: values 3 and 7 at indent 0 print the header lines, then "  3," and "  7" on their
     * own lines, then a brace with no newline. An empty list prints only the header lines and the
     * brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkInViewSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (int i = 0, j = size(); i < j; i++) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print(get(i));
            // The line ends with a plain newline only after the last value, so no trailing comma
            // is printed.
            if (i == (this.size() - 1)) {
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
