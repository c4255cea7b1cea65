/*
 * Holds primitive ints in a Trove int list and moves them as a SEQUENCE OF INTEGER. serialize
 * writes each value between serializeSequenceOf and finishedBy. deserialize reads values as int
 * until finishedBy reports the end and appends them to the list. print dumps the values inside
 * braces after a header line.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnIntList extends gnu.trove.list.array.TIntArrayList implements FStruct {

    public AsnIntList(
               ) {
    }

    /**
     * Copies the values themselves, so the new list is independent of arg.
     */
    public AsnIntList(AsnIntList arg) {
        for (int j=arg.size(),i=0; i<j; i++) {
            int tmp = (int  )arg.get(i);
            add(tmp);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_of_nr = enc.serializeSequenceOf();

        for (int j=size(),i=0; i<j; i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(_seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(_seq_of_nr)) {
            // Each value is read through deserializeIntegerAsInt, so decoding depends on the
            // values fitting an int.
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnIntList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (int j=size(),i=0; i<j; i++) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            int _ii;
            for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
            os.print(get(i));
            // A newline follows only the last value; for values 3 and 4 the output is "  3", a
            // comma line, "  4", a newline, then the brace.
            if (i==size()-1) os.println();
        }
        int _ii;
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
