/*
 * Keeps command-set IDs as primitive ints in a Trove TIntArrayList and maps them to a sequence-of
 * of integers. It writes them in index order and reads each integer back onto the end of the list
 * until the decoder reports the end.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetSomeCmdSetReqSeqOf extends TIntArrayList implements FStruct {
    public GetSomeCmdSetReqSeqOf() {
        super();
    }

    public GetSomeCmdSetReqSeqOf(GetSomeCmdSetReqSeqOf arg) {
        // A null arg is treated as an empty list, so the copy is empty rather than an error.
        int j = arg == null ? 0 : arg.size();
        for (int i=0; i<j; i++) {
            add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for (int i=0; i<j; i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as both the end test and the close; values already in the list stay
        // ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetSomeCmdSetReqSeqOf --");
        boolean nonPrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        for (int i=0; i<j; i++) {
            if (nonPrinted == false) {
                os.println(',');
            }
            nonPrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(get(i));
            // For IDs 4 and 9 at indent 0, the body reads "  4," then "  9" and a newline before
            // "}".
            if (i == size() - 1) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
