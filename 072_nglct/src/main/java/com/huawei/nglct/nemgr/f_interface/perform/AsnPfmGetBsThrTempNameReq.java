/*
 * Carries a single integer, userID, as one encoded sequence. serialize writes it between a
 * sequence opening and finishedBy, deserialize reads it back in the same order, and print renders
 * it as indented text, with the one-argument print starting at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 此接口已废弃.不再提供支持
 */
@Deprecated
public class AsnPfmGetBsThrTempNameReq implements FStruct {
    public int userID;

    public AsnPfmGetBsThrTempNameReq() {
    }

    public AsnPfmGetBsThrTempNameReq(final AsnPfmGetBsThrTempNameReq arg) {
        userID = arg.userID;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The seq_nr returned by the opening call must be handed to finishedBy so the encoder
        // closes this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsThrTempNameReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
