/*
 * A Trove primitive int list encoded as a SEQUENCE OF INTEGER: serialize writes each value in
 * index order, and deserialize reads integers back until the decoder reports the sequence
 * finished. print dumps the values one per line.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnTinyIntList extends TIntArrayList implements FStruct {

    public QAsnTinyIntList() {
    }

    /**
     * Copies the values one by one, so the new list holds its own ints and later changes to arg do
     * not show here.
     */
    public QAsnTinyIntList(QAsnTinyIntList arg) {
        int j = arg.size();
        for (int i = 0; i < j; i++) {
            add(arg.get(i));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for (int i = 0; i < j; i++) {
            enc.serializeInteger (get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Values are appended to the current contents, so deserializing into a non-empty list
        // keeps the old values in front.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add (tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnTinyIntList --");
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
            // For example, with values 4 and 7 this prints "4", then a comma and a newline, then
            // "7" followed by a newline before the closing brace.
            if (i == size()-1) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
