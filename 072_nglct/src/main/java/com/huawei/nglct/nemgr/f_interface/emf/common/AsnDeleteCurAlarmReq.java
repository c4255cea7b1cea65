/*
 * Wraps a single alarm-mask condition list in a sequence for encoding, decoding and printing,
 * handing each step to the list's own serialize, deserialize and print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteCurAlarmReq implements FStruct {

    /**
     * The list is created up front so deserialize can fill it in place; setting it to null would
     * make serialize, deserialize and print throw NullPointerException.
     */
    public AsnCurAlarmMaskCondList oDeleteCurAlmCond = new AsnCurAlarmMaskCondList();

    public AsnDeleteCurAlarmReq() {
    }

    public AsnDeleteCurAlarmReq(AsnDeleteCurAlarmReq arg) {
        oDeleteCurAlmCond = new AsnCurAlarmMaskCondList(arg.oDeleteCurAlmCond);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oDeleteCurAlmCond.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oDeleteCurAlmCond.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDeleteCurAlarmReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oDeleteCurAlmCond = ");
        // The nested print goes two spaces deeper and ends without a line break, so the println
        // here ends the field line.
        oDeleteCurAlmCond.print(os, indent + 2);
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
