/*
 * Wraps one AsnSingleReturn as the only field of a sequence that can be encoded, decoded, copied
 * and pretty-printed through FStruct. serialize and deserialize bracket the field with the same
 * open and finish calls, so the two stay symmetric.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyASNRPTAmpRsp implements FStruct {

    public AsnModifyASNRPTAmpRsp() {
    }

    /**
     * Deep copy: the copy gets a new AsnSingleReturn built from the argument's, so later changes
     * to either object's result do not reach the other.
     */
    public AsnModifyASNRPTAmpRsp(AsnModifyASNRPTAmpRsp arg) {
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed back to finishedBy so that the same sequence is
        // closed.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace sits at the caller's indent with no newline after it, so the caller
        // ends the line.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

      public AsnSingleReturn result = new AsnSingleReturn();
}
