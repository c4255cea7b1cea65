/*
 * Pairs an AsnSingleReturn result with an AsnTimeSlotList and moves them as one encoded sequence,
 * result first. Each member handles its own encoding, decoding and printing; this class only opens
 * and closes the enclosing sequence and fixes the order.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetTSRsp
implements FStruct {

    /**
     * Both members are created up front because deserialize decodes into them in place instead of
     * creating new ones.
     */
    public AsnGetTSRsp() {
        result = new AsnSingleReturn();
        tsList = new AsnTimeSlotList();
    }

    public AsnGetTSRsp(AsnGetTSRsp arg) {
        result = new AsnSingleReturn(arg.result);
        tsList = new AsnTimeSlotList(arg.tsList);
    }
    public AsnSingleReturn result;
    public AsnTimeSlotList tsList;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        tsList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        tsList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is "{ -- SEQUENCE --", then "  result = " and "  tsList = " lines
     * whose values come from the members' own print, then "}" with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tsList = ");
        tsList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
