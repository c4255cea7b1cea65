/*
 * Wraps a single AsnErrInfoReturn as a one-member encoded sequence, so that reply is framed the
 * same way as the other messages. serialize and deserialize each open the sequence, handle
 * errInfo, and close it with the returned handle; print shows errInfo at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetOTNPortModeRsp implements FStruct {
    /**
     * Built up front so deserialize can fill it in place and print never gets a null.
     */
    public AsnErrInfoReturn errInfo = new AsnErrInfoReturn();

    public AsnSetOTNPortModeRsp() {
    }

    public AsnSetOTNPortModeRsp(AsnSetOTNPortModeRsp arg) {
        // Gets its own errInfo instance from AsnErrInfoReturn's copy constructor instead of
        // sharing arg's.
        errInfo = new AsnErrInfoReturn(arg.errInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errInfo.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        errInfo.deserialize(dec);



        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errInfo = ");
        errInfo.print(os, indent + 2);
        os.println();


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
