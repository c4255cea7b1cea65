/*
 * Carries one NE identifier as a single-integer sequence that can be encoded, decoded, copied and
 * printed.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetShelfControlONEReq implements FStruct {
    public int neID;

    public AsnGetShelfControlONEReq() {
    }

    public AsnGetShelfControlONEReq(AsnGetShelfControlONEReq arg) {
        this.neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence is handed back to finishedBy to close that same
        // sequence, and the decoder pairs deserializeSequence with finishedBy the same way.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetShelfControlONEReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println();
        // The closing brace goes at indent, two spaces left of the field line, so nested prints
        // line up under their label.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
