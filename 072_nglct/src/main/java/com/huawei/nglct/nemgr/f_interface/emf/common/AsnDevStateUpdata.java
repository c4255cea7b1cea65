/*
 * Combines a list of integer IDs with one integer state and encodes them as a sequence in which
 * the nested SEQUENCE OF IDs comes first and the state last; deserialize reads them back in that
 * order. The ID list is created with the object and filled in place by its own deserialize. print
 * nests the list's dump inside this structure's block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Network element status update structure.
 */
@Deprecated
public class AsnDevStateUpdata implements FStruct {

    /**
     * Sequence of IDs.
     */
    public AsnDevStateUpdataSeqOf resID = new AsnDevStateUpdataSeqOf();

    /**
     * Updated status of network element.
     */
    public int iState;

    public AsnDevStateUpdata() {
    }

    public AsnDevStateUpdata(AsnDevStateUpdata arg) {
        // The new object gets its own list holding the same int values, so later changes to either
        // list leave the other unchanged.
        resID = new AsnDevStateUpdataSeqOf(arg.resID);
        iState = arg.iState;
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        resID.serialize(enc);
        enc.serializeInteger(iState);
        enc.finishedBy(seq_nr);
    }

    /**
     * decode method
     *
     * @param dec Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // resID appends decoded IDs to what it already holds, so decoding into an object whose
        // list is not empty keeps the old entries ahead of the new ones.
        resID.deserialize(dec);
        iState = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevStateUpdata --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("resID = ");
        // The nested list prints at indnt + 2 and ends with its brace, after which this method
        // adds the comma.
        resID.print(os, indnt + 2);
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("iState = ");
        os.print(iState);
        os.println();
        for (ii = 0; ii < indnt; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print method
     *
     * @param os os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
