/*
 * Holds a userID and an operType integer and carries them as one SEQUENCE through an FStruct
 * encoder or decoder, or prints them as indented text. serialize and deserialize handle the two
 * fields in the same order, userID first. A change to one order must be made in the other, or
 * encoded data will not read back correctly.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnUpdateGuideReq.
 */
@Deprecated
public class AsnUpdateGuideReq implements FStruct {
    /**
     * int userID
     */
    public int userID;

    /**
     * int operType
     */
    public int operType;

    /**
     * AsnUpdateGuideReq
     */
    public AsnUpdateGuideReq() {
    }

    /**
     * AsnUpdateGuideReq
     *
     * @param arg arg
     */
    public AsnUpdateGuideReq(AsnUpdateGuideReq arg) {
        userID = arg.userID;
        operType = arg.operType;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        // seq_nr ties this opening of the sequence to the finishedBy call that closes it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(operType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        operType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 and the closing brace by indent. The brace ends
     * without a line break, leaving the caller to add a comma or newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnUpdateGuideReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("operType = ");
        os.print(operType);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
