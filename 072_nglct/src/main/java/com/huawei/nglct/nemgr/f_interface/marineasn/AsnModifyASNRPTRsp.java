/*
 * Carries one AsnSingleReturn as a single-field sequence for encoding, decoding, copying and
 * printing via FStruct. It has the same shape and code paths as AsnModifyASNRPTAmpRsp above.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyASNRPTRsp implements FStruct {

    public AsnModifyASNRPTRsp() {
    }

    /**
     * Builds a separate AsnSingleReturn, so the copy and arg share no nested state.
     */
    public AsnModifyASNRPTRsp(AsnModifyASNRPTRsp arg) {
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The sequence header must be consumed before the field and closed with the same number
        // afterwards, mirroring serialize.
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
        // The nested value is printed two spaces deeper, so its own fields line up under this one.
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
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
