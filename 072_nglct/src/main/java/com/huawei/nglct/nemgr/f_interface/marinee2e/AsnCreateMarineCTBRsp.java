/*
 * Wraps one AsnSingleReturn in a SEQUENCE. The open marker number is kept in seq_nr so the same
 * value closes the sequence through finishedBy on both the encode and decode paths.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineCTBRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnCreateMarineCTBRsp() {
    }

    /**
     * Gives the copy its own AsnSingleReturn built from arg's.
     */
    public AsnCreateMarineCTBRsp(AsnCreateMarineCTBRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The result prints at indent + 2. The println ends its line so the closing brace can be
     * indented back to indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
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
