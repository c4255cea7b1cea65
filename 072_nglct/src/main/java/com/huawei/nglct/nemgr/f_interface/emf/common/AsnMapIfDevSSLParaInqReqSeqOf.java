/*
 * Keeps a growable list of ints in the storage it inherits from Trove's TIntArrayList, and encodes
 * it as a SEQUENCE OF integers. serialize writes the elements in index order between
 * serializeSequenceOf and finishedBy. deserialize reads integers until finishedBy signals the end,
 * appending each one. print writes one value per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDevSSLParaInqReqSeqOf extends TIntArrayList implements FStruct {

    // constructors
    public AsnMapIfDevSSLParaInqReqSeqOf() {}

    /**
     * Copies the values one at a time by index, so the new list is independent of the source.
     */
    public AsnMapIfDevSSLParaInqReqSeqOf(AsnMapIfDevSSLParaInqReqSeqOf arg) {
        int i;
        for (i = 0; i<arg.size(); i++) {
            add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int i;
        int seq_of_nr = enc.serializeSequenceOf();
        for (i = 0; i<size(); i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reading stops once the decoder reports the sequence closed, so an empty encoded sequence
        // adds nothing. Existing entries are kept and new ones go after them.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp;
            tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int i;
        os.println("-- asn file name: AsnMapIfDevSSLParaInqReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For [3, 7] at indent 2 the output is "    3," then "    7" and a newline, then "  }".
        // The comma comes before each later element, never after the last one. An empty list
        // prints only the two header lines and the indented brace.
        for (i = 0; i < size(); i++) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print(get(i));
            if(i==size()-1){os.println();}
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
