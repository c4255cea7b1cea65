/*
 * Holds a list of primitive ints and maps it to and from an encoded sequence-of integers. Decoding
 * reads entries until the decoder reports the end of that sequence. Printing lists one value per
 * indented line, separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnDomainList.
 */
@Deprecated
public class QAsnDomainList extends TIntArrayList implements FStruct {

    public QAsnDomainList() {
        super();
    }

    /**
     * Copies by value, one element at a time, so the new list does not share storage with arg.
     */
    public QAsnDomainList(QAsnDomainList arg) {
        super();
        for (int i = 0, j = arg.size(); i < j; i++) {
            this.add(arg.get(i));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (int i = 0, j = this.size(); i < j; i++) {
            enc.serializeInteger(this.get(i));
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy doubles as the loop test here: integers are read until the sequence's end is
        // reached. Entries are appended, so decoding into a non-empty list keeps the old values
        // ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDomainList --");

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (int i = 0, j = this.size(); i < j; i++) {
            // The comma ends the previous line, so none follows the last value. For [3, 7] at
            // indent 0 this prints "  3," then "  7", then a newline from the last-element check,
            // then "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(this.get(i));

            if (i == this.size() - 1) {
                os.println();
            }

        }

        // For an empty list no element line is written, and the brace follows the header line
        // directly.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
