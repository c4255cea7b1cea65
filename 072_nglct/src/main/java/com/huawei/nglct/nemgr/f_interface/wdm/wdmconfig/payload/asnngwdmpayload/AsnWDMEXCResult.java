/*
 * Pairs a single-return error code with one AsnWDMEXC and codes them as a SEQUENCE, errCode first
 * and xc second. deserialize reads them in that same order, so the two methods must keep the same
 * field order. The copy constructor builds new field objects through their own copy constructors.
 * print puts each field on its own line at indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMEXCResult implements FStruct {
    /**
     * Both fields start non-null so deserialize can fill them in place without allocating.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnWDMEXC xc = new AsnWDMEXC();

    public AsnWDMEXCResult() {}

    public AsnWDMEXCResult(AsnWDMEXCResult arg) {
        errCode = new AsnSingleReturn(arg.errCode);
        xc = new AsnWDMEXC(arg.xc);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        errCode.serialize(enc);
        xc.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        errCode.deserialize(dec);
        xc.deserialize(dec);

        // The result of finishedBy is not used here; the two fixed fields are all that is read.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xc = ");
        this.xc.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
