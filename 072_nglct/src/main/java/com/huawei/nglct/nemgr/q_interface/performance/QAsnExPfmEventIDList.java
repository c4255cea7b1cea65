/*
 * Keeps a growable list of primitive ints on top of Trove's TIntArrayList and encodes it as a
 * SEQUENCE OF integers through the FStruct interface.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmEventIDList extends TIntArrayList implements FStruct {

    public QAsnExPfmEventIDList() {

    }

    /**
     * Appends arg's values one by one in the same order; since they are primitives, the two lists
     * share nothing afterward.
     */
    public QAsnExPfmEventIDList(QAsnExPfmEventIDList arg) {
        int j = arg.size();
        for (int i = 0; i < j; i++) {
            add((int)arg.get(i));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for (int i = 0; i < j; i++) {
            enc.serializeInteger((int)get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads integers until the decoder reports the sequence finished; values are appended
        // after any already in the list, and an empty sequence adds nothing.
        while ( ! dec.finishedBy(seq_of_nr) ) {
        	int tmp;
            tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmEventIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        for (int i = 0; i < j; i++) {
            // The comma goes before every value but the first, so values 5 and 7 at indent 0 print
            // as "  5," then "  7" on the next line, followed by "}".
            if ( ! nonePrinted ) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print((int)get(i));
            if (i == size() - 1) { os.println(); }
        }
        // With no values the loop body never runs, so the brace comes right after the header line.
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
