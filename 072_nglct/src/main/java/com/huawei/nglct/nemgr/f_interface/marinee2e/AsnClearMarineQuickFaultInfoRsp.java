/*
 * Wraps one AsnSingleReturn as the only field of a SEQUENCE. The result is encoded and decoded
 * between a matching open call and a finishedBy call that use the marker number the open call
 * returns.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnClearMarineQuickFaultInfoRsp implements FStruct {
    /**
     * Created up front so deserialize can fill it in place. The copy constructor replaces it with
     * a new AsnSingleReturn built from arg.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnClearMarineQuickFaultInfoRsp() {
    }

    public AsnClearMarineQuickFaultInfoRsp(AsnClearMarineQuickFaultInfoRsp arg) {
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
     * The result prints at indent + 2. The closing brace goes back to indent and is left without a
     * newline for the caller.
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
