/*
 * One sort condition made of two integers, written and read as a two-field sequence.
 * AsnPfmSortCondList uses it as its element type, and print renders it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSortCond implements FStruct {
    public int sortType;
    public int ascend;

    public AsnPfmSortCond() {
    }

    public AsnPfmSortCond(AsnPfmSortCond arg) {
        this.sortType = arg.sortType;
        this.ascend = arg.ascend;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // sortType is written first and ascend second, and deserialize reads them back in that
        // order.
        enc.serializeInteger(this.sortType);
        enc.serializeInteger(this.ascend);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.sortType = dec.deserializeIntegerAsInt();
        this.ascend = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Called by AsnPfmSortCondList with indent 2, this prints its field lines at four spaces and
     * its closing brace at two. The brace has no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSortCond --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sortType = ");
        os.print(this.sortType);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ascend = ");
        os.print(this.ascend);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
