/*
 * Carries a single userID integer as the only member of a SEQUENCE, so it can pass through FStruct
 * encoders and decoders and be printed as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnGetSyncInfoReq.
 */
@Deprecated
public class AsnGetSyncInfoReq implements FStruct {
    /**
     * int userID
     */
    public int userID;

    /**
     * AsnGetSyncInfoReq
     */
    public AsnGetSyncInfoReq() {
    }

    /**
     * AsnGetSyncInfoReq
     *
     * @param arg arg
     */
    public AsnGetSyncInfoReq(AsnGetSyncInfoReq arg) {
        // Only the int is copied, because the class has no other state.
        userID = arg.userID;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        // The sequence framing is written even for this one field. A decoder must therefore call
        // deserializeSequence before reading userID, as deserialize does.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSyncInfoReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println();

        // The closing brace is indented by indent while the field above used indent + 2. No line
        // break follows the brace.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
