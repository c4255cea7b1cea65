/*
 * Holds slot IDs as primitive ints in an Eclipse Collections IntArrayList and adds its own
 * encoding as an untagged sequence-of integers. serialize writes the elements in list order,
 * deserialize appends them back, and print shows one per line.
 */
package com.huawei.trans.asn.base.data.configuration;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * Slot ID List
 */
public class AsnSlotIDList extends IntArrayList implements FStruct  {
    static final long serialVersionUID = 20191211161534L;
    public AsnSlotIDList() {
    }

    public AsnSlotIDList(AsnSlotIDList arg) {
        int j = arg.size ();
        for (int i = 0; i < j; i ++) {
            add (arg.get (i));
        }
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();
        int j = size ();
        for (int i = 0; i < j; i ++) {
            enc.serializeInteger (get (i));
        }
        enc.finishedBy (seq_of_nr);
    }

    /**
     * Appends to the current contents without clearing them, so a list that already holds IDs
     * keeps them in front. Decoder.finishedBy returns true once the sequence has ended, which
     * stops the loop.
     */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();
        while (!dec.finishedBy (seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add (tmp);
        }
    }

    /**
     * Example with elements 3 and 7 at indent 0: the header line, then two spaces and 3, closed by
     * a comma and newline when 7 begins, then two spaces and 7 with a newline because it is last,
     * then the brace. An empty list prints the header and then the brace.
     */
    public void print (PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        int j = size ();
        for (int i = 0; i < j; i ++) {
            if (nonePrinted == false) os.println (',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii ++) os.print (' ');
            os.print (get (i));
            if (i == (size () - 1)) os.println ();
        }
        for (int ii = 0; ii < indent; ii ++) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os) {
        print (os,0);
    }

}
