package com.huawei.nglct.nemgr.q_interface.performance;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated ASN.1 SEQUENCE OF type whose elements are INTEGER values, stored as primitive ints in
 * a Trove TIntArrayList.
 */
@Deprecated
public class QAsnExPfmRstMonObjSeqOf extends TIntArrayList implements FStruct {

    public QAsnExPfmRstMonObjSeqOf() {
        //empty
    }

    /**
     * The elements are primitive ints, so this copy shares nothing with other.
     */
    public QAsnExPfmRstMonObjSeqOf(QAsnExPfmRstMonObjSeqOf other) {
        // copy SEQUENCE OF
        for (int i = 0, j = other.size(); i < j; i++) {
            add(other.get(i));
        }
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmRstMonObjSeqOf using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        // The size is read once before the loop, so changing the list inside the loop would not be
        // noticed.
        for (int i = 0, j = size(); i < j; i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmRstMonObjSeqOf using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();
        // Integers are decoded until the decoder reports the end of the SEQUENCE OF, and each is
        // appended after the existing entries.
        while (!dec.finishedBy(seq_of_nr)) {
            // The value is read as an int, so each entry is limited to the int range.
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmRstMonObjSeqOf --");
        boolean nonePrinted = true; // flag for comma
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        for (int i = 0; i < j; i++) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            // indent
            {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print(get(i));
            // This tests against size() instead of the cached j; the two match unless the list
            // changes during printing. For example, with three entries only index 2 gets the
            // trailing newline.
            if (i == size() - 1) {
                os.println(); // newline after last printed
            }
        } // for
        { // closing bracket
            for (int ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
