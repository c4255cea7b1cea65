/*
 * Three-integer progress record, missionId, base and scale, encoded and decoded as one fstru
 * SEQUENCE in that order and printed as indented text. It serves as the optional progress member
 * of AsnAlmNeMgrAlmChkReq.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmProgress implements FStruct {

    public AsnAlmProgress() {
        // All three values start at zero and are overwritten by deserialize.
        missionId = 0;
        base = 0;
        scale = 0;
    }

    public AsnAlmProgress(AsnAlmProgress arg) {
        missionId = arg.missionId;
        base = arg.base;
        scale = arg.scale;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(missionId);
        enc.serializeInteger(base);
        enc.serializeInteger(scale);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Values must be read in the same order serialize writes them. Swapping base and scale
        // here would silently exchange their values.
        int seq_nr = dec.deserializeSequence();
        missionId = dec.deserializeIntegerAsInt();
        base = dec.deserializeIntegerAsInt();
        scale = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public int missionId;
    public int base;
    public int scale;

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmProgress --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("missionId = ");
            os.print(missionId);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("base = ");
            os.print(base);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("scale = ");
            os.print(scale);
        }
        // With indent 0 and values 5, 1 and 100, the output after the two header lines is '
        // missionId = 5,', then '  base = 1,', then '  scale = 100', and then '}' with no newline
        // after it.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
