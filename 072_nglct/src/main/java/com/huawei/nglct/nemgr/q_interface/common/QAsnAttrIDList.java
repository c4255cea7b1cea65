/*
 * Holds a list of primitive ints and converts it to and from an encoded SEQUENCE OF integers
 * through the Encoder/Decoder pair, with a text dump for debugging. serialize opens a sequence-of,
 * writes each element in index order, then closes it with the number the open call returned.
 * deserialize mirrors that and appends values until the decoder reports the sequence finished.
 * Because it appends, decoding into a list that already has entries keeps them in front.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnAttrIDList extends TIntArrayList implements FStruct {

    public QAsnAttrIDList() {
        super();
    }

    /**
     * Copies the int values one by one, so later changes to either list do not affect the other.
     */
    public QAsnAttrIDList(QAsnAttrIDList arg) {
        super();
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
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
			int tmp = dec.deserializeIntegerAsInt();
			add(tmp);
        }
    }

    @Override
	public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("-- asn file name: QAsnAttrIDList --");
        os.println("{ -- SEQUENCE OF --");
	    int j = size();
	    for (int i = 0; i < j; i++) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print(get(i));
            // Only the last element is followed by a newline; an empty list prints just the two
            // header lines and the closing brace.
            if (i == size() - 1)
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
	public void print(PrintStream os) {
        print(os, 0);
    }
}
