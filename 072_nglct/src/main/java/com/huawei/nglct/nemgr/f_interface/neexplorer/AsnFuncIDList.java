/*
 * Holds function-item IDs as a primitive int list that encodes as a SEQUENCE OF INTEGER. Elements
 * are written in index order, and on decoding are read one at a time until the decoder signals the
 * end of the sequence. The copy constructor and print walk the list by index in the same way.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnFuncIDList.
 * <p/>
 * <pre>
 * AsnFuncIDList ::= SEQUENCE OF INTEGER       -- 【功能描述】 构成功能项ID类型结构列表
 * </pre>
 */
@Deprecated
public class AsnFuncIDList extends TIntArrayList implements FStruct {
    public AsnFuncIDList() {
    }

    /**
     * Builds an independent copy by appending each source element, preserving order and any
     * duplicates.
     */
    public AsnFuncIDList(AsnFuncIDList arg) {
        int j = arg.size();
        for (int i = 0; i < j; i++) {
            add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        int j = size();
        for (int i = 0; i < j; i++) {
            enc.serializeInteger(get(i));
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy is checked before each read, so an empty encoded sequence leaves the list
     * unchanged, while existing entries are kept and new ones are appended after them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    /**
     * The comma is printed before every element except the first, and only the last element gets a
     * newline, so a list like [7] prints as "  7" with no trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnFuncIDList --");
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
            if (i == size() - 1) {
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
