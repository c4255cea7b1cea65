/*
 * A growable int list (Trove TIntArrayList) that also encodes its values as an fstru SEQUENCE OF
 * integers, decodes them, and prints them. serialize writes size() integers in index order, and
 * deserialize appends integers until the decoder reports the sequence finished, so element order
 * survives a round trip.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmResetIPRegReqSeqOf extends TIntArrayList implements FStruct {
    public AsnPfmResetIPRegReqSeqOf() {}

    /**
     * Copies element by element, so the new list shares no storage with arg.
     */
    public AsnPfmResetIPRegReqSeqOf(AsnPfmResetIPRegReqSeqOf arg) {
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
        // finishedBy is tested before each read, so an empty encoded sequence adds nothing.
        // Decoded values are appended after any already in the list.
        while (dec.finishedBy(seq_of_nr) == false) {
            tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    /**
     * For [5, 7] at indent 2 this prints four spaces and 5, then a comma and newline, then four
     * spaces, 7 and a newline, then two spaces and }.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("-- asn file name: AsnPfmResetIPRegReqSeqOf --");
        os.println("{ -- SEQUENCE OF --");
        final int j = this.size();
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
