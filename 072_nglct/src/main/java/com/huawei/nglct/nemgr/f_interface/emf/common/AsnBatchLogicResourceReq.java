/*
 * Wraps one list of AsnResourceReq records in a SEQUENCE. serialize and deserialize each open the
 * sequence, delegate the list to its own method, and close with the number they got back. print
 * shows the list under the name aResInfo.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchLogicResourceReq implements FStruct {
    /**
     * Starts as an empty list, so serialize can run on a new instance, and an empty request
     * encodes an empty SEQUENCE OF.
     */
    public AsnBatchLogicResourceReqSeqOf aResInfo = new AsnBatchLogicResourceReqSeqOf();

    public AsnBatchLogicResourceReq() {
    }

    public AsnBatchLogicResourceReq(AsnBatchLogicResourceReq arg) {
        // Builds a new list that refers to the same AsnResourceReq objects as arg's list.
        this.aResInfo = new AsnBatchLogicResourceReqSeqOf(arg.aResInfo);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        aResInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Fills the existing list in place. Decoding into a reused instance appends the new
        // entries after the old ones.
        aResInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchLogicResourceReq --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("aResInfo = ");
        aResInfo.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
