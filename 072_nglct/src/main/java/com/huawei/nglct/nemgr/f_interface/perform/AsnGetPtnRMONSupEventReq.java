/*
 * Wraps a single AsnMonObjectID as a one-field SEQUENCE request. Through AsnSingleNEUtil it also
 * exposes the NE number taken from that identifier.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetPtnRMONSupEventReq implements FStruct , AsnSingleNEUtil{

    public AsnMonObjectID moID;

    public AsnGetPtnRMONSupEventReq() {
        super();
        this.moID = new AsnMonObjectID();
    }

    public AsnGetPtnRMONSupEventReq(AsnGetPtnRMONSupEventReq arg) {
        super();
        this.moID = new AsnMonObjectID(arg.moID);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // moID is the only thing inside the sequence, so the whole encoding is moID's own encoding
        // wrapped once more.
        int seq_nr = enc.serializeSequence();
        moID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // moID is decoded in place into the object the constructor made.
        moID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("moID = ");
        moID.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public int getNEID() { 
        // Narrows moID.neID with BigInteger.intValue, which keeps only the low 32 bits, so
        // 4294967297 becomes 1. This throws NullPointerException if neID was never set.
        return this.moID.neID.intValue();
    }
}
