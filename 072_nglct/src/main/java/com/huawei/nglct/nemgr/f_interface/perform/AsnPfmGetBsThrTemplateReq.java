/*
 * Holds three integers, userID, tmpID and cpType, and encodes them as one sequence in that fixed
 * order. deserialize must read them in the order serialize writes them; because all three are
 * plain integers, swapping two lines on one side alone would silently put values into the wrong
 * fields. print lays them out one per line at indent plus two, with commas after all but the last.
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
public class AsnPfmGetBsThrTemplateReq implements FStruct {
    public int userID;
    public int tmpID;
    public int cpType;

    public AsnPfmGetBsThrTemplateReq() {
    }

    /**
     * All three fields are primitives, so the new object shares no state with arg.
     */
    public AsnPfmGetBsThrTemplateReq(final AsnPfmGetBsThrTemplateReq arg) {
        userID = arg.userID;
        tmpID = arg.tmpID;
        cpType = arg.cpType;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(tmpID);
        enc.serializeInteger(cpType);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        tmpID = dec.deserializeIntegerAsInt();
        cpType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsThrTemplateReq --");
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
        os.print("tmpID = ");
        os.print(tmpID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpType = ");
        os.print(cpType);
        os.println();
        // The closing brace sits at the caller's indent with no newline after it, leaving the
        // enclosing printer to add a comma or line break.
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
