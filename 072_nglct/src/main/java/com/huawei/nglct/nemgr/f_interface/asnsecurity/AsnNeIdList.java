/*
 * A list of primitive ints, using the Trove TIntArrayList, encoded as a SEQUENCE OF INTEGER.
 * serialize writes each value in list order, and deserialize appends values until the decoder
 * reports the end of the sequence. print lists the numbers one per line between braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeIdList extends TIntArrayList implements FStruct {

    /**
     * constructor.
     */
    public AsnNeIdList() {

    }
    
    /**
     * Instantiates a new asn ne id list.
     * @param arg instance
     */
    public AsnNeIdList(final AsnNeIdList arg) {
        // A null arg gives an empty list, because j becomes 0 and the loop never calls arg.get.
        int j = arg != null ? arg.size() : 0;
        for (int i = 0; i < j; i++) {
            add(arg.get(i));
        }
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Values are written as bare integers, with no nested SEQUENCE per element, so the decoder
        // reads them back with deserializeIntegerAsInt.
        int j = size();
        for (int i = 0; i < j; i++) {
            enc.serializeInteger(
                                 get(i));
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends after existing values, and an empty SEQUENCE OF leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnNeIdList --");
        os.println("-- asn file name: AsnNeIdList --");
        os.println("-- asn file name: AsnNeIdList --");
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
            // The newline comes only after the last value; for values 5 and 7 at indent 0, the
            // output is "  5," then "  7", then "}".
            if (i == size() - 1) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os print stream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
